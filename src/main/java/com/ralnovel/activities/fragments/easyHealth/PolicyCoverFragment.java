/*
 * Lets the user choose a policy cover amount either by dragging a seek bar in steps of 25,000 or
 * by typing it. The typed text and the seek bar are kept in step with each other, and the amount
 * is checked against a minimum and a maximum that depends on age and plan. onCreate loads the plan
 * record by ApplicationId. On each resume, initialiseLayout sets the limits and listeners and then
 * initDbValue restores the stored amount, and that order matters because the restore clamps to the
 * maximum that initialiseLayout computed. A seek bar progress p stands for p * 25000 +
 * minPolicyCover. validFlag, which the text watcher keeps up to date, decides whether next saves
 * the amount and hands control to the host through OnFragmentInteractionListener.
 */
package com.ralnovel.activities.fragments.easyHealth;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.daogen.EHP_LifeAssuredDetail;
import com.ralnovel.activities.managers.productManager.EHP_PlanDetailsManager;
import com.ralnovel.activities.productUtils.productConstants.EAHT_Constants;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PolicyCoverFragment extends Fragment {

    public static final String TAG = "PolicyCoverFragment";

    private OnFragmentInteractionListener mListener;
    private View mRootView;
    @Bind(R.id.policy_cover_seek_bar)
    DiscreteSeekBar policyCoverSeekBar;
    @Bind(R.id.seek_bar_progress_text)
    EditText seekBarProgressText;
    @Bind(R.id.policy_cover_initial_value_text_view)
    TextView seekBarInitialValue;
    @Bind(R.id.policy_cover_final_value_text_view)
    TextView seekBarFinalValue;
    @Bind(R.id.policy_cover_error_text_view)
    TextView errorText;

    /**
     * Set only when the arguments carry ApplicationId, and it is passed on to
     * openMedicalQuestionsFragment.
     */
    private Long mApplicationId;

    /**
     * Amounts are kept as digit strings and parsed at each use. maxPolicyCover is replaced in
     * initialiseLayout whenever an age group is found.
     */
    private String minPolicyCover = "25000";
    private String maxPolicyCover = "500000";

    /**
     * False while the typed text fails any check, and only the accepted branch of the text watcher
     * sets it back to true.
     */
    private Boolean validFlag = true;

    /**
     * Replaced by the loaded record in onCreate, so an empty instance is used only when no
     * ApplicationId is given.
     */
    private EHP_LifeAssuredDetail mEHP_planDetails = new EHP_LifeAssuredDetail();

    /**
     * Restores a saved amount, or does nothing for null, empty or "0", which leaves the minimum
     * that initialiseLayout wrote. Setting the text also fires the text watcher, which recomputes
     * progress and validFlag.
     */
    private void initDbValue() {
        String policyCover = mEHP_planDetails.getInvestmentAmount();
        if (policyCover != null && !policyCover.isEmpty() && !policyCover.equalsIgnoreCase("0")) {
            if (Integer.parseInt(policyCover) > Integer.parseInt(maxPolicyCover)) {
                seekBarProgressText.setText(Utilities.numberInNumberFormat(maxPolicyCover));
                // A stored amount above the maximum is shown as the maximum. For example, with a
                // maximum of 500000 this gives progress (500000 - 25000) / 25000 = 19.
                policyCoverSeekBar.setProgress((Integer.parseInt(maxPolicyCover) - Integer.parseInt(minPolicyCover)) / 25000);
            } else {
                seekBarProgressText.setText(Utilities.numberInNumberFormat(policyCover));
                // Integer division rounds down to a step. For example, 160000 gives progress
                // 135000 / 25000 = 5.
                policyCoverSeekBar.setProgress((Integer.parseInt(policyCover) - Integer.parseInt(minPolicyCover)) / 25000);
            }
        }
    }

    private void initialiseLayout() {

        seekBarInitialValue.setText(Utilities.numberFormat(minPolicyCover));
        seekBarFinalValue.setText(Utilities.numberFormat(maxPolicyCover));

        seekBarProgressText.setText(Utilities.numberFormat(minPolicyCover));

        policyCoverSeekBar.setThumbColor(Utilities.getColor(getActivity(), R.color.primary_blue), Utilities.getColor(getActivity(), R.color.primary_blue));
        policyCoverSeekBar.setScrubberColor(Utilities.getColor(getActivity(), R.color.primary_blue));

        int clientAge = Utilities.calculateAge(mEHP_planDetails.getDob());
        // Uppercased so that it matches the keys of the plan limit table.
        String planOption = mEHP_planDetails.getPlanOptions().toUpperCase();

        String ageGroup = EAHT_Constants.getAgeGroup(clientAge);

        // An empty age group keeps the default maximum of 500000 and shows a message instead.
        if (!ageGroup.isEmpty()) {
            // The limit counts units of 100,000, which the L label shows. Capping it at 5 keeps
            // the maximum at or below 500000.
            int maxPc = EAHT_Constants.EASY_HEALTH_INVESTMENT_PLAN_LIMIT.get(ageGroup).get(planOption).intValue();

            if (maxPc > 5) {
                maxPc = 5;
            }

            seekBarFinalValue.setText(maxPc + " L");

            policyCoverSeekBar.setMin(0);
            // The step count runs from the minimum up to the maximum. For example, maxPc 3 gives
            // 300000 / 25000 - 25000 / 25000 = 11, and progress 11 maps back to 11 * 25000 + 25000
            // = 300000.
            policyCoverSeekBar.setMax(maxPc * 100000 / 25000 - Integer.parseInt(minPolicyCover) / 25000);

            // The text watcher's upper bound reads this value, so it must match the seek bar
            // maximum set above.
            maxPolicyCover = String.valueOf(maxPc * 100000);
        } else {
            DialogUtils.displayMessage(getActivity(), "Could not fetch age from DB");
        }

        policyCoverSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // Progress changes made in code, by the text watcher or initDbValue, do not
                // rewrite the text, so the watcher and the seek bar cannot keep setting each
                // other.
                if (fromUser) {
                    int totalValue = seekBar.getProgress() * 25000 + Integer.parseInt(minPolicyCover);
                    seekBarProgressText.setText(Utilities.numberInNumberFormat(String.valueOf(totalValue)));
                }
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });

        policyCoverSeekBar.setNumericTransformer(new DiscreteSeekBar.NumericTransformer() {
            @Override
            public int transform(int value) {
                // Maps progress to the amount shown in the seek bar bubble, formatting it and then
                // turning it back into a plain number. For example, value 3 becomes 3 * 25000 +
                // 25000 = 100000.
                return Integer.parseInt(Utilities.formattedValueToAmount(
                        Utilities.numberInNumberFormat(
                                String.valueOf(value * 25000 + Integer.parseInt(minPolicyCover)))));
            }
        });


        seekBarProgressText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    // Cleared before the checks, so every rejecting branch leaves the next button
                    // inert.
                    validFlag = false;
                    // Commas are stripped because this field holds formatted amounts.
                    String s = editable.toString().trim().replace(",", "");
                    if (s.isEmpty()) {
                        policyCoverSeekBar.setProgress(0);
                        errorText.setText("Please select policy cover amount");
                        errorText.setVisibility(View.VISIBLE);
                    } else {
                        s = Utilities.formattedValueToAmount(s);
                        // Input that is not a whole number within the int range (a lone "."
                        // included) is rejected before parsing.
                        if (!isWholeAmount(s)) {
                            policyCoverSeekBar.setProgress(0);
                            errorText.setText("Please select valid amount");
                            errorText.setVisibility(View.VISIBLE);
                        } else if (Integer.parseInt(s) < Integer.parseInt(minPolicyCover)) {
                            policyCoverSeekBar.setProgress(0);
                            errorText.setText("Policy cover should not be lesser than " + Utilities.numberFormat(minPolicyCover));
                            errorText.setVisibility(View.VISIBLE);
                        } else if (Integer.parseInt(s) > Integer.parseInt(maxPolicyCover)) {
                            // Amounts above the maximum pin the seek bar to its last step and stay
                            // invalid.
                            policyCoverSeekBar.setProgress((Integer.parseInt(maxPolicyCover) - Integer.parseInt(minPolicyCover)) / 25000);
                            errorText.setText("Policy cover should not be greater than " + Utilities.numberFormat(maxPolicyCover));
                            errorText.setVisibility(View.VISIBLE);
                        } else {
                            Logger.d(TAG, s + " " + String.valueOf((Integer.parseInt(s) - Integer.parseInt(minPolicyCover)) / 25000));
                            validFlag = true;
                            // Typed amounts between steps are accepted as typed, while the seek
                            // bar rounds down. For example, 80000 sets progress (80000 - 25000) /
                            // 25000 = 2.
                            policyCoverSeekBar.setProgress((Integer.parseInt(s) - Integer.parseInt(minPolicyCover)) / 25000);
                            errorText.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

    }

    /**
     * Returns true only when Integer.parseInt accepts the string, meaning an optional sign
     * followed by digits that fit in an int. A negative value passes here and is then rejected as
     * below the minimum.
     */
    private static boolean isWholeAmount(String s) {
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Saves the typed text rather than the seek bar position, so an off-step amount is stored
     * unchanged. Empty text skips the save.
     */
    private void insertIntoDb() {
        String totalValue = seekBarProgressText.getText().toString().replace(",", "");
        if (totalValue != null && !totalValue.isEmpty())
            mEHP_planDetails.setInvestmentAmount(Utilities.formattedValueToAmount(totalValue));
        else return;
        EHP_PlanDetailsManager.insertOrReplace(getActivity(), mEHP_planDetails);
    }

    public PolicyCoverFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API 23 the Activity overload calls onAttachToContext, and the Context overload
        // below calls it too.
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

    protected void onAttachToContext(Context context) {
        // The host must be an Activity that implements OnFragmentInteractionListener, or attaching
        // throws ClassCastException with a message naming the host.
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @OnClick({R.id.back_button, R.id.next_button})
    void onButtonClicked(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                mListener.onBackPressed();
                break;
            case R.id.next_button:
                // When the input is invalid, next does nothing and the error text already shown
                // explains why.
                if (validFlag) {
                    // Saving comes before navigation, so the next screen finds the chosen amount
                    // in storage.
                    insertIntoDb();
                    mListener.openMedicalQuestionsFragment(mApplicationId);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("ApplicationId")) {
            mApplicationId = getArguments().getLong("ApplicationId");
            mEHP_planDetails = EHP_PlanDetailsManager.load(getActivity(), mApplicationId);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_policy_cover, container, false);
        // After this call the bound view fields are set and initialiseLayout can use them.
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, so the host is not kept after the fragment leaves it.
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mListener.onToolbarText(getString(R.string.policy_cover));
        // Runs on every resume and resets the text to the minimum, and initDbValue then overwrites
        // it with any saved amount.
        initialiseLayout();
        initDbValue();
    }

    /**
     * Callbacks the host Activity provides for navigation and the toolbar title.
     */
    public interface OnFragmentInteractionListener {

        void openMedicalQuestionsFragment(long mUniqueSyncId);

        void onBackPressed();

        void onToolbarText(String text);
    }

}
