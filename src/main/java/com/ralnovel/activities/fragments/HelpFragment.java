/*
 * Shows the Help screen as an expandable FAQ list built from a title string array paired with
 * content string resource ids. onCreateView records the screen with AnalyticManager, sets the
 * toolbar text through the host, fills the content ids and passes both arrays to setAdapter. Links
 * tapped in FAQ content go back to the host, which must implement OnFragmentInteractionListener.
 */
package com.ralnovel.activities.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralnovel.activities.R;
import com.ralnovel.activities.adapters.FaqAdapter;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.models.faq.FaqModel;
import com.ralnovel.activities.utils.views.ExpandableLayoutListView;

import java.util.ArrayList;
import java.util.List;

public class HelpFragment extends Fragment {
    public static final String TAG = "HelpFragment";


    @Bind(R.id.listview)
    ExpandableLayoutListView helpSectionLayout;
    private OnFragmentInteractionListener mListener;
    private FaqAdapter arrayAdapter;
    private String[] sectionTitleList;
    private int[] sectionContentList;
    private View mRootView;

    private List<FaqModel> faqModelList = new ArrayList<>();

    public HelpFragment() {

    }

    /**
     * Pairs titles and content ids by index into new FaqModel entries, so mSectionContentList must
     * be at least as long as mSectionTitleList. The list is cleared first, so rebuilding the view
     * replaces the entries rather than appending to them.
     */
    private void setAdapter(String[] mSectionTitleList, int[] mSectionContentList) {
        FaqModel faqModel;
        faqModelList.clear();
        for (int i = 0; i < mSectionTitleList.length; i++) {
            faqModel = new FaqModel();
            faqModel.setTitle(mSectionTitleList[i]);
            faqModel.setDescriptionStringId(mSectionContentList[i]);
            faqModelList.add(faqModel);
        }

        // The lambda forwards a tapped link as openChromeTab's second argument, with an empty url.
        // mListener is read when the link is tapped, not when the adapter is built.
        arrayAdapter = new FaqAdapter(getActivity(), R.layout.view_row_faq, faqModelList, true, link->mListener.openChromeTab("", link));

        ((ExpandableLayoutListView) mRootView.findViewById(R.id.listview)).setAdapter(arrayAdapter);
    }

    //onAttach callback
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // From API 23 on, the Context overload already calls onAttachToContext, and this check
        // keeps this overload from calling it again there.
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
     * The host must implement OnFragmentInteractionListener, or attachment fails with a
     * ClassCastException naming the activity.
     */
    protected void onAttachToContext(Context context) {
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.help_fragment, container, false);
        ButterKnife.bind(this, mRootView);
        AnalyticManager.trackScreen("Help");
        mListener.onToolbarText(getString(R.string.help_text));

        // The array needs at least three titles for the three assignments below; any title past
        // the third keeps content id 0.
        sectionTitleList = getResources().getStringArray(R.array.help_section_title_array);
        sectionContentList = new int[sectionTitleList.length];
        sectionContentList[0] = R.string.max_turn_around_time_content;
        sectionContentList[1] = R.string.mode_of_premium_payment_content;
        sectionContentList[2] = R.string.grivenance_redressal_content;

        setAdapter(sectionTitleList, sectionContentList);


        return mRootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the host after detach.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onToolbarText(String toolbarText);

        void openChromeTab(String url, String htmlFile);
    }
}
