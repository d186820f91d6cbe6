/*
 * Builds the pages of a ViewPager, one page per letter in planOptions. Each page describes a
 * health plan option and shows its premium line and a buy button. instantiateItem maps the letters
 * A to G onto slots 6 to 0, picks the description, hides the benefit rows that option lacks, and
 * reads the premium at index SIZE minus the slot. Each slot's premium TextView is kept in
 * premiumTextView, so updateTextView can rewrite amounts without rebuilding pages. Buy taps go
 * back to the owning PolicyPremiumFragment through OnFragmentInteractionListener, and benefit taps
 * open info dialogs.
 */
package com.ralnovel.activities.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;

import com.ralnovel.activities.fragments.easyHealth.PolicyPremiumFragment;
import com.ralnovel.activities.utils.Utilities;

public class EasyHealthOptionsPagerAdapter extends PagerAdapter {

    private static final String TAG = "EasyHealthOptionsPagerAdapter";

    /**
     * The highest slot number. Premium arrays are read at index SIZE minus slot, so they need SIZE
     * + 1 = 7 entries for every option to have a value.
     */
    private static final int SIZE = 6;

    private Context mContext;
    private OnFragmentInteractionListener mListener;
    /**
     * Index 0 holds option A's premium and index SIZE holds option G's, because the slot order is
     * reversed.
     */
    private Long[] mTotalPremiumValueList;
    /**
     * One character per page, in page order; its length is the page count.
     */
    private String planOptions;
    /**
     * One cell per slot 0..SIZE, filled as pages are built. Cells for pages never built stay null,
     * and updateTextView skips them.
     */
    private TextView[] premiumTextView = new TextView[SIZE + 1];

    private String mPremiumFrequency;


    /**
     * The fragment supplies the Context through getActivity() and is also the buy-click listener.
     * It must therefore implement OnFragmentInteractionListener and be attached to an activity
     * when this runs.
     */
    public EasyHealthOptionsPagerAdapter(PolicyPremiumFragment policyPremiumFragment,
                                         String planOptions, Long[] totalpremiumValueList, String premiumFrequency) {
        this.mContext = policyPremiumFragment.getActivity();
        this.mTotalPremiumValueList = totalpremiumValueList;
        this.planOptions = planOptions;
        this.mPremiumFrequency = premiumFrequency;
        this.mListener = policyPremiumFragment;
    }

