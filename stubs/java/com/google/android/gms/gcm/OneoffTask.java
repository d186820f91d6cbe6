/*
 * Stand-in for GCM Network Manager (com.google.android.gms:play-services-gcm, not served), the
 * part that com.birbit jobqueue's GcmJobSchedulerService/GcmScheduler call. Scheduling is done
 * in-process: when a one-off task's window opens, its service is started with the task intent,
 * as Google Play services does, and GcmTaskService runs onRunTask off the main thread.
 */
package com.google.android.gms.gcm;

import android.os.Bundle;

/** A task run once, some time inside its execution window (seconds from now). */
public class OneoffTask extends Task {
    private final long windowStart;
    private final long windowEnd;

    private OneoffTask(Builder builder) {
        super(builder.serviceName, builder.tag, builder.persisted, builder.requiredNetwork, builder.extras);
        windowStart = builder.windowStart;
        windowEnd = builder.windowEnd;
    }

    public long getWindowStart() {
        return windowStart;
    }

    public long getWindowEnd() {
        return windowEnd;
    }

    public static class Builder {
        private String serviceName;
        private String tag;
        private boolean persisted;
        private int requiredNetwork = NETWORK_STATE_CONNECTED;
        private Bundle extras;
        private long windowStart = -1;
        private long windowEnd = -1;

        public Builder() {
        }

        public Builder setService(Class<? extends GcmTaskService> service) {
            serviceName = service.getName();
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setPersisted(boolean persisted) {
            this.persisted = persisted;
            return this;
        }

        public Builder setRequiredNetwork(int requiredNetworkState) {
            this.requiredNetwork = requiredNetworkState;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        /** Seconds from now within which the task runs. */
        public Builder setExecutionWindow(long windowStartDelaySeconds, long windowEndDelaySeconds) {
            this.windowStart = windowStartDelaySeconds;
            this.windowEnd = windowEndDelaySeconds;
            return this;
        }

        public OneoffTask build() {
            if (serviceName == null) {
                throw new IllegalArgumentException("Must provide an endpoint for this task by calling setService(ComponentName).");
            }
            if (tag == null) {
                throw new IllegalArgumentException("Must provide a tag for this task.");
            }
            if (windowStart == -1 || windowEnd == -1) {
                throw new IllegalArgumentException("Must specify an execution window using setExecutionWindow.");
            }
            if (windowStart > windowEnd) {
                throw new IllegalArgumentException("Window start must be shorter than window end.");
            }
            return new OneoffTask(this);
        }
    }
}
