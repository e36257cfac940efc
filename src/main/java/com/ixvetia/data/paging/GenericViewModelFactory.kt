/*
 * Wraps a lambda as a ViewModelProvider.Factory, so the provider gets its ViewModel by invoking
 * that lambda.
 */
package com.ixvetia.data.paging

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class GenericViewModelFactory<VM: ViewModel>(
    private val creator: () -> VM
): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return super.create(modelClass, extras)
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted; whatever creator returns is cast to T.
        return creator() as T
    }
}
