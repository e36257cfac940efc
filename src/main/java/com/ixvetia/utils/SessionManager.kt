/*
 * Wraps PrefManager and exposes login status as LiveData. init also initializes PrefManager, so it
 * must run first. Because setting value must happen on the main thread, every method here must be
 * called from that thread.
 */
package com.ixvetia.utils

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvetia.data.models.Group
import com.ixvetia.data.models.auth.User

object SessionManager {

    private val _isLoggedIn = MutableLiveData<Boolean>()
    val isLoggedIn: LiveData<Boolean> get() = _isLoggedIn

    fun init(context: Context) {
        PrefManager.init(context)
        _isLoggedIn.value = PrefManager.isLoggedIn()
    }

    fun login(token: String, user: User, group: Group) {
        PrefManager.saveToken(token)
        PrefManager.saveUser(user)
        PrefManager.saveGroup(group)
        PrefManager.saveIdentity(group.identity)
        _isLoggedIn.value = true
    }

    fun logout() {
        val identity = PrefManager.getIdentity()
        val language = PrefManager.getLanguage()
        // Identity and language are read before clear() and written back afterwards, so they
        // survive logout while everything else is wiped.
        PrefManager.clear()
        PrefManager.saveIdentity(identity)
        PrefManager.saveLanguage(language)
        _isLoggedIn.value = false
    }

}
