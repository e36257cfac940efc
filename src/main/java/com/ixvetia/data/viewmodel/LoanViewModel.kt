/*
 * Runs four loan API calls in the view model's coroutine scope and reports each outcome through
 * one shared state flow. Each public method sets the state to Loading, passes its request and a
 * matching API call to the repository's executeApiCall, then maps the returned ResultState to a
 * LoanUiState. All four methods write to the same flow, so with overlapping calls the last one to
 * finish sets the final state. A successful response body is cast to ErrorResponse, and its
 * message becomes the Success text.
 */
package com.ixvetia.data.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvetia.data.models.ErrorResponse
import com.ixvetia.data.models.loan.EnableRequest
import com.ixvetia.data.models.loan.LoanRequest
import com.ixvetia.data.models.loan.LoanSetupRequest
import com.ixvetia.data.models.loan.LoanStatusRequest
import com.ixvetia.data.network.APIServices
import com.ixvetia.data.network.ServiceBuilder
import com.ixvetia.data.repository.LoanRepository
import com.ixvetia.utils.ResultState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LoanViewModel : ViewModel() {
    /**
     * Every method reaches the network through repository.api, so all calls share this one service
     * instance for the view model's lifetime.
     */
    internal val repository = LoanRepository(ServiceBuilder.buildService(APIServices::class.java))

    /**
     * Stays Idle until the first call.
     */
    private val _uiState = MutableStateFlow<LoanUiState>(LoanUiState.Idle)
    private val uiState: StateFlow<LoanUiState> = _uiState.asStateFlow()

    /**
     * Collectors of this read-only flow get the current state first, then each later change.
     */
    fun getUiState(): StateFlow<LoanUiState> {
        return uiState
    }

    fun submitLoanSetup(request: LoanSetupRequest) {
        viewModelScope.launch {
            // Set before the suspending call so the UI can show progress right away.
            _uiState.value = LoanUiState.Loading

            // The lambda picks the endpoint, and executeApiCall turns its outcome into a
            // ResultState.
            val result = repository.executeApiCall(request) { req ->
                repository.api.setupLoan(req)
            }

            // Loading and Idle results pass through as the matching UI states. If message is null,
            // toString yields the text "null".
            _uiState.value = when (result) {
                is ResultState.Success -> LoanUiState.Success(
                    (result.data as ErrorResponse).message.toString()
                )
                is ResultState.Error -> LoanUiState.Error(result.message)
                is ResultState.Loading -> LoanUiState.Loading
                is ResultState.Idle -> LoanUiState.Idle
            }
        }
    }

    /**
     * Same flow as submitLoanSetup, but calls the enable endpoint.
     */
    fun enableLoan(request: EnableRequest) {
        viewModelScope.launch {
            _uiState.value = LoanUiState.Loading

            val result = repository.executeApiCall(request) { req ->
                repository.api.enable(req)
            }

            _uiState.value = when (result) {
                is ResultState.Success -> LoanUiState.Success(
                    (result.data as ErrorResponse).message.toString()
                )
                is ResultState.Error -> LoanUiState.Error(result.message)
                is ResultState.Loading -> LoanUiState.Loading
                is ResultState.Idle -> LoanUiState.Idle
            }
        }
    }

    /**
     * Same flow, but calls the requestLoan endpoint.
     */
    fun requestLoan(request: LoanRequest) {
        viewModelScope.launch {
            _uiState.value = LoanUiState.Loading

            val result = repository.executeApiCall(request) { req ->
                repository.api.requestLoan(req)
            }

            _uiState.value = when (result) {
                is ResultState.Success -> LoanUiState.Success(
                    (result.data as ErrorResponse).message.toString()
                )
                is ResultState.Error -> LoanUiState.Error(result.message)
                is ResultState.Loading -> LoanUiState.Loading
                is ResultState.Idle -> LoanUiState.Idle
            }
        }
    }

    /**
     * Same flow, but calls the loanStatus endpoint.
     */
    fun changeLoanStatus(request: LoanStatusRequest) {
        viewModelScope.launch {
            _uiState.value = LoanUiState.Loading

            val result = repository.executeApiCall(request) { req ->
                repository.api.loanStatus(req)
            }

            _uiState.value = when (result) {
                is ResultState.Success -> LoanUiState.Success(
                    (result.data as ErrorResponse).message.toString()
                )
                is ResultState.Error -> LoanUiState.Error(result.message)
                is ResultState.Loading -> LoanUiState.Loading
                is ResultState.Idle -> LoanUiState.Idle
            }
        }
    }
}
