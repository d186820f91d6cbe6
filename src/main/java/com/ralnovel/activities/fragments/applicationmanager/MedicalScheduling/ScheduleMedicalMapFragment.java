/*
 * Shows the medical centers of a city as map markers and as a vertical list. When its view is
 * created, it either requests the city list through the API client or reuses a city list it
 * already holds. The requested list arrives later as a GetCityListResponseModel or ErrorModel
 * EventBus event. The first city's id then drives a Retrofit call for that city's centers. A
 * non-empty reply fills mCenterList, the list adapter and the city label, then asks the map
 * fragment for its map, and onMapReady places one marker per center. Failures open retry dialogs
 * that either repeat the same request or pop the back stack.
 */
package com.ralnovel.activities.fragments.applicationmanager.MedicalScheduling;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ralnovel.activities.R;
import com.ralnovel.activities.adapters.MedicalCenterListAdapter;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.GetCityListResponseModel;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.MedicalCenterListResponseModel;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link ScheduleMedicalMapFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class ScheduleMedicalMapFragment extends Fragment implements OnMapReadyCallback {
    /**
     * Used as the log tag when starting the center request throws.
     */
    public static final String TAG = ScheduleMedicalMapFragment.class.getSimpleName();
    /**
     * These fields are set directly by the view binder during onCreateView, so they cannot be
     * private.
     */
    @Bind(R.id.search_text_view)
    SohoGothicTextView cityNameView;
    @Bind(R.id.medical_center_list_recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.map_rel)
    RelativeLayout mapRel;
    private OnFragmentInteractionListener mListener;
    private View mRootView;
    private MedicalCenterListAdapter adapter;
    /**
     * Kept across view recreation. When it is set, onCreateView skips the city request and reloads
     * the centers of the first city.
     */
    private GetCityListResponseModel cityListModel;
    private boolean isMapExpanded = true;
    /**
     * Holds the elements of the last non-empty center reply. onMapReady reads it, so it must be
     * filled before getMapAsync is called.
     */
    private List<MedicalCenterListResponseModel.Response> mCenterList = new ArrayList<>();
    /**
     * Reassigned on each getMapFragment call according to the API level.
     */
    private FragmentManager fragmentManager = null;


    public ScheduleMedicalMapFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment ScheduleMedicalMapFragment.
     */
    public static ScheduleMedicalMapFragment newInstance(String param1) {
        return new ScheduleMedicalMapFragment();
    }

    @OnClick(R.id.change_map_size)
    void changeMapSize() {
        isMapExpanded = !isMapExpanded;
    }

    @OnClick(R.id.location_search_card_view)
    void cityFieldClicked() {}

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API 23 and above the Context overload calls onAttachToContext, so this check keeps
        // this overload from calling it there.
        if (Build.VERSION.SDK_INT < 23) {
            onAttachToContext(activity);
        }
    }

    @Override
    @TargetApi(23)
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /*
     * Called when the Fragment is attached to its parent Activity.
     */
    protected void onAttachToContext(Context context) {
        // Assumes the context is an Activity. A host that does not implement the listener gets a
        // ClassCastException whose message names it.
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_schedule_medicals_map, container, false);
        ButterKnife.bind(this, mRootView);
        // On the first creation the cities are fetched. On a later creation with cities already
        // held, the first city is reloaded directly. A held but empty city list loads nothing.
        if (cityListModel == null) {
            callCityListApi();
        } else if (cityListModel.getResponse().size() != 0) {
            selectCityAndDisplayList(cityListModel.getResponse().get(0).getId(), cityListModel.getResponse().get(0).getName());
        }
        return mRootView;
    }

    private void callCityListApi() {
        // Without a network, a retry dialog opens. Its positive button runs this check again; any
        // other button pops the back stack. The button is matched by its enum name, ignoring case.
        if (Utilities.isNetworkAvailable(getActivity())) {
            DialogUtils.displayProgressDialog(getActivity(), "Fetching cities", false);
            // The result is not returned here. It arrives through one of the onEvent methods,
            // which also close this progress dialog.
            HdfcApiClient.getInstance(getActivity()).getCityList();
        } else {
            DialogUtils.retryDialog(getActivity(), getString(R.string.retry), getString(R.string.cancel), new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                    if (which.name().equalsIgnoreCase("POSITIVE")) {
                        callCityListApi();
                    } else {
                        getFragmentManager().popBackStack();
                    }
                }
            }, getString(R.string.no_internet), false);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
    }

    /**
     * Delivered by EventBus only while the fragment is registered. The model is stored so that
     * later view recreation can reuse it. For cities [A with id 5, B], the request uses 5 and "A".
     * An empty list only closes the progress dialog.
     */
    public void onEvent(GetCityListResponseModel model) {
        DialogUtils.cancelProgressDialog();
        this.cityListModel = model;
        if (cityListModel.getResponse().size() != 0) {
            selectCityAndDisplayList(cityListModel.getResponse().get(0).getId(), cityListModel.getResponse().get(0).getName());
        }
    }

    /**
     * id and cityName are final so the retry callbacks can repeat exactly this request. The stored
     * access token is sent after a "bearer " prefix.
     */
    private void selectCityAndDisplayList(final int id, final String cityName) {
        try {
            DialogUtils.displayProgressDialog(getActivity(), getString(R.string.please_wait), false);
            HdfcApiClient.getInstance(getActivity()).getAPIServiceEndPoint().getMedicalCenter(
                    "bearer " + SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(), id).enqueue(new Callback<MedicalCenterListResponseModel>() {
                @Override
                public void onResponse(Call<MedicalCenterListResponseModel> call, Response<MedicalCenterListResponseModel> response) {
                    DialogUtils.cancelProgressDialog();
                    if (response.isSuccessful()) {
                        populateMapandRecyclerView(response.body().getResponse(), cityName);
                    } else {
                        // A non-successful status is converted to an ErrorModel using Retrofit's
                        // converter. Its detail becomes the retry dialog's message.
                        try {
                            ErrorModel errorModel = (ErrorModel) HdfcApiClient.retrofit.responseBodyConverter(ErrorModel.class, ErrorModel.class.getAnnotations()).convert(response.errorBody());
                            DialogUtils.retryDialog(getActivity(), getString(R.string.retry), getString(R.string.cancel), new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                    // Positive repeats the request for the same city, and negative
                                    // pops the back stack. Any other action only dismisses the
                                    // dialog.
                                    if (which.equals(DialogAction.POSITIVE)) {
                                        selectCityAndDisplayList(id, cityName);
                                    } else if (which.equals(DialogAction.NEGATIVE)) {
                                        getFragmentManager().popBackStack();
                                    }
                                }
                            }, errorModel.getDetail(), false);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<MedicalCenterListResponseModel> call, Throwable t) {
                    // Reached when no HTTP response was received. The dialog shows a fixed
                    // message, and its buttons act as in the error case above.
                    DialogUtils.cancelProgressDialog();
                    DialogUtils.retryDialog(getActivity(), getString(R.string.retry), getString(R.string.cancel), new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            if (which.equals(DialogAction.POSITIVE)) {
                                selectCityAndDisplayList(id, cityName);
                            } else if (which.equals(DialogAction.NEGATIVE)) {
                                getFragmentManager().popBackStack();
                            }
                        }
                    }, getString(R.string.cant_fetch_medical_center), false);
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building or enqueuing the call are only logged.
            Logger.e(TAG, e.getMessage());
        }

    }

    /**
     * Reports failures of the city list request. Retry starts that request again, including its
     * network check; any other button pops the back stack.
     */
    public void onEvent(ErrorModel model) {
        DialogUtils.cancelProgressDialog();
        DialogUtils.retryDialog(getActivity(), getString(R.string.retry), getString(R.string.cancel), new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
                if (which.name().equalsIgnoreCase("POSITIVE")) {
                    callCityListApi();
                } else {
                    getFragmentManager().popBackStack();
                }
            }
        }, model.getDetail(), false);
    }

    private void populateMapandRecyclerView(List<MedicalCenterListResponseModel.Response> models, String cityName) {
        // An empty reply changes nothing, so the previously shown list, label and map stay as they
        // were.
        if (models.size() != 0) {
            recyclerView.setVisibility(View.VISIBLE);
            mapRel.setVisibility(View.VISIBLE);
            // The map gets weight 0.25 inside its parent, which must be a LinearLayout for these
            // params to apply.
            mapRel.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.25f));
            mCenterList.clear();
            mCenterList.addAll(models);
            this.cityNameView.setText(cityName);
            // The adapter receives the reply list itself, while mCenterList holds its own copy of
            // the elements.
            adapter = new MedicalCenterListAdapter(getActivity(), models);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
            // Called only after mCenterList is filled, so onMapReady always sees a non-empty list.
            getMapFragment().getMapAsync(this);
        }
    }

    private SupportMapFragment getMapFragment() {
        // Below API 21 the map fragment is looked up in this fragment's own manager; otherwise it
        // is looked up in the child manager. The result is cast to SupportMapFragment.
        fragmentManager = Build.VERSION.SDK_INT < 21 ?
                getFragmentManager() : getChildFragmentManager();
        return (SupportMapFragment) fragmentManager.findFragmentById(R.id.location_map_frame);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // Adds one marker per center, titled with its name. Latitude and longitude arrive as
        // strings and are parsed: for example "19.07" becomes 19.07, while a non-numeric string
        // throws NumberFormatException.
        for (int i = 0; i < mCenterList.size(); i++) {
            googleMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.defaultMarker())
                    .title(mCenterList.get(i).getName())
                    .position(new LatLng(Double.parseDouble(mCenterList.get(i).getLatitude()), Double.parseDouble(mCenterList.get(i).getLongitude()))));

        }
        // Centers the camera on the first center at zoom level 11.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(mCenterList.get(0).getLatitude()), Double.parseDouble(mCenterList.get(0).getLongitude())), 11));
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus rejects a second registration of the same subscriber, so the check guards
        // against registering twice when onResume runs more than once before onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // After this point, city list events posted while the fragment is stopped are not
        // delivered to it.
        EventBus.getDefault().unregister(this);
    }
}
