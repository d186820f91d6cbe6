/*
 * Shows either a fund list or a single fund's performance page in product_main_frame, depending on
 * whether the starting intent carries PRODUCT_CODE. FundListFragment requests the detail page
 * through onFundPerformanceScreen. Each page is added to the back stack, so a visit from list to
 * detail holds two entries and back returns to the list.
 */
package com.ralnovel.activities.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;
import com.ralnovel.activities.fragments.fundList.FundListFragment;
import com.ralnovel.activities.fragments.fundListItemdetails.FundListItemDetailsFragment;
import com.ralnovel.activities.utils.SharedPreferenceUtils;

public class FundListActivity extends HdfcBaseActivity implements FragmentManager.OnBackStackChangedListener,
        FundListFragment.onFragmentInteractionListener {


    @Override
    public int getLayoutId() {
        return R.layout.activity_landing_screen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        super.hideKeyboardOnDrawerOpen(drawerLayout);

        if (getIntent() != null && getIntent().hasExtra("PRODUCT_CODE")) {
            String productCode = getIntent().getStringExtra("PRODUCT_CODE");
            onFundPerformanceScreen(productCode);
        } else {
            onFundListScreen();
        }
    }

    @Override
    public void onBackStackChanged() {
        // Finishes as soon as fewer than two entries remain.
        if (getSupportFragmentManager().getBackStackEntryCount() < 2) {
            finish();
        }
    }

    /**
     * Resets the saved bottom-navigation index and menu tag before either leaving or popping. With
     * one page left it finishes rather than popping to an empty frame.
     */
    @Override
    public void onBackPressed() {
        SharedPreferenceUtils.getInstance(this).setBottomNavIndex(0);
        SharedPreferenceUtils.getInstance(this).setNavMenuItemTag("");
        if (getSupportFragmentManager().getBackStackEntryCount() < 2) {
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    public void onFundListScreen() {
        FundListFragment listFragment = new FundListFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(FundListFragment.TAG)
                .replace(R.id.product_main_frame, listFragment, FundListFragment.TAG)
                .commit();
    }

    @Override
    public void onFundPerformanceScreen(String productCode) {
        Fragment fragment = new FundListItemDetailsFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("PRODUCT_CODE", productCode);
        fragment.setArguments(bundle);
        ft.addToBackStack(FundListItemDetailsFragment.TAG)
                .replace(R.id.product_main_frame, fragment, FundListItemDetailsFragment.TAG)
                .commit();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void closeActivity() {
        finish();
    }
}
