/*
 * Hosts the flow for resuming saved applications. On a fresh start it places
 * ResumeApplicationFragment on the back stack. Fragment callbacks either show a list of pending
 * quote ids or continue one saved application, opening the payment screen or the form generation
 * screen. When the back stack empties, the activity finishes.
 */
package com.ralnovel.activities.resumeApplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.FormGenerationActivity;
import com.ralnovel.activities.activities.HdfcBaseActivity;
import com.ralnovel.activities.activities.PaymentActivity;
import com.ralnovel.activities.daogen.C2p3dLeadUserModel;
import com.ralnovel.activities.fragments.c2pResumePendingApplications.PendingApplicationsListFragment;
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager;
import com.ralnovel.activities.utils.Utilities;

import java.util.ArrayList;

public class ResumeApplicationActivity extends HdfcBaseActivity implements FragmentManager.OnBackStackChangedListener, PendingApplicationsListFragment.OnFragmentInteractionListener,ResumeApplicationFragment.OnFragmentInteractionListener{
	public static final String TAG = "ResumeApplicationActivity";
	@Override
    public int getLayoutId() {
        return R.layout.activity_landing_screen;
        
    }
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        // This runs only on first creation; after recreation the fragment manager restores the
        // fragments already shown.
        if (savedInstanceState == null) {
            callResumeApplicationList();
        }
        super.hideKeyboardOnDrawerOpen(drawerLayout);
    }
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	public void onBackStackChanged() {
		// The first fragment is itself on the back stack, so popping it leaves zero entries and
		// closes the activity instead of showing an empty frame.
		if(getSupportFragmentManager().getBackStackEntryCount()<1)
			 finish();
	}
	
	

	@Override
	public void openPendingApplicationListFragment(ArrayList<String> quoteId_list) {
		Fragment fragment = new PendingApplicationsListFragment();
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		Bundle args = new Bundle();
		args.putStringArrayList("quoteId_list", quoteId_list);
		// The flag tells the list fragment it was opened from the resume section.
		args.putBoolean("from_resume_section", true);
		fragment.setArguments(args);
		// The list fragment is added to the back stack, so Back returns to the resume fragment.
		fragmentTransaction.addToBackStack(null).replace(R.id.product_main_frame, fragment, PendingApplicationsListFragment.TAG).commit();
	}

	@Override
	public void startFormGenerationActivity(Long applicationId,
			String formType) {
		// Only C2P3DP applications with journey type "SH" go straight to payment; every other case
		// reopens the form.
		if(formType.equalsIgnoreCase("C2P3DP")){
			C2p3dLeadUserModel model = C2p3dLeadUserModelManager.load(this, applicationId);
			if(model.getJourneyType().equalsIgnoreCase("SH")){
				startPaymentActivity(applicationId, formType, model);
				return;
			}
		}
		openFormGenerationActivity(applicationId, formType);
	}

	private void callResumeApplicationList(){
		 // The fragment is added under its TAG as the back-stack name, which makes it the entry
		 // whose removal triggers finish().
		 ResumeApplicationFragment fragmentModes = new ResumeApplicationFragment();
	     getSupportFragmentManager()
	     .beginTransaction()
	     .addToBackStack(ResumeApplicationFragment.TAG)
	     .replace(R.id.product_main_frame, fragmentModes)
	     .commit();
		
	}

	private void openFormGenerationActivity(Long applicationId,
			String formType) {
		Intent i = new Intent(this, FormGenerationActivity.class);
		i.putExtra("ApplicationId", applicationId);
		i.putExtra("FORM_TYPE", formType);
		// The resume flag tells FormGenerationActivity that it is continuing a saved application.
		i.putExtra("is_resume_flow", true);
		startActivity(i);
	}

	@Override
	public void closeActivity() {
		finish();
	}
	
	private void startPaymentActivity(Long applicationId, String formType, C2p3dLeadUserModel lead){
		Intent i = new Intent(this, PaymentActivity.class);
		i.putExtra("ApplicationId", applicationId);
		i.putExtra("FORM_TYPE", formType);
		
		// The key is the id followed by "C2P3DP", for example 42 gives "42C2P3DP", and it is
		// looked up on the backward side of the quote id map. The quoteId extra is added only when
		// the key is found.
		String key = applicationId.toString()+ "C2P3DP";
        if (Utilities.getQuoteIdMap().backwardContains(key)) {
            String quoteId = Utilities.getQuoteIdMap().getBackward(key);
            i.putExtra("quoteId", quoteId);
        }
        i.putExtra("ApplicationId", applicationId);
        
        Boolean withRider = lead.getIsComboSelected();
        i.putExtra("is_combo", withRider);
        
        // First and last name are joined with one space for the payment screen.
        i.putExtra("PRODUCT_PAYMENT_NAME", lead.getFirstName() + " " + lead.getLastName());
        i.putExtra("PRODUCT_PAYMENT_DOB", lead.getDateOfBirth());
        i.putExtra("PRODUCT_PAYMENT_PHONE", lead.getMobileNumber());
        i.putExtra("PRODUCT_PAYMENT_EMAIL", lead.getEmail());
        // Combo applications send the combo premium frequency and others send the plain one.
        i.putExtra("PREMIUM_FREQUENCY", !lead.getIsComboSelected() ? lead.getPremiumfrequency() : lead.getComboPremiumFrequency());
        i.putExtra("PRODUCT_PAYMENT_AMOUNT", lead.getTotalAmountPayable());
		startActivity(i);
	}

	
}
