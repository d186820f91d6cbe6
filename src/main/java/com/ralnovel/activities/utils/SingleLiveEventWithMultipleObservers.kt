/*
 * Each observer given to observe is wrapped in an ObserverWrapper, which LiveData holds, and a map
 * from the caller's observer to its wrapper lets removeObserver find it. setValue raises every
 * wrapper's pending flag before dispatch. A wrapper forwards a value only if it can clear its own
 * flag.
 */
package com.ralnovel.activities.utils

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.support.annotation.MainThread

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Like SingleLiveEvent, each value is delivered at most once, but to every registered observer:
 * each observer keeps its own pending flag, so one observer consuming a value does not hide it
 * from the others, and an observer that re-subscribes does not get the last value again.
 */
class SingleLiveEventWithMultipleObservers<T> : MutableLiveData<T>() {

    private val wrappers = mutableMapOf<Observer<T>, ObserverWrapper<T>>()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<T>) {
        val wrapper = ObserverWrapper(observer)
        wrappers[observer] = wrapper
        super.observe(owner, wrapper)
    }

    @MainThread
    override fun removeObserver(observer: Observer<T>) {
        // Called with the caller's observer or, by LiveData itself, with the wrapper.
        val wrapper = wrappers.remove(observer)
        if (wrapper != null) {
            super.removeObserver(wrapper)
        } else {
            wrappers.entries.removeAll { it.value === observer }
            super.removeObserver(observer)
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flags go up before super.setValue dispatches, so each wrapper finds its own flag set
        // when LiveData calls it.
        wrappers.values.forEach { it.pending.set(true) }
        super.setValue(t)
    }

    private class ObserverWrapper<T>(val observer: Observer<T>) : Observer<T> {
        val pending = AtomicBoolean(false)

        override fun onChanged(t: T?) {
            // The check and the clear happen in one step, so any further onChanged before the next
            // setValue is dropped.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }
}
