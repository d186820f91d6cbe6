/*
 * Runs a branch-locator screen that opens on a location selection fragment and swaps in a location
 * list fragment, either for a state and city the user picked or for branches near the device. The
 * current-location path is a chain of gates: Play services must be available, then fine-location
 * permission must be held, then the GPS provider must be on, and only then is a LocationProvider
 * started with this activity as its callback. The first fix is stored in shared preferences and
 * handed to an AsyncTaskForBranchLocater along with this activity as the Tasklistner, and
 * onTaskFinished turns the branch list into a list fragment or a no-data dialog.
 */
package com.ralnovel.activities.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.ralnovel.activities.R;
import com.ralnovel.activities.daogen.Branch;
import com.ralnovel.activities.fragments.locationList.AsyncTaskForBranchLocater;
import com.ralnovel.activities.fragments.locationList.LocationListFragment;
import com.ralnovel.activities.fragments.locationList.Tasklistner;
import com.ralnovel.activities.fragments.locationSelection.LocationSelectionFragment;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.LocationProvider;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;

import java.util.List;

public class BranchLocatorActivity extends HdfcBaseActivity implements FragmentManager.OnBackStackChangedListener, Tasklistner, LocationSelectionFragment.OnFragmentInteractionListener, LocationProvider.ILocationCallback {

    public static final String TAG = "BranchLocatorActivity";
    public static final String isFromCurrentLocation = "is_from_current_location";
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    /**
     * Keeps the no-data dialog from being stacked while one is open; both of its buttons clear the
     * flag.
     */
    boolean isRetryDialogShowing = false;
    private List<Branch> branchesList;
    private LocationManager mLocationManager;
    private LocationProvider mLocationProvider;
    /**
     * Request code for the location settings screen, matched again in onActivityResult.
     */
    private Integer GPS_ENABLE_REQUEST_CODE = 1;
    private Integer GPS_PERMISSION_ACCESS_CODE = 2;
    private Integer PLAY_SERVICES_REQUEST_CODE = 111;
    private Integer PLAY_SERVICES_RESULT_CODE = 111;

    /**
     * Returns true only when fine location is already granted; otherwise it raises the system
     * prompt and returns false, and the flow resumes in onRequestPermissionsResult once the user
     * answers.
     */
    private boolean checkAccountsPermission() {
        // Check if we have fine location permission
        int refacCode = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);