    /**
     * Inflates one page, fills it for the letter at this pager position and adds it to the
     * container. It returns the page view itself as the key that isViewFromObject compares
     * against.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.option_container_layout,
                container, false);

        CardView cardView = (CardView) layout.findViewById(R.id.planCard);
        // Binding here points this page's three benefit buttons at this adapter's handlers.
        ButterKnife.bind(this, layout);

        // Plan options "A".."G" map to page slots 6..0
        int pos = -1;
        String planOption = getPlanOption(position);
        switch (planOption) {
            case "A":
                pos = 6;
                break;
            case "B":
                pos = 5;
                break;
            case "C":
                pos = 4;
                break;
            case "D":
                pos = 3;
                break;
            case "E":
                pos = 2;
                break;
            case "F":
                pos = 1;
                break;
            case "G":
                pos = 0;
                break;
        }
        // A letter outside A..G leaves pos at -1 and falls through to default. The page is still
        // added, but none of its texts, visibility changes or buy listener are set.
        switch (pos) {

            // Option G hides no benefit rows and reads its premium at index SIZE - 0 = 6. Every
            // premium line reads as frequency, premium label, rupee sign, the rounded amount
            // formatted by Utilities.INRFormat, then the taxes note.
            case 0:
                ((TextView) layout.findViewById(R.id.plan_option_desc_text)).setText(R.string
                        .plan_option_g_desc_text);
                ((TextView) layout.findViewById(R.id.premium_amount_info_tv)).setText(
                        mPremiumFrequency + " " + mContext.getString(R.string.premium_label) + " " + mContext.getString(R
                                .string.rupee) + " " + Utilities.INRFormat(String.valueOf(Math.round(mTotalPremiumValueList
                                [SIZE].longValue()))) + " " + mContext.getString(R.string.including_taxes_and_levies_as_applicable));
                layout.findViewById(R.id.buy_button).setOnClickListener(new
                        EasyHealthOptionsPagerAdapter.BuyButtonClickListener(pos));
                premiumTextView[pos] = (TextView) layout.findViewById(R.id.premium_amount_info_tv);
                break;
            // Option F hides the surgical benefit row and the second plus sign, and reads its
            // premium at index SIZE - 1 = 5.
            case 1:
                ((TextView) layout.findViewById(R.id.plan_option_desc_text)).setText(R.string
                        .plan_option_f_desc_text);
                layout.findViewById(R.id.surgicalBenefit_lyt).setVisibility
                        (View.GONE);
                layout.findViewById(R.id.plus_two).setVisibility
                        (View.GONE);
                ((TextView) layout.findViewById(R.id.premium_amount_info_tv)).setText(
                        mPremiumFrequency + " " + mContext.getString(R.string.premium_label) + " " +  mContext.getString(R
                                .string.rupee) + " " + Utilities.INRFormat(String.valueOf(Math.round(mTotalPremiumValueList
                                [SIZE - 1].longValue()))) + " " + mContext.getString(R.string.including_taxes_and_levies_as_applicable));
                layout.findViewById(R.id.buy_button).setOnClickListener(new
                        BuyButtonClickListener(pos));
                premiumTextView[pos] = (TextView) layout.findViewById(R.id.premium_amount_info_tv);
                break;
            // Option E hides the daily hospital cash row and the first plus sign, and reads its
            // premium at index 4.
            case 2:
                ((TextView) layout.findViewById(R.id.plan_option_desc_text)).setText(R.string
                        .plan_option_e_desc_text);
                layout.findViewById(R.id.dailyHospitalCB_lyt).setVisibility
                        (View.GONE);
                layout.findViewById(R.id.plus_one).setVisibility
                        (View.GONE);
                ((TextView) layout.findViewById(R.id.premium_amount_info_tv)).setText(
                        mPremiumFrequency + " " + mContext.getString(R.string.premium_label) + " " +  mContext.getString(R
                                .string.rupee) + " " + Utilities.INRFormat(String.valueOf(Math.round(mTotalPremiumValueList
                                [SIZE - 2].longValue()))) + " " + mContext.getString(R.string.including_taxes_and_levies_as_applicable));
                layout.findViewById(R.id.buy_button).setOnClickListener(new
                        EasyHealthOptionsPagerAdapter.BuyButtonClickListener(pos));
                premiumTextView[pos] = (TextView) layout.findViewById(R.id.premium_amount_info_tv);
                break;
            // Option D hides the critical illness row and the second plus sign, and reads its
            // premium at index 3.
            case 3:
                ((TextView) layout.findViewById(R.id.plan_option_desc_text)).setText(R.string
                        .plan_option_d_desc_text);
                layout.findViewById(R.id.criticalIB_lyt).setVisibility
                        (View.GONE);
                layout.findViewById(R.id.plus_two).setVisibility
                        (View.GONE);
                premiumTextView[pos] = (TextView) layout.findViewById(R.id.premium_amount_info_tv);
                layout.findViewById(R.id.buy_button).setOnClickListener(new
                        EasyHealthOptionsPagerAdapter.BuyButtonClickListener(pos));
                ((TextView) layout.findViewById(R.id.premium_amount_info_tv)).setText(
                        mPremiumFrequency + " " + mContext.getString(R.string.premium_label) + " " +  mContext.getString(R
                                .string.rupee) + " " + Utilities.INRFormat(String.valueOf(Math.round(mTotalPremiumValueList
                                [SIZE - 3].longValue()))) + " " + mContext.getString(R.string.including_taxes_and_levies_as_applicable));
                break;
            // Option C hides the surgical and daily hospital rows and both plus signs, leaving
            // only critical illness. Its premium is at index 2.
            case 4:
                ((TextView) layout.findViewById(R.id.plan_option_desc_text)).setText(R.string
                        .plan_option_c_desc_text);
                layout.findViewById(R.id.surgicalBenefit_lyt).setVisibility
                        (View.GONE);
                layout.findViewById(R.id.dailyHospitalCB_lyt).setVisibility
                        (View.GONE);
                layout.findViewById(R.id.plus_one).setVisibility
                        (View.GONE);
                layout.findViewById(R.id.plus_two).setVisibility
                        (View.GONE);
                premiumTextView[pos] = (TextView) layout.findViewById(R.id.premium_amount_info_tv);
                layout.findViewById(R.id.buy_button).setOnClickListener(new
                        EasyHealthOptionsPagerAdapter.BuyButtonClickListener(pos));
                ((TextView) layout.findViewById(R.id.premium_amount_info_tv)).setText(
                        mPremiumFrequency + " " + mContext.getString(R.string.premium_label) + " " +  mContext.getString(R
                                .string.rupee) + " " + Utilities.INRFormat(String.valueOf(Math.round(mTotalPremiumValueList
                                [SIZE - 4].longValue()))) + " " + mContext.getString(R.string.including_taxes_and_levies_as_applicable));
                break;
            // Option B hides the critical illness and daily hospital rows and both plus signs,
            // leaving only surgical. Its premium is at index 1.
            case 5:
                ((TextView) layout.findViewById(R.id.plan_option_desc_text)).setText(R.string
                        .plan_option_b_desc_text);
                layout.findViewById(R.id.criticalIB_lyt).setVisibility
                        (View.GONE);
                layout.findViewById(R.id.dailyHospitalCB_lyt).setVisibility
                        (View.GONE);
                layout.findViewById(R.id.plus_one).setVisibility
                        (View.GONE);
                layout.findViewById(R.id.plus_two).setVisibility
                        (View.GONE);
                premiumTextView[pos] = (TextView) layout.findViewById(R.id.premium_amount_info_tv);
                layout.findViewById(R.id.buy_button).setOnClickListener(new
                        EasyHealthOptionsPagerAdapter.BuyButtonClickListener(pos));
                ((TextView) layout.findViewById(R.id.premium_amount_info_tv)).setText(
                        mPremiumFrequency + " " + mContext.getString(R.string.premium_label) + " " +  mContext.getString(R
                                .string.rupee) + " " + Utilities.INRFormat(String.valueOf(Math.round(mTotalPremiumValueList
                                [SIZE - 5].longValue()))) + " " + mContext.getString(R.string.including_taxes_and_levies_as_applicable));
                break;
            // Option A hides the surgical and critical illness rows and both plus signs, leaving
            // only daily hospital cash. Its premium is at index SIZE - 6 = 0.
            case 6:
                ((TextView) layout.findViewById(R.id.plan_option_desc_text)).setText(R.string
                        .plan_option_a_desc_text);
                layout.findViewById(R.id.surgicalBenefit_lyt).setVisibility
                        (View.GONE);
                layout.findViewById(R.id.criticalIB_lyt).setVisibility
                        (View.GONE);
                layout.findViewById(R.id.plus_one).setVisibility
                        (View.GONE);
                layout.findViewById(R.id.plus_two).setVisibility
                        (View.GONE);
                premiumTextView[pos] = (TextView) layout.findViewById(R.id.premium_amount_info_tv);
                layout.findViewById(R.id.buy_button).setOnClickListener(new BuyButtonClickListener(pos));
                ((TextView) layout.findViewById(R.id.premium_amount_info_tv)).setText(mPremiumFrequency + " " + mContext
                        .getString(R.string.premium_label) + " " +  mContext.getString(R.string.rupee)  + " " + Utilities.INRFormat(String.valueOf(Math.round(mTotalPremiumValueList[SIZE - 6].longValue()))) + " " + mContext.getString(R.string.including_taxes_and_levies_as_applicable));
                break;
            default:
                break;
        }

        // Gives the card full width and content height, so it fills the page horizontally.
        cardView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        container.addView(layout);
        return layout;

    }


    /**
     * Each of the three handlers shows an info dialog with a title, a description and the policy
     * icon. Each uses its own icon colour: grey here, yellow for critical illness, blue for
     * surgical.
     */
    @OnClick(R.id.dhc_bebefits)
    public void onDhcBenefitsButton() {
        Utilities.displayInfoDialogBox(mContext, Utilities.getString(mContext,
                R.string.dailyhospitalcashbenefit), Utilities.getString(mContext,
                R.string.daily_hospital_benefit_desc),
                Utilities.getString(mContext, R.string.policy_icon), R.color.grey_icon_color);
    }

