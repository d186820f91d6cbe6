/*
 * Supplies the RxJava schedulers for computation, IO and UI work, so callers can swap them out.
 */
package com.ralnovel.activities.utils.rx;

import io.reactivex.Scheduler;

public interface SchedulerProvider {
    Scheduler computation();
    Scheduler io();
    Scheduler ui();
}
