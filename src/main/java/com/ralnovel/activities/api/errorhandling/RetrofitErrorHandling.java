/*
 * A static helper whose private constructor keeps it from being instantiated. handle writes a
 * single error line built from the raw request URL and the response status.
 */
package com.ralnovel.activities.api.errorhandling;

import android.content.Context;

import com.ralnovel.activities.utils.Logger;

import retrofit2.Response;

/**
 * Logs a failed Retrofit response. It leaves the error body unread, so the caller can still
 * convert it into an ErrorModel afterwards.
 */
public class RetrofitErrorHandling {
    public static final String TAG = RetrofitErrorHandling.class.getSimpleName();

    private RetrofitErrorHandling() {
    }

    public static void handle(Response<?> response, Context context) {
        // A null response is ignored, so callers need not check before calling.
        if (response == null) {
            return;
        }
        // The URL comes from the raw OkHttp response. message is the HTTP reason phrase and may be
        // empty.
        Logger.e(TAG, "Request " + response.raw().request().url() + " failed: " + response.code() + " " + response.message());
    }
}
