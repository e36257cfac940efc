/*
 * Exposes five remote operations (loading all data, uploading images, fetching contributions,
 * contributing and fetching a summary) to the UI as read-only LiveData of ResultState. Each public
 * call hands viewModelScope, its own private MutableLiveData and a lambda that calls the shared
 * repository to LiveDataLoader.loadData, so the work is tied to this ViewModel's lifetime.
 * Observers read only the public getters, while writes go through the loader or resetStates.
 */
package com.ixvetia.data.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvetia.data.models.ErrorResponse
import com.ixvetia.data.models.UploadFile
import com.ixvetia.data.models.auth.DataResponse
import com.ixvetia.data.models.group.ContributeRequest
import com.ixvetia.data.models.group.ContributionsResponse
import com.ixvetia.data.models.group.SummaryResponse
import com.ixvetia.data.repository.DataRepository
import com.ixvetia.utils.LiveDataLoader
import com.ixvetia.utils.ResultState

class DataViewModel: ViewModel() {

    /**
     * There is one repository per ViewModel instance, and every loader lambda below uses it.
     */
    private val repository = DataRepository()

    private val _dataState = MutableLiveData<ResultState<DataResponse>>()
    /**
     * The getter exposes the same backing object, typed as read-only LiveData.
     */
    val dataState: LiveData<ResultState<DataResponse>> get() = _dataState

    private val _uploadState = MutableLiveData<ResultState<List<UploadFile>?>>()

    private val _contributionState = MutableLiveData<ResultState<List<ContributionsResponse>>>()

    private val _contributeState = MutableLiveData<ResultState<ErrorResponse?>>()

    private val _summaryState = MutableLiveData<ResultState<SummaryResponse?>>()

    fun allData() {
        LiveDataLoader.loadData(
            viewModelScope,
            _dataState
        ){
            repository.allData()
        }
    }

    val uploadState: LiveData<ResultState<List<UploadFile>?>> get() = _uploadState

    fun uploadImages(uris: List<Uri>) {
        LiveDataLoader.loadData(viewModelScope, _uploadState){
            repository.uploadImages(uris)
        }
    }

    val contributionState: LiveData<ResultState<List<ContributionsResponse>>> get() = _contributionState

    /**
     * The id may be null and is passed to the repository unchanged.
     */
    fun getContributions(contributionType: DataRepository.CONTRIBUTIONS, id: Int?) {
        LiveDataLoader.loadData(viewModelScope, _contributionState){
            repository.getContributions(contributionType, id)
        }
    }

    val contributeState: LiveData<ResultState<ErrorResponse?>> get() = _contributeState

    fun contribute(contributeRequest: ContributeRequest, all: Boolean) {
        LiveDataLoader.loadData(viewModelScope, _contributeState){
            repository.contribute(contributeRequest, all)
        }
    }

    val summaryState: LiveData<ResultState<SummaryResponse?>> get() = _summaryState

    fun getSummary() {
        LiveDataLoader.loadData(viewModelScope, _summaryState){
            repository.getSummary()
        }
    }

    //reset data and upload states to idle
    fun resetStates() {
        // Assigning value must happen on the main thread, and the contribution, contribute and
        // summary states are not reset, so they keep their last result.
        _dataState.value = ResultState.Idle
        _uploadState.value = ResultState.Idle
    }

}
