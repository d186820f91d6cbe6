/*
 * Handles the failure side of an RxJava Single by turning a Throwable into an ErrorModel tagged
 * with apiSerialNumber. The result is kept for getError and, when isUsingEventBus is set, posted
 * on the default EventBus. Timeouts and HTTP 500 get fixed messages, other HTTP errors have their
 * body parsed through the shared Retrofit converter, and anything else gets the generic message.
 * onSubscribe and onSuccess are empty here.
 */
package com.ralnovel.activities.api

import com.ralnovel.activities.models.errormodel.ErrorModel
import com.ralnovel.activities.utils.Logger

import de.greenrobot.event.EventBus

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

import java.net.SocketTimeoutException

import okhttp3.ResponseBody

import retrofit2.HttpException

open class HdfcObserverCallback<T>(var apiSerialNumber: Int = 0, private var isUsingEventBus: Boolean = false) : SingleObserver<T> {
    private var mErrorModel: ErrorModel? = null
    val TAG = HdfcObserverCallback::class.java.simpleName

    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(t: T) {

    }
    override fun onError(t: Throwable) {

        Logger.e(TAG, t.message)
        val error = "Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + apiSerialNumber

        if (t is SocketTimeoutException) {
            // Only the message text carries the reference here; no identifier argument is passed.
            mErrorModel = ErrorModel("Connection timed out. Please try after sometime.\nRef : "+apiSerialNumber)
        } else if (t is HttpException) {
            val e = t as HttpException
            // A 400 response, for example, is parsed by onApiFailure, while a 500 gets the generic
            // message without its body being read.
            if (e.code() != 500) {
                onApiFailure(e.response().errorBody(), apiSerialNumber)
            } else {
                mErrorModel = ErrorModel(error,apiSerialNumber)
            }
        } else {
            mErrorModel = ErrorModel(error,apiSerialNumber)
        }

        if (isUsingEventBus)
            EventBus.getDefault().post(mErrorModel)
    }


        private fun onApiFailure(errorBody: ResponseBody?, apiSerialNumber: Int) {
        try {

            val converter = HdfcApiClient.retrofit
                    .responseBodyConverter<ErrorModel>(ErrorModel::class.java, ErrorModel::class.java.annotations)

            val error = converter.convert(errorBody) as ErrorModel
            error.setApiIdentifier(apiSerialNumber)
            mErrorModel = error
            Logger.e(TAG, "Error is " + error.detail)

        } catch (e: Exception) {
            Logger.e(TAG, e.message)
            mErrorModel = ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + apiSerialNumber ,apiSerialNumber)
        }

    }

    fun getError(): ErrorModel? {
        return mErrorModel
    }
}
