// IStateCityService.aidl
package com.ralnovel.activities;

// State/city lookups and base premiums served by services.StateCityService.
interface IStateCityService {
    List<String> getCancerCareBasePremiumArray(String stateName, int age, String option, String payoutOption);

    List<String> getCityList(String stateName);

    List<String> getCorrespondingState(String stateName);

    String getCriticalIllnessBasePremium(String stateType, String productType, String cityType, int age);

    String getIncomeBenefitBasePremium(String stateType, String productType, int age);
}