    @OnClick(R.id.ci_benefits)
    public void onCiBenefitsButton() {
        Utilities.displayInfoDialogBox(mContext, Utilities.getString(mContext,
                R.string.criticalillnessbenefit), Utilities.getString(mContext,
                R.string.critical_illness_desc),
                Utilities.getString(mContext, R.string.policy_icon), R.color.yellow_icon_color);
    }

    @OnClick(R.id.surgical_benefits)
    public void onSurgicalBenefitsButton() {
        Utilities.displayInfoDialogBox(mContext, Utilities.getString(mContext,
                R.string.surgicalBenefit), Utilities.getString(mContext,
                R.string.surgical_benefit_desc),
                Utilities.getString(mContext, R.string.policy_icon), R.color.blue_icon_color);
    }


    /**
     * Implemented by the fragment that creates the adapter. It receives a plan character and a
     * premium amount when a buy button is tapped.
     */
    public interface OnFragmentInteractionListener {


        void buyButtonClicked(char planOption, Long aLong);
    }


    @Override
    public int getCount() {
        // One page per character of planOptions, so getPlanOption's charAt stays in range for any
        // position the pager asks for.
        return planOptions.length();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Works because instantiateItem returns the page view itself as the key.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only removes the view; the page's cell in premiumTextView keeps its reference.
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }

