/*
 * Sits in the OkHttp interceptor chain and times the span from handing the request on to getting
 * the response back. That span covers everything after it in the chain, including the network
 * round trip, but not the later reading of the response body.
 */
package com.ralnovel.activities.api;

import android.content.Context;

import com.ralnovel.activities.utils.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp interceptor added by HdfcApiClient to every call. It logs the method and URL of each
 * request and the code and time of its response, and passes both on unchanged.
 */
public class LoggingInterceptor implements Interceptor {
    public static final String TAG = LoggingInterceptor.class.getSimpleName();

    private Context mContext;

    public LoggingInterceptor(Context context) {
        mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // nanoTime is used for the elapsed time because it is monotonic, unlike the wall clock.
        long startTime = System.nanoTime();
        Logger.i(TAG, "Sending " + request.method() + " " + request.url());

        // An IOException from proceed passes straight through, and no "Received" line is logged.
        Response response = chain.proceed(request);

        // Converts nanoseconds to whole milliseconds by truncating, so 2,499,999 ns logs as 2ms.
        long tookMs = (System.nanoTime() - startTime) / 1000000L;
        Logger.i(TAG, "Received " + response.code() + " for " + request.url() + " in " + tookMs + "ms");
        return response;
    }
}
