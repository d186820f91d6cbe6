/*
 * Lets the user choose a state and a city from branch data kept on the device, or ask for the
 * current location, and passes the choice to the host activity through
 * OnFragmentInteractionListener. When the view is first created, checkData either starts a network
 * request with a progress dialog or, offline, fills defaults from stored data. A StateModel list
 * arriving through onEvent starts a save task, and its "done" result runs initValues. Each edit
 * text opens a list dialog whose callback writes the chosen text and sets citySelected or
 * stateSelected. The event bus registration is made in onResume and removed in onDestroyView.
 */
package com.ralnovel.activities.fragments.locationSelection;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.asynctask.AsyncTaskBranchListEvent;
import com.ralnovel.activities.activities.asynctask.BranchListListener;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.daogen.Branch;
import com.ralnovel.activities.managers.BranchManager;
import com.ralnovel.activities.models.branch.StateModel;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;
import com.ralnovel.activities.utils.views.SohoGothicEditText;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class LocationSelectionFragment extends Fragment implements BranchListListener {

    public static final String TAG = LocationSelectionFragment.class.getSimpleName();
    /**
     * Kept so onDestroy can cancel a save still running when the fragment goes away.
     */
    AsyncTask asyncTaskBranchListEvent;
    Context mContext;
    @Bind(R.id.city_container)
    TextInputLayout cityContainer;
    @Bind(R.id.state_container)
    TextInputLayout stateContainer;
    /**
     * City and State Selection
     */
    @Bind(R.id.current_city_edit_text)
    SohoGothicEditText myCity;
    @Bind(R.id.current_state_edit_text)
    SohoGothicEditText myState;
    View mRootView;
    /**
     * Selection state flags
     */
    private boolean citySelected = false;
    private boolean stateSelected = false;
    /**
     * Cities of the state now in myState; callbackState rebuilds it whenever a different state is
     * picked, and selectCity fills it only while it is null.
     */
    private String[] city;
    private List<Branch> mBranchData;
    private OnFragmentInteractionListener mListener;
    private String[] states;
    /**
     * Stops checkData from running again if onViewCreated is called again on the same instance.
     */
    boolean isAlreadyLoaded = false;
    /**
     * Callback for the user selected state.
     */
    private MaterialDialog.ListCallback callbackState = new MaterialDialog.ListCallback() {
        @Override
        public void onSelection(MaterialDialog dialog, View view, int position, CharSequence text) {

            // Picking the state already shown skips this block, so the chosen city and the cached
            // city list stay as they were.
            if (!myState.getText().toString().equalsIgnoreCase(text.toString())) {
                Logger.i(TAG, "onSelection " + position);
                // A new state makes the old city invalid, so the city is cleared and marked
                // unselected before the new list is loaded.
                myCity.setText("");
                citySelected = false;
                // The position indexes states, so the dialog must list exactly that array in the
                // same order.
                myState.setText(states[position]);

                if (!myState.getText().toString().isEmpty()) {
                    myCity.setEnabled(true);

                    city = Utilities.listToArray((ArrayList<String>) BranchManager.getCities(getActivity(), myState.getText().toString()));

                } else {
                    myCity.setEnabled(false);
                }
            }
            stateSelected = true;
            dialog.dismiss();
        }
    };
    /**
     * Callback for the user selected city.
     */
    private MaterialDialog.ListCallback callbackCity = new MaterialDialog.ListCallback() {
        @Override
        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
            Logger.i(TAG, "onSelection " + which);
            // which indexes city, the same array that selectCity passed to the list dialog.
            myCity.setText(city[which]);
            citySelected = true;
            dialog.dismiss();
        }
    };
    ProceedToRetry callback = new ProceedToRetry() {
        @Override
        public void onCancel() {
            // Cancelling the retry dialog leaves the screen, since nothing can be chosen without
            // branch data.
            getActivity().onBackPressed();
        }

        @Override
        public void onRetry() {
            checkData();
        }
    };

    /**
     * Online, it shows a progress dialog and asks the API client for states and cities. Offline,
     * it uses the branch list saved earlier and fills defaults only if the user has chosen neither
     * field yet. With no saved list, it shows a retry dialog whose retry calls this method again.
     */
    private void checkData() {
        if (Utilities.isNetworkAvailable(getActivity())) {
            DialogUtils.displayProgressDialog(getActivity(), getResources().getString(R.string.please_wait), false);
            HdfcApiClient.getInstance(getActivity()).getStatesAndCities();
        } else {
            if (SharedPreferenceUtils.getInstance(getActivity()).isBranchListFetched()) {
                if (!stateSelected && !citySelected) {
                    initValues();
                }
            } else {
                DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet), callback, false);
            }

        }
    }

    /**
     * Reloads states from the local store and preselects a default state and city. If
     * setDefaultState finds no match, it returns early, so the fields stay empty and the city
     * field stays disabled unless a state was already chosen.
     */
    private void initValues() {
        mBranchData = BranchManager.loadAll(getActivity());

        states = Utilities.listToArray((ArrayList<String>) BranchManager.getStates(getActivity()));


        if (!stateSelected) {
            myCity.setEnabled(false);
        }

        // For states ["Goa", "maharashtra"], setDefaultState returns "maharashtra", so that text
        // is shown and the city field is enabled.
        if (states.length != 0 && !setDefaultState(states).isEmpty()) {
            myState.setText(setDefaultState(states));
            stateSelected = true;
            myCity.setEnabled(true);

        } else {
            return;
        }
        String state = myState.getText().toString();
        if (!TextUtils.isEmpty(state)) {
            city = Utilities.listToArray((ArrayList<String>) BranchManager.getCities(getActivity(), state));
        }
        // A state with no cities leaves myCity untouched and citySelected unchanged.
        if (city == null || city.length == 0) {
            return;
        }
        String defaultCity = setDefaultCity(city);
        if (!TextUtils.isEmpty(defaultCity)) {
            citySelected = true;
            myCity.setText(defaultCity);
        } else {
            citySelected = true;
            myCity.setText(city[0]);
        }


    }


    /**
     * The state container is checked first, so at most one field is reported per call, and the
     * city is checked only after the state passes.
     */
    private boolean validate() {
        if (Utilities.nullCheck(stateContainer, Utilities.getString(getActivity(), R.string.state))) {
            return false;
        } else if (Utilities.nullCheck(cityContainer, Utilities.getString(getActivity(), R.string.city))) {
            return false;
        }
        return true;
    }


    /**
     * Button click to get the list of Branches based on State and City.
     */
    @OnClick(R.id.nearest_branches_button)
    void branchesList() {
        if (validate()) {
            mListener.onLocationListFragmentCall(myState.getText().toString(), myCity.getText().toString(), false);
        }
    }


    @OnClick(R.id.current_location_card_view)
    void locationCardViewClick() {
        // Null state and city with the flag set to true tell the host to use the device location
        // rather than a chosen place.
        mListener.onLocationListFragmentCall(null, null, true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The Activity overload forwards only below SDK 23, while the Context overload below
        // forwards on every call.
        if (Build.VERSION.SDK_INT < 23) {
            onAttachToContext(activity);


        }
    }


    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);


    }

    /**
     * Here we ensure that the Activities containing this Fragment
     * implement its callbacks.
     */
    protected void onAttachToContext(Context context) {
        this.mContext = context;
        // The cast expects the context to be an Activity, and a host without the listener
        // interface fails at attach time with a message naming that host.
        Activity activity = (Activity) mContext;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");


        }
    }

    @Override
    public void onBranchListSaveTaskFinished(String result) {
        DialogUtils.cancelProgressDialog();
        // Only the result "done", in any letter case, refreshes the fields; null or any other
        // value just closes the progress dialog.
        if (result != null) {
            if (result.equalsIgnoreCase("done")) {
                initValues();
            }
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        AnalyticManager.trackScreen(getString(R.string.branch_locator));

        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_location_selection, container, false);

        ButterKnife.bind(this, mRootView);
        // Each watcher clears the error on its own container as soon as the user's text changes.
        myState.addTextChangedListener(new MyTextWatcher(stateContainer));
        myCity.addTextChangedListener(new MyTextWatcher(cityContainer));
        return mRootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (asyncTaskBranchListEvent != null) {
            asyncTaskBranchListEvent.cancel(true);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here, with registration in onResume, means no list can arrive while no
        // view exists to fill.
        EventBus.getDefault().unregister(this);


    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    public void onError(ErrorModel errorModel) {
        onError(errorModel.getDetail());
    }

    /**
     * When a branch list was saved before, the error only closes the progress dialog and the
     * stored data is kept; otherwise the retry dialog shows the message.
     */
    public void onError(String errorModel) {
        DialogUtils.cancelProgressDialog();

        if (!SharedPreferenceUtils.getInstance(getActivity()).isBranchListFetched()) {

            DialogUtils.retryDialogBox(getActivity(), errorModel, callback, false);
        }


    }

    /**
     * The list is handed to a save task with this fragment as listener, so
     * onBranchListSaveTaskFinished runs when saving ends.
     */
    public void onEvent(List<StateModel> statesModels) {
        asyncTaskBranchListEvent = new AsyncTaskBranchListEvent(getActivity(), this, statesModels).execute();
    }

    @Override
    public void onResume() {

        super.onResume();

        // mListener is set during attach, so this call needs the fragment to be attached to a host
        // that implements the interface.
        mListener.onToolbarText(getString(R.string.branch_locator));
        /**
         * Register on the event bus to receive the states and cities data.
         */
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onTaskStarted() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A restored state skips the load, and the flag blocks a second load on the same instance.
        if (savedInstanceState == null) {
            if (!isAlreadyLoaded) {
                isAlreadyLoaded = true;
                checkData();
            }
        }
    }

    /**
     * Click on the city field
     */
    @OnClick(R.id.current_city_edit_text)
    void selectCity() {
        // Until a branch list has been saved, a tap on either field starts a load instead of
        // opening a list.
        if (!SharedPreferenceUtils.getInstance(getActivity()).isBranchListFetched()) {
            checkData();
        } else {
            if (city == null) {
                city = Utilities.listToArray((ArrayList<String>) BranchManager.getCities(getActivity(), myState.getText().toString()));
            }
            DialogUtils.listPopUp(getActivity(), city, true, callbackCity);
        }
    }

    /**
     * Click on the state field
     */
    @OnClick(R.id.current_state_edit_text)
    void selectState() {
        if (!SharedPreferenceUtils.getInstance(getActivity()).isBranchListFetched()) {
            checkData();
        } else {
            if (states == null) {
                states = Utilities.listToArray((ArrayList<String>) BranchManager.getStates(getActivity()));
            }
            DialogUtils.listPopUp(getActivity(), states, true, callbackState);
        }
    }

    /**
     * Compares without regard to case and returns the array's own spelling, so ["Pune", "MUMBAI"]
     * gives "MUMBAI"; with no match, or an empty array, it returns "".
     */
    public String setDefaultCity(String[] citys) {
        for (int i = 0; i < citys.length; i++) {
            String city = citys[i];
            if (city.equalsIgnoreCase("Mumbai")) {
                return city;
            }
        }
        return "";
    }

    /**
     * Works like setDefaultCity, matching "Maharashtra" in any case and returning "" when nothing
     * matches.
     */
    public String setDefaultState(String[] states) {
        for (int i = 0; i < states.length; i++) {
            String state = states[i];
            if (state.equalsIgnoreCase("Maharashtra")) {
                return state;
            }
        }
        return "";
    }

    class MyTextWatcher implements TextWatcher {

        private TextInputLayout view;

        private MyTextWatcher(TextInputLayout view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
        }

        /**
         * Clears the error text, and when the layout has exactly two children, hides the one at
         * index 1.
         */
        public void afterTextChanged(Editable editable) {
            view.setError(null);
            if (view.getChildCount() == 2) {
                view.getChildAt(1).setVisibility(View.GONE);
            }
        }

    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        public void onLocationListFragmentCall(String textState, String textCity, boolean isCurrentLocation);

        public void onToolbarText(String text);
    }
}
