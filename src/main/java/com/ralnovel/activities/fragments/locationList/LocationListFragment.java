/*
 * Shows the branches for a state and city, taken from the fragment arguments, either as a
 * single-column list or as markers on a map, and switches between them with two tabs. onCreate
 * reads the arguments. onCreateView loads the branches from BranchManager unless the
 * current-location flag is set, then fills the RecyclerView or shows a dialog that leaves the
 * screen when nothing is found. It also installs a new SupportMapFragment, whose onMapReady
 * configures the map and, in the same non-current-location case, calls mapReady. mapReady places
 * markers, fits the camera and shows branch details when a marker is tapped. BranchesList is
 * shared by the list and the map, and it is loaded synchronously before the map is requested.
 */
package com.ralnovel.activities.fragments.locationList;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ralnovel.activities.R;
import com.ralnovel.activities.adapters.LocationListAdaptor;
import com.ralnovel.activities.daogen.Branch;
import com.ralnovel.activities.managers.BranchManager;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link Fragment} to show all the branches along with their related information.
 * User can view the branches either in the list view or Map view.
 */
public class LocationListFragment extends Fragment implements OnMapReadyCallback {

    @Bind(R.id.location_list_recycler_view)
    RecyclerView recyclerView;

    @Bind(R.id.search_text_view)
    TextView textViewCityState;

    /**
     * Empty defaults remain when the arguments lack these keys; both values go to getBranches and
     * into the header text.
     */
    private String selectedState = "", selectedCity = "";

    @Bind(R.id.branch_list_view_image_icon)
    FontIconView fontIconView1;

    @Bind(R.id.earth_view_image_icon)
    FontIconView fontIconView2;

    @Bind(R.id.earth_map_text_view)
    SohoGothicTextView mapTextView;

    @Bind(R.id.list_text_view)
    SohoGothicTextView branchListTextView;

    @Bind(R.id.list_view_percent_relative)
    RelativeLayout branchListRelative;

    @Bind(R.id.location_map_frame)
    FrameLayout mapLyt;

    View mRootView;
    private LocationListAdaptor mLocationListAdaptor;
    /**
     * Read by the adapter and by mapReady; it stays null when isFromCurrentLocation is set, and in
     * that case neither of them uses it.
     */
    private List<Branch> BranchesList;
    private GoogleMap googleMap;
    private SupportMapFragment mSupportMapFragment;
    /**
     * When true, this fragment fills neither the list nor the map markers.
     */
    private boolean isFromCurrentLocation;

    Context mContext;
    /**
     * The host activity, captured on attach, whose support fragment manager hosts the map
     * fragment.
     */
    private FragmentActivity myCntx;

    public static final String TAG = "LocationListFragment";

    /**
     * Used by the empty-result dialog: it closes the dialog and pops the back stack, which leaves
     * this screen.
     */
    MaterialDialog.SingleButtonCallback singleButtonCallback = new MaterialDialog.SingleButtonCallback() {
        @Override
        public void onClick(MaterialDialog dialog, DialogAction which) {
            dialog.cancel();
            getFragmentManager().popBackStack();
        }
    };

