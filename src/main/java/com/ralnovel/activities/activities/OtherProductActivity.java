/*
 * Shows product category lists inside the landing-screen layout from the base activity. On
 * creation it opens a category list without arguments, and each onProductListFragmentCall pushes a
 * list for one category onto the back stack. Links open in a Chrome Custom Tab through the helper.
 */
package com.ralnovel.activities.activities;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;
import com.ralnovel.activities.fragments.categoryList.CategoryListFragment;
import com.ralnovel.activities.utils.chromeCustomTabHelper.CustomTabActivityHelper;

public class OtherProductActivity extends HdfcBaseActivity implements CategoryListFragment.OnFragmentInteractionListener {
    /*********************************************************************************/
    //Constants
    public static final String TAG="OtherProductActivity";
    /*********************************************************************************/
    //Lifecycle callback
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        openProductCategoryFragment();
        super.hideKeyboardOnDrawerOpen(super.drawerLayout);
    }
    /*********************************************************************************/
    //Overrides
    @Override
    public int getLayoutId() {
        // Reuses the landing-screen layout, which must contain product_main_frame for the fragment
        // transactions here.
        return R.layout.activity_landing_screen;
    }

    @Override
    public void onProductListFragmentCall(int iProductCategoryId, String strProductCategoryName) {
        Fragment landingFragment = new CategoryListFragment();
        Bundle agrs = new Bundle();
        agrs.putInt("category_id", iProductCategoryId);
        agrs.putString("category_name", strProductCategoryName);
        landingFragment.setArguments(agrs);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.addToBackStack(null);
        transaction.replace(R.id.product_main_frame, landingFragment, CategoryListFragment.TAG).commit();
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // With only the first list on the back stack, popping would empty the frame, so the
        // activity finishes instead.
        if (getSupportFragmentManager().getBackStackEntryCount() < 2) {
            finish();
        } else {
            super.onBackPressed();
        }
    }
    /*********************************************************************************/
    // User Defined methods
    private void openProductCategoryFragment() {
        // Gets no arguments, unlike the lists from onProductListFragmentCall, which carry a
        // category.
        Fragment landingFragment = new CategoryListFragment();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.addToBackStack(null);
        transaction.replace(R.id.product_main_frame, landingFragment, CategoryListFragment.TAG).commit();

    }

    @Override
    public void openWebView(String strLinkTitle, String strLinkUrl){
        // Opens the URL in a custom tab with a primary_blue toolbar and the page title shown; the
        // raw URL string and the link title also go to the helper.
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.primary_blue))
                .setShowTitle(true);
        CustomTabsIntent customTabsIntent = builder.build();
        CustomTabActivityHelper.openCustomTab(this, customTabsIntent, Uri.parse(strLinkUrl), strLinkUrl, strLinkTitle);
    }
}
