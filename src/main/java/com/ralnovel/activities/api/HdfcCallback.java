/*
 * Base Retrofit callback that tags each request with a numeric serial and turns any transport
 * failure into an ErrorModel posted on the default EventBus. Subclasses supply onResponse, and a
 * null serial is reported as 1000.
 */
package com.ralnovel.activities.api;

import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.utils.Logger;

import de.greenrobot.event.EventBus;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;

public abstract class HdfcCallback<T> implements Callback<T> {
    public static final String TAG = "HdfcCallback";
    private Integer mApiSerialNumber;

    public HdfcCallback(Integer apiSerialNumber) {
        mApiSerialNumber = apiSerialNumber;
    }

    public Integer getApiSerialNumber() {
        return mApiSerialNumber != null ? mApiSerialNumber : 1000;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Logger.e(TAG, t.getMessage());
        String errorMessage = "Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber();
        // A timeout gets its own wording, while any other Throwable keeps the generic message;
        // both end with the same Ref code.
        if (t instanceof SocketTimeoutException) {
            errorMessage= "Connection timed out. Please try after sometime.\nRef : " + getApiSerialNumber();
        }

        ErrorModel errorModel = new ErrorModel(errorMessage, getApiSerialNumber());
        EventBus.getDefault().post(errorModel);
    }
}
