/*
 * Picks the per-product manager that builds resumable application entries for a product code and
 * returns that manager's list as it is. An unknown code yields a new empty list rather than null.
 */
package com.ralnovel.activities.models.resumeapplication;

import android.content.Context;

import com.ralnovel.activities.managers.productManager.C2I_PolicyPersonalDetailsManager;
import com.ralnovel.activities.managers.productManager.C2R_PolicyPersonalDetailsManager;
import com.ralnovel.activities.managers.productManager.CancerCarePolicyDetailsManager;
import com.ralnovel.activities.managers.productManager.EHP_PlanDetailsManager;

import java.util.ArrayList;

public class PendingApplicationsFactory {
    public static ArrayList<ResumeFormModel> getPendingApplications(Context context, String productCode) {
        // The match ignores case because of toUpperCase in the default locale, so "c2r" takes the
        // C2R branch, but the original productCode is still passed on. A null code throws here.
        switch ((productCode.toUpperCase())) {
            case "C2R":
                return C2R_PolicyPersonalDetailsManager.getResumeApplicatiponModel(context, productCode);
            case "CC":
                return CancerCarePolicyDetailsManager.getResumeApplicatiponModel(context, productCode);
            case "C2I":
                return C2I_PolicyPersonalDetailsManager.getResumeApplicatiponModel(context, productCode);
            case "EAHT":
                return EHP_PlanDetailsManager.getResumeApplicatiponModel(context, productCode);

            default:
                return new ArrayList<>();
        }
    }
}