    /**
     * This determines the amount of the horizontal space for this
     * ViewPager adapter
     */
    @Override
    public float getPageWidth(int position) {
        // 1f gives each page the full width of the pager, so one page shows at a time.
        return 1f;
    }

    /**
     * Returns the letter at the given pager position as a one-character string, which is the form
     * the switch in instantiateItem matches on.
     */
    public String getPlanOption(int posision) {
        return String.valueOf(planOptions.charAt(posision));
    }


    /**
     * Replaces the stored amounts and frequency used by pages built from now on and by buy clicks.
     * Pages already shown keep their old text until updateTextView runs.
     */
    public void setPremiumValueList(Long[] premiumValueList, String premiumFrequency) {
        mTotalPremiumValueList = premiumValueList;
        this.mPremiumFrequency = premiumFrequency;
    }

    /**
     * Rewrites the premium line of every page built so far, reading the new list in reverse: slot
     * i reads index length - 1 - i. With 7 entries, slot 0 (G) reads index 6 and slot 6 (A) reads
     * index 0, the same as instantiateItem. The length is taken from mTotalPremiumValueList, so
     * that list must be set and match premiumValueList in length.
     */
    public void updateTextView(int position, Long[] premiumValueList, String premiumFrequency) {
        int len = premiumTextView.length;
        for (int i = 0; i < len; i++) {
            if (premiumTextView[i] != null) {
                premiumTextView[i].setText(premiumFrequency + " " + mContext.getString(R.string.premium_label) + " " +  mContext.getString(R
                        .string.rupee) + " " + Utilities.INRFormat(String.valueOf(Math.round(premiumValueList
                        [mTotalPremiumValueList.length - i - 1].longValue()))) + " " + mContext.getString(R.string.including_taxes_and_levies_as_applicable));
            }
        }
    }


    /**
     * Created per page with the slot number, not the pager position.
     */
    public class BuyButtonClickListener implements View.OnClickListener {
        int position;

        public BuyButtonClickListener(int position) {
            this.position = position;

        }

        /**
         * On tap, passes planOptions.charAt(slot) and the premium at index SIZE minus that slot.
         * The premium is read from the current mTotalPremiumValueList at click time, so a later
         * setPremiumValueList is reflected.
         */
        @Override
        public void onClick(View v) {
            mListener.buyButtonClicked(planOptions.charAt(position), mTotalPremiumValueList[SIZE - position]);
        }
    }

}
