/*
 * Drives the side navigation menu. The host activity acts as the listener that carries out every
 * navigation action. The header is filled from the stored access token and user name once views
 * are bound in onCreateView. The fragment registers with the default EventBus in onResume and
 * unregisters in onDestroy. While registered, its onEvent handlers refresh the header when a
 * profile picture response or any Integer is posted.
 */
package com.ralnovel.activities.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.daogen.ProductCategory;
import com.ralnovel.activities.daogen.ProductDetailsDB;
import com.ralnovel.activities.imageloader.HdfcImageLoader;
import com.ralnovel.activities.managers.ProductDetailsDBManager;
import com.ralnovel.activities.models.myProfile.UpdateProfilePicResponseModel;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class NavFragment extends Fragment {

    private View mRootView;
    OnFragmentInteractionListener mListener;

    List<ProductCategory> mCategoryList;
    private List<ProductDetailsDB> productList;
    private final int loginCode = 1001;
    @Bind(R.id.user_profile_icon)
    FontIconView userProfileIcon;
    @Bind(R.id.user_name)
    SohoGothicTextView userName;

    private boolean isUtilitiesClicked = false;
    private boolean isBuyPolicyClicked = false;
    private boolean listCreated = false;
    private boolean isApplicationManagerClicked = false;

    public NavFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // From API 23 the Context overload below does the listener lookup, so this overload does
        // it only on older platforms.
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
        // The context must be an Activity; otherwise this cast fails outside the try block. An
        // activity that doesn't implement the listener gets the explanatory message instead.
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the flag written under the same key in onSaveInstanceState. On a fresh start it
        // stays false.
        if (savedInstanceState != null) {
            isUtilitiesClicked = savedInstanceState.getBoolean("isClicked");
        }

        productList = ProductDetailsDBManager.loadAll(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_navigation, container, false);

        ButterKnife.bind(this, mRootView);

        setUpSideMenu();

        setProilePic();

        return mRootView;
    }

    private void setProilePic() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment may be destroyed without ever reaching onResume, in which case it was never
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    private void setUpSideMenu() {
        // A null access token means logged out. In that case only the profile icon is made
        // visible, and the name view keeps whatever state it already had.
        if (SharedPreferenceUtils.getInstance(getActivity()).getAccessToken() == null) {
            userProfileIcon.setVisibility(View.VISIBLE);
        } else {
            // When logged in, the name view is hidden if no name is stored and shown with the name
            // otherwise. The profile icon is left untouched on this path.
            if (Utilities.getUserName(getActivity()) == null) {
                userName.setVisibility(View.GONE);
            } else {
                userName.setVisibility(View.VISIBLE);
                userName.setText(Utilities.getUserName(getActivity()));
            }
        }
    }

    @OnClick(R.id.nav_fragment_close)
    void closeNav() {
        mListener.onCloseNavDrawerCall();
    }

    public interface OnFragmentInteractionListener {

        public void onMoveToHome();

        public void onLogin();

        public void onLogout();

        public void openMemoriesOfLifeWebView();

        public void openResumeApplication();

        public void openOtherServiceOption();

        public void openPayPremium();

        public void openClaims();

        public void openTransactionHistory();

        public void openHelpSection();

        public void openApplicationManger();

        public void openCibilScore();

        public void onMoveToClientMerger();

        public void onMoveToBranchLocator();

        public void onMoveToEdocVault();

        public void openPolicyRenewalQuickPay();

        public void onMoveToFundPerformance();

        public void onProductClickCall(String name, String typeId, String categoryId, String productName);

        public void onCloseNavDrawerCall();

        public void openMyAccount(int selectCode);

    }

    @OnClick(R.id.nav_fragment_user_login_layout)
    void onLoginClicked() {
        // Only a logged-out user triggers login: the drawer is closed first, then the host starts
        // login. A tap while logged in does nothing.
        if (SharedPreferenceUtils.getInstance(getActivity()).getAccessToken() == null) { // not logged In
            mListener.onCloseNavDrawerCall();
            mListener.onLogin();
        }
    }

    public void onEvent(UpdateProfilePicResponseModel updateProfilePicResponseModel) {

        // Null or empty responses are ignored. Otherwise the new picture value is stored, read
        // back and passed to the image loader's invalidate before the header is refreshed.
        if (updateProfilePicResponseModel.getResponse() != null && !updateProfilePicResponseModel.getResponse().isEmpty()) {
            SharedPreferenceUtils.getInstance(getActivity()).setUserProfilePic(updateProfilePicResponseModel.getResponse());
            HdfcImageLoader.init(getActivity()).invalidate(SharedPreferenceUtils.getInstance(getActivity()).getUserProfilePic());

            setProilePic();
        }
    }

    /**
     * Any Integer posted on the default bus refreshes the header, whatever its value.
     */
    public void onEvent(Integer value) {
        setUpSideMenu();
        setProilePic();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("isClicked", isUtilitiesClicked);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check stops a second registration when the fragment resumes again after pausing,
        // since unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