    private void mapReady(){

        // Add the markers on map
        final List<Marker> markers = new ArrayList<>();
        // Each branch's latitude and longitude strings are parsed with Double.parseDouble, which
        // throws NumberFormatException on non-numeric text. An anchor of (0, 1) places the icon's
        // bottom-left corner on the position.
        for (int it = 0; it < BranchesList.size(); it++) {
            markers.add(googleMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.map_marker)).anchor
                    (0.0f, 1.0f).position(new LatLng(Double.parseDouble(BranchesList.get(it).
                    getLat()), Double.parseDouble(BranchesList.get(it).get_long())))));
        }

        // Zoom in position of the map around the markers.
        if (BranchesList.size() > 1) {
            // newLatLngBounds with an explicit size is deferred to a layout pass of the map frame.
            // The listener stays registered, so the camera is refitted on each later layout. The
            // padding is 12% of the screen width: 1080 px gives 129.6, which is truncated to 129.
            mapLyt.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    for (Marker marker : markers) {
                        builder.include(marker.getPosition());
                    }

                    LatLngBounds bounds = builder.build();
                    FragmentActivity mContext = getActivity();
                    // A layout pass can happen after the fragment is detached, and getResources
                    // would then throw, so the fit only runs while the fragment is attached to an
                    // activity.
                    if (isAdded() && mContext != null) {
                        // The full screen size is used, not the measured size of the map frame.
                        int width = getResources().getDisplayMetrics().widthPixels;
                        int height = getResources().getDisplayMetrics().heightPixels;
                        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, width, height, (int) (width * 0.12));
                        googleMap.animateCamera(cu);
                    }
                }
            });
        } else if (BranchesList.size() == 1) {
            // With a single branch, bounds cannot be fitted, so the camera centers on it at zoom
            // 16. With no branches, the camera is left unchanged.
            CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(BranchesList.get(0).
                    getLat()), Double.parseDouble(BranchesList.get(0).get_long())), 16);
            googleMap.animateCamera(cu);
        }

        // Set click listener on google map markers to display the information of the branches.
        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                double latitude = marker.getPosition().latitude;
                double longitude = marker.getPosition().longitude;
                // The marker's coordinates are turned back into strings to look up the branch they
                // came from.
                Branch branch = BranchManager.getBranchByBranchByLoc(getActivity(), latitude + "", longitude + "");
                if (branch != null) {
                    String content = branch.getBranchadd1() + "\n" + branch.getStateName() + " " + branch.getPincode() + "\nPh: " + branch.getLandlineno1() + "\nBranch Timings\n" + getString(R.string.monday) + " " + branch.getWeekdays() + "\n" + getString(R.string.saturday) + " " + branch.getSaturday();
                    Utilities.displayInfoDialogBox(getActivity(), "ACME ASSURANCE", content, getString(R.string.info_icon), R.color.green_icon_color);
                    // Returning true consumes the tap, so the map does not open its default info
                    // window or re-center. Returning false when no branch matches lets that
                    // default behavior run.
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * This method will update the background of list view and map view based on selction from the user.
     */
    private void viewBackgroundChange(int viewId) {
        for (int i = 0; i < branchListRelative.getChildCount(); i++) {
            if (branchListRelative.getChildAt(i).getId() == viewId) {
                branchListRelative.getChildAt(i).setBackgroundResource(R.color.primary_blue);
                ((FontIconView) ((RelativeLayout) branchListRelative.getChildAt(i)).getChildAt(0)).setTextColor(Utilities.getColor(getActivity(), R.color.white_icon_color));
            } else {
                branchListRelative.getChildAt(i).setBackgroundResource(R.color.white);
                ((FontIconView) ((RelativeLayout) branchListRelative.getChildAt(i)).getChildAt(0)).setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_light_grey));
            }
        }
    }

    /**
     * This is the click listener of list view tab.
     * Clicking on this will display list view.
     */
    @OnClick(R.id.branch_list_view)
    void branchListViewClicked(View view) {
        // Selects the list tab: the list text is highlighted, the map is hidden and the
        // RecyclerView is shown.
        viewBackgroundChange(view.getId());
        branchListTextView.setTextColor(Utilities.getColor(getActivity(), R.color.white));
        mapTextView.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_grey));
        mapLyt.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * This is the click listener of map view tab.
     * Clicking on this will display map view.
     */
    @OnClick(R.id.earth_map_view)
    void earthMapViewClicked(View view) {
        // The mirror image of branchListViewClicked: the map frame is shown and the list is
        // hidden.
        viewBackgroundChange(view.getId());
        branchListTextView.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_grey));
        mapTextView.setTextColor(Utilities.getColor(getActivity(), R.color.white));
        mapLyt.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    public void initLayoutList() {
        mLocationListAdaptor = new LocationListAdaptor(BranchesList, getActivity());
        // A grid with a span count of 1 and vertical orientation lays the branches out as a
        // single-column list.
        GridLayoutManager _gridLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(_gridLayoutManager);
        recyclerView.setAdapter(mLocationListAdaptor);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The SDK check stops onAttachToContext from running here when onAttach(Context) already
        // handles the attach.
        if (Build.VERSION.SDK_INT < 23) {
            onAttachToContext(activity);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    protected void onAttachToContext(Context context) {
        this.mContext = context;
        // The host must be a FragmentActivity, or this cast throws ClassCastException.
        myCntx = (FragmentActivity) context;
        Activity activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras1 = getArguments();

        if (extras1 != null) {
            if (extras1.containsKey("state")) {
                selectedState = extras1.getString("state");
            }
            if (extras1.containsKey("city")) {
                selectedCity = extras1.getString("city");
            }
            if (extras1.containsKey("is_from_current_location")) {
                // The flag defaults to false when absent, which selects the path that loads
                // branches by state and city.
                isFromCurrentLocation = extras1.getBoolean("is_from_current_location", false);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_location_list, container, false);
        ButterKnife.bind(this, mRootView);
        // The screen starts on the list tab, with the map hidden until the map tab is clicked.
        mapLyt.setVisibility(View.GONE);

        // Clear the previous dataset
        if (BranchesList != null) {
            BranchesList.clear();
        }
        if (mLocationListAdaptor != null) {
            mLocationListAdaptor.claerList();
        }

        // Update the background color of the tabs
        viewBackgroundChange(R.id.branch_list_view);
        branchListTextView.setTextColor(Utilities.getColor(getActivity(), R.color.white));

        // Update the list view and if no record found, it will display alert dialog.
        if (!isFromCurrentLocation) {
            BranchesList = BranchManager.getBranches(getActivity(), selectedState, selectedCity);
            mapTextView.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_light_grey));
            if (selectedCity != null && selectedState != null) {
                textViewCityState.setText(selectedCity + ", " + selectedState);
            }
            // An empty result leaves the RecyclerView without an adapter and shows the dialog,
            // whose button pops the back stack.
            if (BranchesList.size() > 0) {
                initLayoutList();
            } else {
                DialogUtils.infoDialogWithCallback(getActivity(), getString(R.string.no_branch_list_found), singleButtonCallback, false);
            }
        }

        if (mSupportMapFragment != null) {
            myCntx.getSupportFragmentManager().beginTransaction().remove(mSupportMapFragment);
        }
        FragmentTransaction fm = myCntx.getSupportFragmentManager().beginTransaction();
        // A new map fragment is created for each new view and replaces whatever occupies
        // location_map_frame.
        mSupportMapFragment = SupportMapFragment.newInstance();
        fm.replace(R.id.location_map_frame, mSupportMapFragment).commit();

        // Request the map; onMapReady is called once it is available.
        if (mSupportMapFragment != null) {
            // onMapReady is called on the main thread once the map is available, after
            // BranchesList has already been loaded above.
            mSupportMapFragment.getMapAsync(this);
        }

        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the reference is dropped; the map fragment itself stays with the activity's
        // fragment manager.
        if (mSupportMapFragment != null) {
            mSupportMapFragment = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Uses the terrain map type, hides the my-location button, and enables all gestures and
        // the zoom controls. Markers are added only on the state and city path, which is the only
        // path that has loaded BranchesList.
        this.googleMap = googleMap;
        this.googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
        this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        this.googleMap.getUiSettings().setAllGesturesEnabled(true);
        this.googleMap.getUiSettings().setZoomControlsEnabled(true);
        if(!isFromCurrentLocation)
        mapReady();
    }
}
