/*
 * Shows one of five informational pages, chosen by the "from" argument. onCreate stores that key,
 * and onCreateView inflates and binds the layout, then fills the title, content and disclaimer
 * visibility for the matching page. Each onResume sends a toolbar title for the same key to the
 * host activity, which must implement OnFragmentInteractionListener. A tap on the disclaimer view
 * or the "[1]" marker opens a dialog whose text also depends on the key.
 */
package com.ralnovel.activities.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.design.R;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.utils.Utilities;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link C2ppWhyThisPlanFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class C2ppWhyThisPlanFragment extends Fragment {

    public static final String TAG = "C2ppWhyThisPlanFragment";

    /**
     * The page key, compared case-insensitively in onCreateView, onResume and disclaimerClicked.
     * One accepted value, "Features and Benefits", contains spaces.
     */
    private String from;
    /**
     * Filled by the generated ViewBinder during ButterKnife.bind and nulled again in
     * onDestroyView.
     */
    @Bind(com.facebook.R.id.title)TextView title;
    @Bind(R.id.content)TextView content;
    @Bind(com.ralnovel.activities.R.id.why_buy_term_plan_disclaimer)TextView disclaimer;

    /**
     * Set when the fragment attaches and cleared in onDetach, so it is only usable between those
     * two callbacks.
     */
    private OnFragmentInteractionListener mListener;
    private View mRootView;

    public C2ppWhyThisPlanFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // from is set only when the argument is present; otherwise it keeps its default.
        if (getArguments() != null && getArguments().containsKey("from")) {
            from = getArguments().getString("from");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(com.ralnovel.activities.R.layout.fragment_c2pp_why_this_plan, container, false);
        // This must run before the branch below, because the bound fields stay null until bind
        // fills them.
        ButterKnife.bind(this, mRootView);
        // A key matching none of the five branches leaves the title and content as the layout
        // inflated them.
        if (from.equalsIgnoreCase("why_this_plan")) {
            title.setText(getString(com.ralnovel.activities.R.string.why_buy_a_term_plan));
            // Html.fromHtml parses the string resource, and the result is wrapped in a
            // SpannableString so a span can be added to it.
            SpannableString spans = new SpannableString(Html.fromHtml(getString(com.ralnovel.activities.R.string.c2pp_why_buy_term_plan_text)));


            // Makes the three characters "[1]" tappable, for example offsets 120 to 123 when the
            // marker starts at 120. A tap there opens the same dialog as the disclaimer view.
            spans.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    disclaimerClicked();
                }
                @Override
                public void updateDrawState(TextPaint ds) {// override updateDrawState
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            },  spans.toString().indexOf("[1]"),spans.toString().indexOf("[1]")+3,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            content.setText(spans);

            disclaimer.setVisibility(View.VISIBLE);
            // A ClickableSpan receives taps only when the TextView has a LinkMovementMethod.
            content.setMovementMethod(LinkMovementMethod.getInstance());
        } else if (from.equalsIgnoreCase("how_to_choose_plan")) {
            title.setText(getString(com.ralnovel.activities.R.string.how_to_choose_term_plan));
            disclaimer.setVisibility(View.GONE);
            content.setText(Html.fromHtml(getString(com.ralnovel.activities.R.string.c2pp_how_to_choose_a_term_plan)));

        } else if (from.equalsIgnoreCase("claims_and_servicing")) {
            title.setText(getString(com.ralnovel.activities.R.string.claims_and_servicing));

            // The autolink mask takes effect on the next setText, so it is set before the content
            // text.
            content.setAutoLinkMask(Linkify.WEB_URLS);
            disclaimer.setVisibility(View.GONE);
            content.setLinkTextColor(Utilities.getColor(getActivity(),com.ralnovel.activities.R.color.primary_blue));
            content.setText(Html.fromHtml(getString(com.ralnovel.activities.R.string.c2pp_claims_and_servicing_text)));
            // The custom movement method handles taps on the web links found above, using the
            // activity.
            content.setMovementMethod(com.dalbetix.htmltest.CustomTextViewLinkMovementMethod.getInstance(getActivity()));
        }else if (from.equalsIgnoreCase("why_invest_today")){
            title.setText("Benefits of Acme Assurance Click2Invest-ULIP ");
            // These two pages show the disclaimer but add no inline marker, so only the disclaimer
            // view opens their dialog.
            disclaimer.setVisibility(View.VISIBLE);
            content.setText(Html.fromHtml(getString(com.ralnovel.activities.R.string.c2i_why_invest_today)));
        }else if (from.equalsIgnoreCase("Features and Benefits")){
            title.setText("Features and Benefits");
            disclaimer.setVisibility(View.VISIBLE);
            content.setText(Html.fromHtml(getString(com.ralnovel.activities.R.string.c2r_features_and_benefits)));
        }

        return mRootView;
    }

    /**
     * The API level check keeps onAttachToContext from running a second time on API 23 and later,
     * where onAttach(Context) already calls it.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(Build.VERSION.SDK_INT < 23) {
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
     * The host must be an Activity that implements the listener; otherwise the cast fails with a
     * message naming the activity.
     */
    protected void onAttachToContext(Context context) {
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, which nulls the three view fields.
        ButterKnife.unbind(this);
    }

    /**
     * Three keys choose the dialog body, and all three share the same title, icon and colour. The
     * other two keys show no dialog.
     */
    @OnClick(com.ralnovel.activities.R.id.why_buy_term_plan_disclaimer)
    void disclaimerClicked(){
        if(from.equalsIgnoreCase("why_invest_today")){
            Utilities.displayInfoDialogBox(getActivity(), getString(com.ralnovel.activities.R.string.term_and_condition),
                    getString(com.ralnovel.activities.R.string.c2i_why_invest_today_dislaimer),getString(com.ralnovel.activities.R.string.plan_icon), com.ralnovel.activities.R.color.blue_icon_color);

        }else if (from.equalsIgnoreCase("Features and Benefits")) {
            Utilities.displayInfoDialogBox(getActivity(), getString(com.ralnovel.activities.R.string.term_and_condition),
                    getString(com.ralnovel.activities.R.string.c2r_features_and_benefits_disclaimer),getString(com.ralnovel.activities.R.string.plan_icon), com.ralnovel.activities.R.color.blue_icon_color);
        }else if (from.equalsIgnoreCase("why_this_plan")) {
            Utilities.displayInfoDialogBox(getActivity(), getString(com.ralnovel.activities.R.string.term_and_condition),
                    getString(com.ralnovel.activities.R.string.quote_for_life_option),getString(com.ralnovel.activities.R.string.plan_icon), com.ralnovel.activities.R.color.blue_icon_color);
        }
    }
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This runs on every return to the foreground, so the host's toolbar title matches this page
     * after back navigation. It relies on mListener still being attached.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (from.equalsIgnoreCase("why_this_plan"))
            mListener.onToolbarText("Why this Plan");
        else if (from.equalsIgnoreCase("how_to_choose_plan"))
            mListener.onToolbarText("How to choose a term Plan?");
        else if (from.equalsIgnoreCase("claims_and_servicing"))
            mListener.onToolbarText("Claims and Servicing");
        else if (from.equalsIgnoreCase("why_invest_today"))
            mListener.onToolbarText("Why invest today");
        else if (from.equalsIgnoreCase("Features and Benefits"))
            mListener.onToolbarText("Features and Benefits");
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     * <p/>
     * See the Android Training lesson <a href=
     * "http://developer.android.com/training/basics/fragments/communicating.html"
     * >Communicating with Other Fragments</a> for more information.
     */
    public interface OnFragmentInteractionListener {
        /**
         * The host sets its toolbar text to the given title.
         */
        void onToolbarText(String title);
    }

}