        if (refacCode != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    GPS_PERMISSION_ACCESS_CODE);
            return false;
        } else {
            return true;
        }
    }

    /**
     * First gate of the current-location path: with Play services ready and permission held it
     * goes straight to startGPSFlow, and with permission missing it waits for the prompt result
     * instead.
     */
    private void checkPlayServicesAvaibility() {
        final Integer isServicesCheck = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        if (isServicesCheck == ConnectionResult.SUCCESS) {
            if (checkAccountsPermission()) {
                startGPSFlow();
            }
        } else {
            // Any non-success status goes to the Play services error dialog; the null check skips
            // statuses for which no dialog is returned.
            PLAY_SERVICES_RESULT_CODE = isServicesCheck;
            Dialog errorDialog =
                    GoogleApiAvailability.getInstance().getErrorDialog(
                            this,
                            isServicesCheck, PLAY_SERVICES_REQUEST_CODE.intValue());
            if (errorDialog != null)
                errorDialog.show();
        }
    }

    /**
     * Stops updates and drops both references, so no fixes arrive after the activity stops and the
     * next fetchLocation or startGPSFlow builds fresh objects.
     */
    private void disconnectLocationProvider() {
        if (mLocationProvider != null) {
            mLocationProvider.stopLocationUpdates();
            mLocationProvider = null;
        }
        if (mLocationManager != null) {
            mLocationManager = null;
        }
    }

    private void fetchLocation() {
        // A new provider is made on every call, with this activity as both context and
        // ILocationCallback.
        mLocationProvider = new LocationProvider(this, this);
        mLocationProvider.startLocation();
    }

    /**
     * Passes state, city and the current-location flag as fragment arguments and adds the swap to
     * the back stack, so back returns to the selection fragment.
     */
    private void onLocationListFragment(String state, String city, boolean isFromCurrentLocation) {
        Fragment locationListFragment = new LocationListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("state", state);
        bundle.putString("city", city);
        bundle.putBoolean(BranchLocatorActivity.isFromCurrentLocation, isFromCurrentLocation);
        locationListFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.product_main_frame, locationListFragment, "LocationListFragment")
                .commit();
    }

    /**
     * Called from onCreate, so this selection fragment becomes the first back-stack entry that
     * onBackPressed counts.
     */
    private void startBranchLocationFragment() {
        Fragment locationSelectionFragment = new LocationSelectionFragment();
        getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.product_main_frame, locationSelectionFragment, "LocationSelection").commit();
    }

    private void startGPSFlow() {
        mLocationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // With GPS on, location is fetched at once; otherwise the user is asked to open location
        // settings.
        if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            //chekc provider availability
            fetchLocation();
        } else {
            //displaygps
            DialogUtils.dialogBoxWithButton(BranchLocatorActivity.this, getString(R.string.enable_gps_msg),
                    true, getString(R.string.no), getString(R.string.yes), false, new ProceedToRetry() {
                        @Override
                        public void onRetry() {
                            // The settings screen is started for a result with code 1, and
                            // onActivityResult re-reads the GPS state when the user comes back.
                            Intent gpsOptionsIntent = new Intent(
                                    android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(gpsOptionsIntent,
                                    GPS_ENABLE_REQUEST_CODE);
                        }

                        // Declining leaves the user on the current fragment with no fetch started.
                        @Override
                        public void onCancel() {

                        }
                    });
        }
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fake_screen;
    }

    @Override
    public void handleNewLocation(Location location) {
        // Nothing is shown or started while the activity is finishing; only a log line is written.
        if (!isFinishing()) {
            DialogUtils.displayProgressDialog(this, getString(R.string.loading), false);
            // A null fix ends the attempt quietly: updates stop and the progress dialog just
            // opened is closed.
            if (location == null) {
                mLocationProvider.stopLocationUpdates();
                DialogUtils.cancelProgressDialog();
                return;
            }
            // Updates stop before the lookup starts, so only this first fix triggers a branch
            // search.
            mLocationProvider.stopLocationUpdates();
            try {

                // Coordinates are saved as decimal strings, e.g. a latitude of 19.07 is stored as
                // "19.07".
                SharedPreferenceUtils.getInstance(this).setNearByLattitude(String.valueOf(location.getLatitude()));
                SharedPreferenceUtils.getInstance(this).setNearByLongitude(String.valueOf(location.getLongitude()));

                new AsyncTaskForBranchLocater(this, this, location).execute();

            } catch (Exception e) {
                Logger.d("Branch locator activity", e.getMessage());
            } finally {
                // The progress dialog closes right after the task is started, not when it
                // finishes, and also when saving or starting throws.
                DialogUtils.cancelProgressDialog();
            }

        } else {
            Logger.i(TAG, "Can't display dialog");
        }
    }

    /**
     * A failed fetch offers a retry that restarts the same provider if onStop has not dropped it,
     * while cancel closes the whole activity.
     */
    @Override
    public void handleNewLocationFailedCallback(ConnectionResult status) {
        // Null when the device location settings do not satisfy the request.
        if (status != null)
            Logger.d(TAG, String.valueOf(status.getErrorMessage()));
        DialogUtils.dialogBoxWithButton(BranchLocatorActivity.this, getString(R.string.location_fetch),
                true, getString(R.string.retry), true, new ProceedToRetry() {
                    @Override
                    public void onRetry() {
                        if (mLocationProvider != null) {
                            mLocationProvider.startLocation();
                        }
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the settings request is handled; GPS state is re-read from the LocationManager
        // rather than taken from resultCode, and if it is still off nothing further happens.
        if (requestCode == GPS_ENABLE_REQUEST_CODE) {
            mLocationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                //chekc provider availability
                fetchLocation();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Every back press resets the stored bottom-navigation index to 0 and clears the menu tag
        // before deciding what to close.
        SharedPreferenceUtils.getInstance(this).setBottomNavIndex(0);
        SharedPreferenceUtils.getInstance(this).setNavMenuItemTag("");
        // An open end drawer is closed first; otherwise fewer than two back-stack entries finishes
        // the activity, e.g. only the selection fragment (1) exits, while selection plus list (2)
        // pops back to the selection.
        if (drawerLayout.isDrawerOpen(Gravity.END)) {

            onCloseNavDrawerCall();

        } else if (getSupportFragmentManager().getBackStackEntryCount() < 2) {
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }

    }

    @Override
    public void onBackStackChanged() {
        if (getSupportFragmentManager().getBackStackEntryCount() < 2) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        showBackInToolBar(true);
        startBranchLocationFragment();
        super.hideKeyboardOnDrawerOpen(drawerLayout);
    }


    @Override
    public void onLocationListFragmentCall(String state, String city, boolean isFromCurrentLocation) {
        // A current-location request goes through the Play services, permission and GPS gates; a
        // manual choice opens the list for that state and city at once.
        if (isFromCurrentLocation) {
            checkPlayServicesAvaibility();
        } else {
            onLocationListFragment(state, city, isFromCurrentLocation);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == GPS_PERMISSION_ACCESS_CODE) {
            // An empty grantResults array is treated the same as a denial and only shows a
            // message.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startGPSFlow();
            } else {
                DialogUtils.displayMessage(BranchLocatorActivity.this, getString(R.string.permissiondeniedbyuser));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setCurrentTab(0);
        bottomNavigation.getMenu().getItem(0).setEnabled(true);
    }

    @Override
    protected void onStop() {
        // With the provider dropped here, a retry from the failure dialog after the activity has
        // stopped finds no provider and does nothing.
        disconnectLocationProvider();
        super.onStop();
    }

    @Override
    public void onTaskFinished(List<Branch> branchesList) {
        if (!isFinishing()) {
            this.branchesList = branchesList;
            // With at least one branch, only the first entry's state and city open the list
            // fragment, passed with the current-location flag false.
            if (this.branchesList.size() > 0) {
                onLocationListFragment(this.branchesList.get(0).getStateName(), this.branchesList.get(0).getCity(), false);
            } else {
                // An empty result shows the no-data error dialog unless one is already open.
                if (!isRetryDialogShowing) {
                    isRetryDialogShowing = true;
                    DialogUtils.dialogBoxWithButtonTitle(BranchLocatorActivity.this,
                            getString(R.string.no_data_found), false, "",
                            getString(R.string.cancel),
                            true, getString(R.string.error),
                            new ProceedToRetry() {
                                @Override
                                public void onRetry() {
                                    isRetryDialogShowing = false;
                                }

                                @Override
                                public void onCancel() {
                                    isRetryDialogShowing = false;
                                }
                            });
                }
            }
        } else {
            Logger.i(TAG, "Can't display dialog");
        }
    }

    @Override
    public void onTaskStarted() {
        Logger.d(TAG, "Task Started");
    }
}
