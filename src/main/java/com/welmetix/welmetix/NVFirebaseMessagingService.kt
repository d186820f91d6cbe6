/*
 * Handles incoming Firebase Cloud Messaging messages and passes each one to NVPushWorkManager as
 * background work. When a message has a data payload, its full bundle is turned into a JSON string
 * and wrapped as input data for a one-off work request. Failures in that hand-off are only logged.
 * The code then builds a notification from the bundle if the message lacks one, and logs its body.
 * New tokens are only logged.
 */
package com.welmetix.welmetix

import ad.c_2
import ad.k_2

import android.content.Intent

import com.google.android.gms.internal.measurement.w6_2
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.welmetix.welmetix.push.NVPushWorkManager

import java.util.Collections
import java.util.HashMap

import org.json.JSONObject

import r.a_2

import r4.e0_2
import r4.h_2
import r4.u_2
import r4.v_2

import s4.z_2

import logging.SdkLogger

open class NVFirebaseMessagingService :  FirebaseMessagingService() {

    /**
     * Set to this service at the start of each onMessageReceived call and used afterwards for
     * logging and scheduling. onNewToken reads it but never sets it.
     */
    @JvmField
    var context: NVFirebaseMessagingService? = null

    final override fun onMessageReceived(remoteMessage: RemoteMessage) {
        context = this
        SdkLogger.logWithContext(this, 2, "NV-FCMS", "INOnreceive!!!" + remoteMessage.bundle.getString("from"), 1)
        val bundle = remoteMessage.bundle
        // A missing data map is rebuilt from the bundle so the size check below can read it.
        if (remoteMessage.data == null) {
            // Collect the plain string entries of the message, skipping the reserved keys
            val arrayMap = a_2()
            for (key in bundle.keySet()) {
                val value = bundle[key]
                if (value is String) {
                    val name = key
                    // For example, a bundle with the keys "title" and "google.sent_time" keeps
                    // only "title".
                    if (!name.startsWith("google.") && !name.startsWith("gcm.") && name != "from" && name != "message_type" && name != "collapse_key") {
                        arrayMap[key] = value
                    }
                }
            }
            remoteMessage.data = arrayMap
        }
        if (remoteMessage.data.B > 0) {
            try {
                val intent = Intent()
                // The bundle is copied into an Intent and read back as extras, and each value goes
                // through JSONObject.wrap so it can be stored in JSON.
                intent.putExtras(bundle)
                val extras = intent.extras
                val jsonObject = JSONObject()
                if (extras != null) {
                    for (key in extras.keySet()) {
                        jsonObject.put(key, JSONObject.wrap(extras.get(key)))
                    }

                    val map = HashMap<String, Any>()
                    // The whole message reaches the worker as a single JSON string under this key.
                    map["nv_fcm_payload"] = jsonObject.toString()
                    val inputData = h_2(map)
                    h_2.c(inputData)

                    val requestBuilder: e0_2 = u_2(NVPushWorkManager::class.java)
                    requestBuilder.b.e = inputData
                    val builder: v_2 = requestBuilder.a()

                    // The built request is passed on in a one-element list, together with the
                    // stored service.
                    z_2.c1(context).a1(Collections.singletonList(builder))
                } else SdkLogger.log(5, "NV-FCMS", "NULL fcm bundle !!", 1)
                SdkLogger.logWithContext(context, 2, "NV-FCMS", "Message Received Going For Push.", 2)
            } catch (throwable: Throwable) {
                SdkLogger.logWithExtras(context, 1, "NV-FCMS", "Error1 = $throwable", 1, JSONObject())
            }
        }
        // When there is no notification but c_2.l accepts the bundle, one is built from the bundle
        // before logging.
        if (remoteMessage.notification == null && c_2.l(bundle)) remoteMessage.notification = k_2(
            c_2(
                bundle
            )
        )
        if (remoteMessage.notification != null) {
            val service = context
            val bodyBuilder = java.lang.StringBuilder()
            bodyBuilder.append("Message Notification Body: ")
            if (remoteMessage.notification == null && c_2.l(bundle)) remoteMessage.notification = k_2(
                c_2(
                    bundle
                )
            )
            bodyBuilder.append(remoteMessage.notification.z)
            SdkLogger.logWithContext(service, 2, "NV-FCMS", bodyBuilder.toString(), 0)
        }
    }

    final override fun onNewToken(string: String) {
        SdkLogger.logWithContext(context, 2, "NV-FCMS", w6_2.f("Refreshed token: ", string), 1)
    }


}
