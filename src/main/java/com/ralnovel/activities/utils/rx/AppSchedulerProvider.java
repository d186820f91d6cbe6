/*
 * Implements SchedulerProvider by returning the shared RxJava computation and io schedulers and
 * the RxAndroid main-thread scheduler, so code holding a SchedulerProvider picks its threads
 * through it.
 */
package com.ralnovel.activities.utils.rx;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The schedulers the app runs on: Rx computation and io pools, and the Android main thread for ui.
 */
public class AppSchedulerProvider implements SchedulerProvider {

    @Override
    public Scheduler computation() {
        return Schedulers.computation();
    }

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }

    @Override
    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }
}
