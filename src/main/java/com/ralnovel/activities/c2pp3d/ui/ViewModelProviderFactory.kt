/*
 * Returns the single instance it was built with whenever the requested class is that instance's
 * class or a supertype of it; any other class throws IllegalArgumentException.
 */
package com.ralnovel.activities.c2pp3d.ui

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

@JvmSuppressWildcards
class ViewModelProviderFactory<V : Any>(private val viewModel: V) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(viewModel.javaClass)) {
            return viewModel as T
        }
        throw IllegalArgumentException("Unknown class name")
    }

}
