package com.ralnovel.activities.fragments.policyInfoPCVC;

/**
 * Declares no fields or methods.
 */
public class PolicyInfoPcvcImpl {

}
