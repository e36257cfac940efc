/*
 * Shows one paged list, chosen by the filter-type string stored in the fragment arguments:
 * contributions, loans or transaction history. setupViews picks the matching adapter and sets
 * which header and request button are visible. observeViewModel then streams the matching view
 * model's paging data into that adapter. A second collector watches the adapter's load state to
 * drive the refresh spinner, the error message and the empty-state view. setupViews must run first
 * because the load-state collector reads pageAdapter at the moment it is launched.
 */
package com.ixvetia.ui.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvetia.R
import com.ixvetia.adapter.ContributionsAdapterPaging
import com.ixvetia.adapter.LoansAdapter
import com.ixvetia.adapter.TransactionsAdapter
import com.ixvetia.data.models.TransactionsResponseItem
import com.ixvetia.data.models.group.ContributionsResponse
import com.ixvetia.data.models.loan.LoanResponseItem
import com.ixvetia.data.network.APIServices
import com.ixvetia.data.network.ServiceBuilder
import com.ixvetia.data.paging.GenericLoadStateAdapter
import com.ixvetia.data.paging.GenericPagingViewModel
import com.ixvetia.data.paging.GenericViewModelFactory
import com.ixvetia.data.repository.DataRepository
import com.ixvetia.data.repository.implentations.ContributionsRepositoryImpl
import com.ixvetia.databinding.FragmentDataBinding
import com.ixvetia.ui.contributions.ContributionsActivity
import com.ixvetia.ui.loans.LoanActivity
import com.ixvetia.ui.loans.LoanRequestActivity
import com.ixvetia.utils.PrefManager
import com.ixvetia.utils.VerticalSpaceItemDecoration
import com.ixvetia.utils.hide
import com.ixvetia.utils.show
import com.ixvetia.utils.showError
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DataFragment : Fragment() {
    private var _binding: FragmentDataBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Star-projected so any of the three adapters fits, since it is only used for refresh, item
     * count and load state, which need no item type.
     */
    private var pageAdapter: PagingDataAdapter<*, *>? = null
    private val loadStateAdapter by lazy { GenericLoadStateAdapter() }
    /**
     * Read once on first access and cached for the fragment's lifetime, so a later change in
     * preferences is not seen here.
     */
    private val isAdmin by lazy { PrefManager.isAdmin() }


    private val contributionsAdapter by lazy {
        // Only admins are taken to the detail screen on a tap; for other users the tap does
        // nothing.
        ContributionsAdapterPaging(ContributionsAdapterPaging.ContributionType.SUMMARY) { item ->
            if (isAdmin) {
                val intent = Intent(requireContext(), ContributionsActivity::class.java)
                intent.putExtra("contribution", item)
                startActivity(intent)
            }
        }
    }

    private val loansAdapter by lazy {
        LoansAdapter { item ->
            val intent = Intent(requireContext(), LoanActivity::class.java)
            intent.putExtra("loan", item)
            startActivity(intent)
        }
    }

    private val transactionsAdapter by lazy {
        TransactionsAdapter { item ->
        }
    }

    private val apiService by lazy {
        ServiceBuilder.buildService(APIServices::class.java)
    }

    /**
     * viewModels keeps the instance across configuration changes, so the factory runs only when
     * none exists yet, while the page lambda runs for every page request. Admins load GROUP
     * contributions and other users load PER_MEMBER.
     */
    private val contributionsViewModel: GenericPagingViewModel<ContributionsResponse> by viewModels {
        GenericViewModelFactory {
            GenericPagingViewModel { page ->
                val repository = ContributionsRepositoryImpl(apiService)
                val type =
                    if (isAdmin) DataRepository.CONTRIBUTIONS.GROUP else DataRepository.CONTRIBUTIONS.PER_MEMBER
                // Throws if no user is stored at the time a page is requested.
                val userId = PrefManager.getUser()!!.id
                repository.getContributions(type, page, userId)
            }
        }
    }

    private val loansViewModel: GenericPagingViewModel<LoanResponseItem> by viewModels {
        GenericViewModelFactory {
            GenericPagingViewModel { page ->
                val repository = ContributionsRepositoryImpl(apiService)
                repository.getLoans(page)
            }
        }
    }

    private val transactionViewModel: GenericPagingViewModel<TransactionsResponseItem> by viewModels {
        GenericViewModelFactory {
            GenericPagingViewModel { page ->
                val repository = ContributionsRepositoryImpl(apiService)
                // Admins pass 0 rather than their own id; other users pass their stored id, which
                // must be present.
                val userId = if (isAdmin) 0 else PrefManager.getUser()!!.id
                repository.getTransactions(page, userId)
            }
        }
    }

    /**
     * Null when no arguments were set; the header title is then empty and the adapter choice falls
     * to the else branch.
     */
    private val filterType by lazy {
        arguments?.getString(ARG_FILTER_TYPE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDataBinding.inflate(inflater, container, false)

        setupViews()
        observeViewModel()

        return binding.root
    }

    private fun setupViews() {

        binding.header.title.text = filterType
        binding.header.main.hide()
        binding.requestBtn.hide()
        binding.requestBtn.setOnClickListener {
            startActivity(Intent(requireContext(), LoanRequestActivity::class.java))
        }


        // These checks compare against localized resource strings, so callers must pass exactly
        // the same string through newInstance.
        if (filterType == getString(R.string.history)) {
            binding.header.main.show()
        }

        if (filterType == getString(R.string.loans)) {
            binding.requestBtn.show()
        }


        // Any value other than the three known strings, including null, gets the contributions
        // adapter.
        pageAdapter = when (filterType) {
            getString(R.string.savings) -> contributionsAdapter
            getString(R.string.loans) -> loansAdapter
            getString(R.string.history) -> transactionsAdapter
            else -> contributionsAdapter
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The load-state footer is wrapped around the adapter for the recycler view only,
            // while pageAdapter keeps pointing at the bare adapter.
            adapter = pageAdapter?.withLoadStateFooter(loadStateAdapter)
            isNestedScrollingEnabled = false

            val spacing = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._10sdp)
            addItemDecoration(VerticalSpaceItemDecoration(spacing))
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            // Reloads from the first page; the spinner is cleared by the load-state collector once
            // the refresh stops loading.
            pageAdapter?.refresh()
        }
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            when (filterType) {
                getString(R.string.savings) -> {
                    // collectLatest cancels an unfinished submitData when new PagingData arrives;
                    // submitData suspends, so this coroutine runs until the view is destroyed.
                    contributionsViewModel.dataFlow.collectLatest {
                        contributionsAdapter.submitData(it)
                    }
                }

                getString(R.string.loans) -> {
                    loansViewModel.dataFlow.collectLatest {
                        loansAdapter.submitData(it)
                    }
                }

                getString(R.string.history) -> {
                    transactionViewModel.dataFlow.collectLatest {
                        transactionsAdapter.submitData(it)
                    }
                }
            }
        }

        // Launched as a separate coroutine because the data collector above never returns.
        viewLifecycleOwner.lifecycleScope.launch {
            pageAdapter?.loadStateFlow?.collectLatest { state ->
                binding.swipeRefreshLayout.isRefreshing = state.refresh is LoadState.Loading

                // Only the refresh state is examined, so errors while appending later pages do not
                // reach this branch.
                when (val refresh = state.refresh) {
                    is LoadState.Error -> {
                        binding.noData.hide()
                        // The fallback text is shown when the exception carries no localized
                        // message.
                        this@DataFragment.showError(
                            refresh.error.localizedMessage ?: "An error occurred"
                        )
                    }

                    is LoadState.NotLoading -> {
                        // itemCount covers only loaded data rows, not the footer, because
                        // pageAdapter is the unwrapped adapter.
                        if (pageAdapter?.itemCount == 0) {
                            binding.noData.show()
                        } else {
                            binding.noData.hide()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views once they are destroyed while the fragment
        // itself may live on.
        _binding = null
    }

    companion object {
        private const val ARG_FILTER_TYPE = "filter_type"

        @JvmStatic
        fun newInstance(filterType: String) = DataFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_FILTER_TYPE, filterType)
            }
        }
    }
}
