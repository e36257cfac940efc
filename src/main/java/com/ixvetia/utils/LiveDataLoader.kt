package com.ixvetia.utils

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object LiveDataLoader {

    /**
     * Sets Loading, then whatever block returns. Runs in scope, so the values are set on the
     * scope's thread (the main thread for viewModelScope).
     */
    fun <T> loadData(
        scope: CoroutineScope,
        liveData: MutableLiveData<ResultState<T>>,
        block: suspend () -> ResultState<T>
    ) {
        scope.launch {
            liveData.value = ResultState.Loading
            liveData.value = block()
        }
    }
}
