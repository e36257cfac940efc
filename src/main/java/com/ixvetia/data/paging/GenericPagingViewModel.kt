package com.ixvetia.data.paging

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import com.ixvetia.utils.ResultState
import kotlinx.coroutines.flow.Flow

/**
 * Pages through whatever loader fetches. Pages start at 1; an empty page ends the list and an Error
 * becomes a failed load carrying its message.
 */
class GenericPagingViewModel<T : Any>(
    private val loader: suspend (Int) -> ResultState<List<T>>
) : ViewModel() {

    val dataFlow: Flow<PagingData<T>> = Pager(PagingConfig(pageSize = 10)) {
        object : PagingSource<Int, T>() {
            override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
                val page = params.key ?: 1
                return when (val result = loader(page)) {
                    is ResultState.Success -> LoadResult.Page(
                        data = result.data,
                        prevKey = null,
                        nextKey = if (result.data.isEmpty()) null else page + 1
                    )
                    is ResultState.Error -> LoadResult.Error(Exception(result.message))
                    // A loader answers only Success or Error.
                    else -> LoadResult.Error(IllegalStateException("Unexpected $result"))
                }
            }

            // A refresh starts again from the first page.
            override fun getRefreshKey(state: PagingState<Int, T>): Int? = null
        }
    }.flow.cachedIn(viewModelScope)
}
