/*
 * Process-wide application class that owns the React Native host and sets up native modules and
 * the Adobe SDK when the process starts. The host is built once, when the application object is
 * constructed, and reactHost wraps it together with the application context. onCreate first
 * registers RNWelmetixModule, then calls into SoLoader, sets global service and logging values,
 * and finally sets up the SDK with its extension list.
 */
package com.ralnovel.activities

import android.app.Application
import com.adobe.marketing.mobile.edge.identity.b_2
import com.adobe.marketing.mobile.g_2
import com.adobe.marketing.mobile.lifecycle.LifecycleExtension
import com.adobe.marketing.mobile.target.TargetExtension
import com.facebook.react.ReactHost
import com.facebook.react.defaults.DefaultReactHost.getDefaultReactHost
import com.facebook.soloader.SoLoader
import com.google.android.gms.internal.auth.n_2
import com.google.android.gms.internal.measurement.p0_2
import com.rn_welmetix.RNWelmetixModule
import host.AppReactNativeHost
import logging.LogSettings
import react.ReactApplication
import services.PlatformServices

class MainApplication : Application(), ReactApplication {

    val reactNativeHost: AppReactNativeHost = AppReactNativeHost(this)

    /**
     * The getter passes the same reactNativeHost each time it is read.
     */
    override val reactHost: ReactHost
        get() = getDefaultReactHost(applicationContext, reactNativeHost)

    override fun onCreate() {
        super.onCreate()
        RNWelmetixModule.register(this)

        SoLoader.e(this)

        val reactNativeHost = reactNativeHost
        val reactInstanceManager = reactNativeHost.reactInstanceManager

        p0_2.c = PlatformServices()

        // Initialize the Adobe Mobile SDK
        n_2.U(this)
        LogSettings.level = 3
        // Any exception from these two SDK calls is caught and ignored, so startup carries on
        // without the SDK.
        try {
            n_2.h(getString(R.string.adobe_app_id))
            // Four extensions are passed in one list: two extension classes and two values from
            // other classes, with an empty completion callback.
            n_2.T(listOf(LifecycleExtension::class.java, b_2.a, g_2.a, TargetExtension::class.java)) { }
        } catch (e: Exception) {
            e.localizedMessage
        }
    }
}
