/*
 * Provides one generic wrapper that runs any API call returning an ErrorResponse and maps the
 * result to a ResultState, using the same success, error-body and fallback rules as
 * DataRepository.
 */
package com.ixvetia.data.repository

import com.ixvetia.data.models.ErrorResponse
import com.ixvetia.data.network.APIServices
import com.ixvetia.utils.ResultState
import com.ixvetia.utils.parseErrorMessage
import retrofit2.Response

class LoanRepository(val api: APIServices) {

    suspend fun <T> executeApiCall(
        request: T,
        apiCall: suspend (T) -> Response<ErrorResponse>
    ): ResultState<ErrorResponse?> {
        return try {
            val response = apiCall(request)
            val body = response.body()

            if (response.isSuccessful && body != null) {
                ResultState.Success(body)
            } else if (response.errorBody() != null) {
                ResultState.Error(parseErrorMessage(response.errorBody()!!))
            } else {
                ResultState.Error("Unexpected server response")
            }
        } catch (e: Exception) {
            // Unlike DataRepository, this appends the exception message, which reads "null" when
            // the exception has no message.
            ResultState.Error("Please check your internet: ${e.message}")
        }
    }
}
