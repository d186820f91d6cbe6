/*
 * A bound service that answers state, city and base-premium lookups through the IStateCityService
 * AIDL interface. onBind returns a new Stub whose methods each pass their arguments, with the
 * application context, to StateCityDetailsManager or to the cancer-care, critical-illness or
 * income-benefit premium helper, and return the result unchanged. Callers in another process reach
 * these methods on binder threads rather than on the main thread.
 */
package com.ralnovel.activities.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import com.ralnovel.activities.IStateCityService;
import com.ralnovel.activities.managers.StateCityDetailsManager;
import com.ralnovel.activities.productUtils.premiumHelper.CancerCarePremiumHelper;
import com.ralnovel.activities.productUtils.premiumHelper.CriticalIllnessPremiumHelper;
import com.ralnovel.activities.productUtils.premiumHelper.IncomeBenefitPremiumHelper;

import java.util.List;

public class StateCityService extends Service {
    public StateCityService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // A fresh Stub is made for each bind; it holds no state, so separate binds behave the
        // same.
        return new IStateCityService.Stub() {
            @Override
            public List<String> getCancerCareBasePremiumArray(String stateName, int age, String option, String payoutOption) throws RemoteException {
                // The application context outlives the service, so helpers get a context that
                // stays valid after the service is destroyed.
                return CancerCarePremiumHelper.getCCBasePremiumArray(getApplicationContext(), stateName, age, option, payoutOption);
            }

            @Override
            public List<String> getCityList(String stateName) throws RemoteException {
                return StateCityDetailsManager.getAllCities(getApplicationContext(), stateName);
            }

            @Override
            public List<String> getCorrespondingState(String stateName) throws RemoteException {
                return StateCityDetailsManager.getCorrespondingState(getApplicationContext(), stateName);
            }

            @Override
            public String getCriticalIllnessBasePremium(String stateType, String productType, String cityType, int age) throws RemoteException {
                return CriticalIllnessPremiumHelper.getCriticalIllnessBasePremium(getApplicationContext(), stateType, productType, cityType, age);
            }

            @Override
            public String getIncomeBenefitBasePremium(String stateType, String productType, int age) throws RemoteException {
                return IncomeBenefitPremiumHelper.getIncomeBenefitBasePremium(getApplicationContext(), stateType, productType, age);
            }
        };
    }
}
