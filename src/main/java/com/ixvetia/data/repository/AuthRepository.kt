/*
 * Calls the login and registration endpoints through an APIServices instance built once per
 * repository and turns each outcome into a ResultState. Both methods check in the same order: a
 * successful response with a body gives Success, otherwise a present error body gives Error with
 * its parsed message, otherwise a fixed server message.
 */
package com.ixvetia.data.repository

import com.ixvetia.data.models.auth.LoginRequest
import com.ixvetia.data.models.auth.LoginResponse
import com.ixvetia.data.models.auth.RegisterRequest
import com.ixvetia.data.models.auth.RegisterResponse
import com.ixvetia.data.network.APIServices
import com.ixvetia.data.network.ServiceBuilder
import com.ixvetia.utils.parseErrorMessage
import com.ixvetia.utils.ResultState

class AuthRepository {

    private val api: APIServices = ServiceBuilder.buildService(APIServices::class.java)

    suspend fun login(loginRequest: LoginRequest): ResultState<LoginResponse> {
        return try {
            val response = api.login(loginRequest)
            val body = response.body()

            // A 2xx response whose body is null does not count as success and drops to the
            // error-body check.
            if (response.isSuccessful && body != null) {
                ResultState.Success(body)
            } else if (response.errorBody() != null) {
                ResultState.Error(response.errorBody().parseErrorMessage())
            } else {
                ResultState.Error("Unexpected server response")
            }
        } catch (e: Exception) {
            ResultState.Error("Please check your internet")
        }
    }

    suspend fun register(registerRequest: RegisterRequest): ResultState<RegisterResponse> {
        return try {
            val response = api.register(registerRequest)
            val body = response.body()

            if (response.isSuccessful && body != null) {
                ResultState.Success(body)
            } else if (response.errorBody() != null) {
                ResultState.Error(response.errorBody().parseErrorMessage())
            } else {
                ResultState.Error("Unexpected server response")
            }
        } catch (e: Exception) {
            // Any exception thrown while calling the endpoint, whatever its cause, maps to this
            // one message.
            ResultState.Error("Please check your internet")
        }
    }
}
