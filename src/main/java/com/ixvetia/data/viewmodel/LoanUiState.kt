/*
 * Sealed set of UI states for a loan operation, with message payloads.
 */
package com.ixvetia.data.viewmodel

sealed class LoanUiState {
    object Idle : LoanUiState()
    object Loading : LoanUiState()
    data class Success(val message: String) : LoanUiState()
    data class Error(val message: String) : LoanUiState()
}
