/*
 * Shows a permission popup built by TemplateZero or TemplateOne, updates popup counters through
 * p_2, and reports the outcome to AppState.popupListener as a JSON object with a status and a
 * message. onCreate picks the template from the NVPopupDesign extra, records counts and sets
 * AppState.popupActive. onRequestPermissionsResult handles request code 127, records the result
 * and finishes. A failure on either path sends status error to the listener and then finishes.
 */
package com.welmetix.welmetix.permission;

import errorlog.ErrorLogger;

import permissions.PermissionRequester;

import android.app.Activity;
import android.os.Bundle;

import androidx.emoji2.text.p_2;

import com.google.firebase.messaging.b0_2;

import org.json.JSONObject;

import applog.AppLogger;

import notifycore.AppState;

import templates.TemplateZero;
import templates.TemplateOne;

public class NVPushPermissionActivity extends Activity {
    /**
     * Static, so each new instance's onCreate replaces it, and it outlives the activity.
     */
    public static b0_2 permissionRequest;
    public p_2 prefs;
    /**
     * Stays 1 when the intent carries no NVPopupDesign.
     */
    public int templateId = 1;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A transparent window background means only the template view draws over what lies
        // behind.
        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

        try {
            this.prefs = new p_2(this);
            NVPopupDesign popupDesign = getIntent().getParcelableExtra("nv_custom_push_permission_popup_data");
            if (popupDesign != null) {
                int templateID = popupDesign.templateID;
                this.templateId = templateID;
            }
            if (templateId == 0) {
                setContentView(new TemplateZero(this).build(getIntent()));
            } else {
                setContentView(new TemplateOne(this).build(getIntent()));
            }
            NVPushPermissionActivity.permissionRequest = new b0_2(27, this);
            // Per-session count: only the first show in a session, when this reads 0, raises the
            // overall count.
            int i = this.prefs.B().getInt("nv_pushPermPopupCountInSession", 0);
            if (i == 0) {
                int i2 = this.prefs.B().getInt("nv_pushPermissionPopupCount", 0);
                // Example: a stored 0 gives 1 and a stored 3 gives 4, so both branches produce the
                // stored value plus one.
                int i3 = 1;
                if (i2 != 0) {
                    i3 = 1 + i2;
                }
                AppLogger.log(4, "NV-PPA", "Push Permission Popup's Session Count => " + i3, 0);
                this.prefs.H(i3, "nv_pushPermissionPopupCount");
            }
            // Written after the overall count, so a second show in the same session reads 1 and
            // skips the block above.
            this.prefs.H(i + 1, "nv_pushPermPopupCountInSession");
            AppState.popupActive = true;
        } catch (Exception e) {
            AppLogger.log(1, "NV-PPA", "Error1 = " + e, 1);
            String str = "Something went wrong with error -----> " + e;
            try {
                if (AppState.popupListener != null) {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("status", "error");
                    jSONObject.put("message", str);
                    AppState.popupListener.getPopupInfo(jSONObject);
                }
            } catch (Exception e2) {
                ErrorLogger.logError("Error3 = ", e2, 1, "NV-CC", 1);
            }
            // The activity closes on any setup error instead of showing a partial popup.
            finish();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // Other request codes are ignored, and the activity stays open.
        if (i == 127) {
            try {
                // An empty result array counts as a denial; only the first result is read, and 0
                // means granted.
                if (iArr.length <= 0 || iArr[0] != 0) {
                    // On denial, the count read through B() plus one goes to H, then J gets false
                    // for nv_isPushPermissionPopupShown, and the listener hears status fail.
                    this.prefs.H(this.prefs.B().getInt("nv_isPushPermissionPopupShownCount", 0) + 1, "nv_isPushPermissionPopupShownCount");
                    this.prefs.J("nv_isPushPermissionPopupShown", false);
                    try {
                        if (AppState.popupListener != null) {
                            JSONObject jSONObject = new JSONObject();
                            jSONObject.put("status", "fail");
                            jSONObject.put("message", "Popup launched. User denied permission.");
                            AppState.popupListener.getPopupInfo(jSONObject);
                        }
                    } catch (Exception e) {
                        AppLogger.log(1, "NV-CC", "Error3 = " + e, 1);
                    }
                }
                else {
                    this.prefs.J("nv_isPushPermissionPopupShown", true);
                    new PermissionRequester(this, 12).request(Boolean.FALSE);
                    try {
                        if (AppState.popupListener != null) {
                            JSONObject jSONObject2 = new JSONObject();
                            jSONObject2.put("status", "success");
                            jSONObject2.put("message", "Popup launched. User granted permission.");
                            AppState.popupListener.getPopupInfo(jSONObject2);
                        }
                    } catch (Exception e2) {
                        AppLogger.log(1, "NV-CC", "Error3 = " + e2, 1);
                    }
                }
                // Reached on both outcomes after the listener call, so the listener gets the
                // result before the activity closes.
                finish();
            } catch (Exception e3) {
                AppLogger.log(1, "NV-PPA", "Error5 = " + e3, 1);
                String str = "Something went wrong with error -> " + e3;
                try {
                    if (AppState.popupListener != null) {
                        JSONObject jSONObject3 = new JSONObject();
                        jSONObject3.put("status", "error");
                        jSONObject3.put("message", str);
                        AppState.popupListener.getPopupInfo(jSONObject3);
                    }
                } catch (Exception e4) {
                    ErrorLogger.logError("Error3 = ", e4, 1, "NV-CC", 1);
                }
                finish();
            }
        }
    }
}
