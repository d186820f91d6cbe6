/*
 * Gets the device location through the Google Play services fused provider and hands each fix to
 * the caller's ILocationCallback. startLocation must run first. It builds the high-accuracy
 * request and checks the device location settings against it. It then tries the last known
 * location and falls back to callLocationUpdate when that is null. Updates then reach
 * mLocationCallback, which forwards a fix to onLocationChanged or asks for updates again when a
 * result has none. stopLocationUpdates detaches that callback, and a settings failure is reported
 * with a null ConnectionResult.
 */
package com.ralnovel.activities.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Looper
import android.util.Log

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

class LocationProvider(_c : ILocationCallback, _activity: Activity) {

    private var mCallback: ILocationCallback? = null
    private var mLocationRequest: LocationRequest?=null
    /**
     * Receives results once callLocationUpdate has registered it, and stopLocationUpdates removes
     * this same instance, so it must stay a single object.
     */
    private val mLocationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            if (locationResult.lastLocation == null) {
                // A result without a location asks for updates again instead of reporting nothing
                // to the caller.
                callLocationUpdate()
            } else {
                Logger.d(TAG, locationResult.lastLocation.latitude.toString() + " : " + locationResult.lastLocation.longitude)
                onLocationChanged(locationResult.lastLocation)
            }
        }
    }
    internal var mActivity :Activity ?=null
    internal var  mFusedLocationProviderClient:FusedLocationProviderClient?=null



    init {
        mCallback = _c
        mActivity = _activity

        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(mActivity!!)
    }

    /**
     * Registers mLocationCallback on the calling thread's looper. startLocation must have set
     * mLocationRequest first, or the !! throws. On API 23+ without fine location permission it
     * returns silently, and no callback is ever called.
     */
    @SuppressLint("MissingPermission")
    internal fun callLocationUpdate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mActivity!!.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                return
            }else{
                Log.i(TAG, "Location request")
                mFusedLocationProviderClient?.requestLocationUpdates(mLocationRequest!!, mLocationCallback!!, Looper.myLooper())
            }
        }else{
            Log.i(TAG, "Location request else")
            mFusedLocationProviderClient?.requestLocationUpdates(mLocationRequest!!, mLocationCallback!!, Looper.myLooper())
        }
    }

    fun onLocationChanged(location: Location) {
        Logger.d(TAG, "Location onLocationChanged- " + location.latitude + " : " + location.longitude)
        mCallback!!.handleNewLocation(location)
    }

    @SuppressLint("MissingPermission")
    fun startLocation() {
        // With INTERVAL 30000 and FAST_INTERVAL 5000, updates are wanted every 30 s but accepted
        // as often as every 5 s, and a 0.0 smallest displacement sets no minimum movement.
        mLocationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(INTERVAL)
            .setFastestInterval(FAST_INTERVAL)
            .setSmallestDisplacement(0.0F)
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(mLocationRequest!!)
        val locationSettingsRequest = builder.build()

        val settingsClient = LocationServices.getSettingsClient(mActivity!!)
        // Requests go ahead only if the device settings satisfy the request. A failure is logged
        // and reported to handleNewLocationFailedCallback.
        settingsClient.checkLocationSettings(locationSettingsRequest)
            .addOnSuccessListener(mActivity!! as Activity) {
                if(mFusedLocationProviderClient != null ) {
                    val lastLocation = mFusedLocationProviderClient?.lastLocation
                    if (lastLocation != null) {
                        lastLocation.addOnSuccessListener(mActivity!! as Activity) {
                            Log.i(TAG, "All location settings are satisfied.")
                            // A successful task with a null last location falls back to active
                            // updates through callLocationUpdate.
                            if(it != null){
                                Logger.d(TAG, "lastLocation " + it?.latitude + " : " + it?.longitude)
                                onLocationChanged(it)
                            }else
                                callLocationUpdate()
                        }
                    }
                }
            }
            .addOnFailureListener(mActivity!! as Activity) {
                Logger.e(TAG, it.toString())
                mCallback?.handleNewLocationFailedCallback(null)
            }
    }

    /**
     * Only removes mLocationCallback, so before any request there is nothing registered to remove.
     */
    fun stopLocationUpdates() {
        mFusedLocationProviderClient?.removeLocationUpdates(mLocationCallback)
    }


    /**
     * The caller implements this. handleNewLocation gets each fix, and this class only ever calls
     * handleNewLocationFailedCallback with null.
     */
    interface ILocationCallback {
        fun handleNewLocation(location: Location?)
        fun handleNewLocationFailedCallback(connectionResult: ConnectionResult?)
    }

    companion object {

        val TAG = "LocationProvider"

        // Location update intervals in milliseconds
        private val INTERVAL: Long = 30000 // 30 sec
        private val FAST_INTERVAL: Long = 5000 // 5 sec

    }

}
