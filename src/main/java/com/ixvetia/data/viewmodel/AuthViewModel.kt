/*
 * Runs login and registration requests through the auth repository and publishes each outcome as
 * LiveData for the UI to observe. Each state has a private mutable holder that only this class
 * writes and a read-only view exposed to observers.
 */
package com.ixvetia.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixvetia.data.models.auth.LoginRequest
import com.ixvetia.data.models.auth.LoginResponse
import com.ixvetia.data.models.auth.RegisterRequest
import com.ixvetia.data.models.auth.RegisterResponse
import com.ixvetia.data.repository.AuthRepository
import com.ixvetia.utils.LiveDataLoader
import com.ixvetia.utils.ResultState

class AuthViewModel : ViewModel() {

    private val repo = AuthRepository()

    private val _loginState = MutableLiveData<ResultState<LoginResponse>>()
    val loginState: LiveData<ResultState<LoginResponse>> = _loginState


    private val _registerState = MutableLiveData<ResultState<RegisterResponse>>()
    val registerState: LiveData<ResultState<RegisterResponse>> = _registerState

    fun login(loginRequest: LoginRequest) {
        // Passing viewModelScope ties the request to this ViewModel, so it is cancelled when the
        // ViewModel is cleared.
        LiveDataLoader.loadData(viewModelScope, _loginState) {
            repo.login(loginRequest)
        }
    }


    fun register(registerRequest: RegisterRequest) {
        LiveDataLoader.loadData(viewModelScope, _registerState) {
            repo.register(registerRequest)
        }
    }

    /**
     * Setting Idle replaces the last result, which LiveData would otherwise deliver again to any
     * new observer. Assigning value directly means this must be called on the main thread.
     */
    fun resetStates() {
        _loginState.value = ResultState.Idle
        _registerState.value = ResultState.Idle
    }


}
