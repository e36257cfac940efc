package com.ixvetia.data.paging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixvetia.R

/**
 * Footer of a paged list: a spinner while the next page loads, the error and a retry button when
 * it fails.
 */
class GenericLoadStateAdapter : LoadStateAdapter<GenericLoadStateAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val progressBar: ProgressBar = view.findViewById(R.id.progressBar)
        val errorText: TextView = view.findViewById(R.id.errorText)
        val retryButton: Button = view.findViewById(R.id.retryButton)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ViewHolder {
        val holder = ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_load_state, parent, false)
        )
        // withLoadStateFooter puts this footer after the paged adapter in a ConcatAdapter, so retry
        // goes to the paged adapter found there.
        holder.retryButton.setOnClickListener {
            ((parent as RecyclerView).adapter as ConcatAdapter).adapters
                .filterIsInstance<PagingDataAdapter<*, *>>()
                .forEach { it.retry() }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) {
        holder.progressBar.isVisible = loadState is LoadState.Loading
        holder.errorText.isVisible = loadState is LoadState.Error
        holder.retryButton.isVisible = loadState is LoadState.Error
        holder.errorText.text = (loadState as? LoadState.Error)?.error?.localizedMessage
    }
}
