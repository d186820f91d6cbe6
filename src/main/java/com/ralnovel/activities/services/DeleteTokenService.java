/*
 * The work runs on the IntentService worker thread, one intent at a time, and the intent's
 * contents are ignored. The id is deleted before the new token is read, so a token that gets
 * stored always belongs to the fresh id. When deletion throws, getToken is never reached and the
 * stored value stays as it was.
 */
package com.ralnovel.activities.services;

import android.app.IntentService;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;

import java.io.IOException;

/**
 * Replaces the device's Firebase instance id after a sign-in, so push messages meant for the
 * previous user stop reaching this device. The old id and its token are deleted, a new token is
 * requested and stored as the registration token.
 */
public class DeleteTokenService extends IntentService {

    private static final String TAG = "DeleteTokenService";

    public DeleteTokenService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // Blocking call, which is why this runs in an IntentService.
            FirebaseInstanceId.getInstance().deleteInstanceId();
            String token = FirebaseInstanceId.getInstance().getToken();
            // getToken can give null while the new token is still being fetched; the stored token
            // is then left unchanged.
            if (token != null) {
                SharedPreferenceUtils.getInstance(this).setFirebaseRegistrationToken(token);
            }
        } catch (IOException e) {
            Logger.e(TAG, e.getMessage());
        }
    }
}
