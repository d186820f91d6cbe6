/*
 * Lets the user edit how a policy's money is split across eight funds, and saves the split once
 * the percentages add up to 100. newInstance passes the application id and a map of current
 * percentages keyed by fund name. onCreate reads them and loads the policy record, and
 * onCreateView copies the map into the edit fields. One TextWatcher cleans up each field's text
 * and recomputes total; doneClicked checks that total, then writes the values into the map, the
 * policy record and the database and hands the map to the host activity. Info icons open a dialog
 * describing each fund.
 */
package com.ralnovel.activities.fragments.c2IFragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.daogen.C2I_PolicyPersonalDetails;
import com.ralnovel.activities.managers.productManager.C2I_PolicyPersonalDetailsManager;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.views.SohoGothicEditText;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import java.util.HashMap;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link C2IEditFundAllocationFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class C2IEditFundAllocationFragment extends Fragment {

    public static final String TAG = C2IEditFundAllocationFragment.class.getName();
    @Bind(R.id.equity_edit)
    SohoGothicEditText equityEditText;
    @Bind(R.id.diversified_edit)
    SohoGothicEditText diversifiedEditText;
    @Bind(R.id.blue_edit)
    SohoGothicEditText blueEditText;
    @Bind(R.id.opportunities_edit)
    SohoGothicEditText opportunitiesEditText;
    @Bind(R.id.balanced_edit)
    SohoGothicEditText balancedEditText;
    @Bind(R.id.bond_edit)
    SohoGothicEditText bondEditText;
    @Bind(R.id.income_edit)
    SohoGothicEditText incomeEditText;
    @Bind(R.id.conservative_edit)
    SohoGothicEditText conservativeEditText;
    @Bind(R.id.total_percentage_value)
    SohoGothicTextView totalPercentageValue;
    @Bind(R.id.done_button)
    Button doneButton;

    private OnFragmentInteractionListener mListener;
    /**
     * Sum of the eight fields from the last successful calculation; doneClicked relies on this
     * value rather than adding the fields again.
     */
    private int total = 0;
    private Long mApplicationId;
    private View mRootView;
    /**
     * Fund percentages keyed by names such as "equity_fund"; onCreate replaces it with the map
     * from the arguments, and doneClicked updates it in place.
     */
    private HashMap<String, Integer> mAllocation = new HashMap<>();
    /**
     * Policy record loaded by application id in onCreate and written back when the user confirms.
     */
    private C2I_PolicyPersonalDetails c2I_policyPersonalDetails;

    /**
     * Parses all eight fields and adds them; for example, 20+10+10+10+20+10+10+10 = 100 is shown
     * in grey, while a sum of 90 is shown in red. If any field is not a parsable integer, the
     * exception is logged and both total and the displayed value keep their previous state.
     */
    private void calculateTotalAndSet() {

        try {
            total = Integer.valueOf(equityEditText.getText().toString())
                    + Integer.valueOf(diversifiedEditText.getText().toString())
                    + Integer.valueOf(blueEditText.getText().toString())
                    + Integer.valueOf(opportunitiesEditText.getText().toString())
                    + Integer.valueOf(balancedEditText.getText().toString())
                    + Integer.valueOf(bondEditText.getText().toString())
                    + Integer.valueOf(incomeEditText.getText().toString())
                    + Integer.valueOf(conservativeEditText.getText().toString());
            totalPercentageValue.setText(String.valueOf(total));
            if (total != 100) {
                totalPercentageValue.setTextColor(getActivity().getResources().getColor(R.color.red));
            } else {
                totalPercentageValue.setTextColor(getActivity().getResources().getColor(R.color.grey));

            }
        } catch (Exception e) {
            Logger.d(TAG, e.toString());
        }

    }

    private TextWatcher fundAllocationWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // An emptied field gets a "0" inserted. That edit runs this watcher again, and the
            // nested call sees "0" and does the recalculation.
            if (s.toString().isEmpty()) {
                s.insert(0, "0");
                return;
            } else if (s.toString().length() > 1 && s.charAt(0) == '0') {
                // Strips leading zeros: "007" parses to 7 and becomes "7". The replace runs this
                // watcher again, which takes the last branch and recalculates.
                int value = Integer.parseInt(s.toString());
                s.replace(0, s.length(), String.valueOf(value));
            } else {
                calculateTotalAndSet();
            }
        }
    };

    public C2IEditFundAllocationFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param applicationId id of the application to edit
     * @param hashMap       current fund allocations keyed by fund
     * @return A new instance of fragment C2IEditFundAllocationFragment.
     */
    public static C2IEditFundAllocationFragment newInstance(Long applicationId, HashMap hashMap) {
        C2IEditFundAllocationFragment fragment = new C2IEditFundAllocationFragment();
        Bundle args = new Bundle();
        // putLong takes a primitive long, so the caller must pass a non-null applicationId.
        args.putLong("ApplicationId", applicationId);
        args.putSerializable("allocations", hashMap);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the activity does not implement the listener, the cast failure is rethrown as a
        // RuntimeException naming the activity.
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getLong returns 0 when the key is absent.
            mApplicationId = getArguments().getLong("ApplicationId");
            // The map must hold all eight fund keys that onCreateView and doneClicked read.
            mAllocation = (HashMap<String, Integer>) getArguments().getSerializable("allocations");
        }
        // Loads the policy record for the id once, so doneClicked changes this instance and saves
        // it back.
        c2I_policyPersonalDetails = C2I_PolicyPersonalDetailsManager.load(getActivity(), mApplicationId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_c2i_edit_fund_allocation, container, false);
        ButterKnife.bind(this, mRootView);

        // Every fund key must be present, because intValue is called on each entry taken from the
        // map.
        equityEditText.setText(String.valueOf(mAllocation.get("equity_fund").intValue()));
        diversifiedEditText.setText(String.valueOf(mAllocation.get("diversified_fund").intValue()));
        blueEditText.setText(String.valueOf(mAllocation.get("blue_fund").intValue()));
        opportunitiesEditText.setText(String.valueOf(mAllocation.get("opportunities_fund").intValue()));
        balancedEditText.setText(String.valueOf(mAllocation.get("balanced_fund").intValue()));
        bondEditText.setText(String.valueOf(mAllocation.get("bond_fund").intValue()));
        incomeEditText.setText(String.valueOf(mAllocation.get("income_fund").intValue()));
        conservativeEditText.setText(String.valueOf(mAllocation.get("conservative_fund").intValue()));

        // Sets the first total and colour directly, because the watchers are attached only after
        // these setText calls and so do not fire for them.
        calculateTotalAndSet();

        // One watcher instance is shared by all eight fields; it recalculates from all of them, so
        // it never needs to know which field changed.
        equityEditText.addTextChangedListener(fundAllocationWatcher);
        diversifiedEditText.addTextChangedListener(fundAllocationWatcher);
        blueEditText.addTextChangedListener(fundAllocationWatcher);
        opportunitiesEditText.addTextChangedListener(fundAllocationWatcher);
        balancedEditText.addTextChangedListener(fundAllocationWatcher);
        bondEditText.addTextChangedListener(fundAllocationWatcher);
        incomeEditText.addTextChangedListener(fundAllocationWatcher);
        conservativeEditText.addTextChangedListener(fundAllocationWatcher);

        return mRootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment no longer reaches the activity after detach; doneClicked checks
        // for null before using it.
        mListener = null;
    }

    @OnClick(R.id.equity_info_img)
    void equityInfoDialogBox() {
        // Shows the fund's title and description strings with the info icon in the blue icon
        // colour; the seven handlers below differ only in their strings.
        Utilities.displayInfoDialogBox(getActivity(), getString(R.string.equity_plus), getString(R.string.equity_fund_info), Utilities.getString(getActivity(), R.string.info_icon), R.color.blue_icon_color);
    }

    @OnClick(R.id.diversified_info_img)
    void diversifiedInfoDialogBox() {
        Utilities.displayInfoDialogBox(getActivity(), getString(R.string.diversified_equity_fund), getString(R.string.diversified_fund_info), Utilities.getString(getActivity(), R.string.info_icon), R.color.blue_icon_color);
    }

    @OnClick(R.id.blue_info_img)
    void bluechipInfoDialogBox() {
        Utilities.displayInfoDialogBox(getActivity(), getString(R.string.blue_chip_fund), getString(R.string.blue_chip_fund_info), Utilities.getString(getActivity(), R.string.info_icon), R.color.blue_icon_color);
    }

    @OnClick(R.id.opportunities_info_img)
    void opportunitiesInfoDialogBox() {
        Utilities.displayInfoDialogBox(getActivity(), getString(R.string.opportunities_fund), getString(R.string.opportunities_fund_info), Utilities.getString(getActivity(), R.string.info_icon), R.color.blue_icon_color);
    }

    @OnClick(R.id.balanced_info_img)
    void balancedInfoDialogBox() {
        Utilities.displayInfoDialogBox(getActivity(), getString(R.string.balanced_fund), getString(R.string.balanced_fund_info), Utilities.getString(getActivity(), R.string.info_icon), R.color.blue_icon_color);
    }

    @OnClick(R.id.bond_info_img)
    void bondInfoDialogBox() {
        Utilities.displayInfoDialogBox(getActivity(), getString(R.string.bond_fund), getString(R.string.bond_fund_info), Utilities.getString(getActivity(), R.string.info_icon), R.color.blue_icon_color);
    }

    @OnClick(R.id.income_info_img)
    void incomeInfoDialogBox() {
        Utilities.displayInfoDialogBox(getActivity(), getString(R.string.income_fund), getString(R.string.income_fund_info), Utilities.getString(getActivity(), R.string.info_icon), R.color.blue_icon_color);
    }

    @OnClick(R.id.conservative_info_img)
    void conservativeInfoDialogBox() {
        Utilities.displayInfoDialogBox(getActivity(), getString(R.string.conservative_fund), getString(R.string.conservative_fund_info), Utilities.getString(getActivity(), R.string.info_icon), R.color.blue_icon_color);
    }

    @OnClick(R.id.done_button)
    public void doneClicked() {

        // The keyboard is hidden whether or not the total is valid.
        Utilities.hideKeyboard(getActivity());
        // Uses total from the last calculation; with a total of 90, the toast is shown and nothing
        // is saved.
        if (total != 100) {
            Toast.makeText(getActivity(), "Your total percentage should be 100%", Toast.LENGTH_SHORT).show();
        } else {
            // The fields are parsed again rather than reused from the last calculation, and the
            // map from the arguments is updated in place.
            mAllocation.put("equity_fund", Integer.valueOf(equityEditText.getText().toString()));
            mAllocation.put("diversified_fund", Integer.valueOf(diversifiedEditText.getText().toString()));
            mAllocation.put("blue_fund", Integer.valueOf(blueEditText.getText().toString()));
            mAllocation.put("opportunities_fund", Integer.valueOf(opportunitiesEditText.getText().toString()));
            mAllocation.put("balanced_fund", Integer.valueOf(balancedEditText.getText().toString()));
            mAllocation.put("bond_fund", Integer.valueOf(bondEditText.getText().toString()));
            mAllocation.put("income_fund", Integer.valueOf(incomeEditText.getText().toString()));
            mAllocation.put("conservative_fund", Integer.valueOf(conservativeEditText.getText().toString()));

            // The record stores each percentage as a string, so 20 becomes "20".
            c2I_policyPersonalDetails.setEquityFundAllocation(String.valueOf(mAllocation.get("equity_fund")));
            c2I_policyPersonalDetails.setBlueChipFundAllocation(String.valueOf(mAllocation.get("blue_fund")));
            c2I_policyPersonalDetails.setDiversifiedFundAllocation(String.valueOf(mAllocation.get("diversified_fund")));
            c2I_policyPersonalDetails.setOpportunitiesFundAllocation(String.valueOf(mAllocation.get("opportunities_fund")));
            c2I_policyPersonalDetails.setBalancedFundAllocation(String.valueOf(mAllocation.get("balanced_fund")));
            c2I_policyPersonalDetails.setBondFundAllocation(String.valueOf(mAllocation.get("bond_fund")));
            c2I_policyPersonalDetails.setIncomeFundAllocation(String.valueOf(mAllocation.get("income_fund")));
            c2I_policyPersonalDetails.setConservativeFundAllocation(String.valueOf(mAllocation.get("conservative_fund")));

            // The record is written to the database before the host is told, even when no listener
            // is attached.
            C2I_PolicyPersonalDetailsManager.insertOrReplace(getActivity(), c2I_policyPersonalDetails);

            if (mListener != null) {
                // Marks in preferences that the allocation was set, then hands over the updated
                // map and navigates back; all three steps happen only while a listener is
                // attached.
                SharedPreferenceUtils.getInstance(getActivity()).setFundAllocationFlag(true);
                mListener.updateAllocationAndMoveBack(mAllocation);
                mListener.onBackPress();
            }
        }

    }

    /**
     * Implemented by the host activity: updateAllocationAndMoveBack receives the saved
     * percentages, and onBackPress is called right after it.
     */
    public interface OnFragmentInteractionListener {
        void updateAllocationAndMoveBack(HashMap<String, Integer> hashMap);

        void onBackPress();
    }

}
