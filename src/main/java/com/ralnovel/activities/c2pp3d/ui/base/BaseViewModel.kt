/*
 * View model base holding a loading flag that screens can observe, plus a CompositeDisposable for
 * subclasses' Rx subscriptions. Clearing the view model disposes all of those subscriptions.
 */
package com.ralnovel.activities.c2pp3d.ui.base

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel

import com.ralnovel.activities.utils.SingleLiveEvent

import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModel : ViewModel() {

    private val mIsLoading: SingleLiveEvent<Boolean>
    private val mCompositeDisposable: CompositeDisposable

    val compositeDisposable: CompositeDisposable
        get() = mCompositeDisposable

    val isLoading: LiveData<Boolean>
        get() = mIsLoading

    init {
        this.mIsLoading = SingleLiveEvent()
        this.mCompositeDisposable = CompositeDisposable()
    }

    public override fun onCleared() {
        // Once disposed, the composite disposes anything added later straight away.
        mCompositeDisposable.dispose()
        super.onCleared()
    }

    @JvmOverloads
    fun setIsLoading(isLoading: Boolean, isInBackgroundThread: Boolean = false) {
        // postValue works from any thread and delivers later on the main thread, while setValue
        // must be called on the main thread.
        if (isInBackgroundThread)
            mIsLoading.postValue(isLoading)
        else
            mIsLoading.setValue(isLoading)
    }
}
