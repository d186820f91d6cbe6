/*
 * Shows the locally stored pending applications, either for one product code or for a given set of
 * quote ids, and lets the user open or delete one or start a sync service whose completion events
 * refresh the list. The list is built in onCreateView and rebuilt in onStart, after deletions and
 * when sync events arrive over EventBus; each rebuild replaces the adapter and switches between
 * the list and an empty-state message. Quote ids are linked to local applications through a shared
 * ReverseMap whose forward side maps a quote id to the application id joined with its product
 * code. Events are received only between onResume, which registers, and onStop, which unregisters,
 * and the host activity must implement OnFragmentInteractionListener.
 */
package com.ralnovel.activities.fragments.c2pResumePendingApplications;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;

import com.ralnovel.activities.activities.asynctask.ProcessIncompleteListener;
import com.ralnovel.activities.adapters.PendingApplicationListAdapter;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.managers.productManager.C2I_PolicyPersonalDetailsManager;
import com.ralnovel.activities.managers.productManager.C2R_PolicyPersonalDetailsManager;
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager;
import com.ralnovel.activities.managers.productManager.CancerCarePolicyDetailsManager;
import com.ralnovel.activities.managers.productManager.EHP_PlanDetailsManager;
import com.ralnovel.activities.models.ApplicationListRefreshEventModel;
import com.ralnovel.activities.models.IncompleteFormsFetchedEventModel;
import com.ralnovel.activities.models.SyncingServiceStopped;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.incompleteFormData.DeleteIncompleteApplicationResponse;
import com.ralnovel.activities.models.resumeapplication.PendingApplicationsFactory;
import com.ralnovel.activities.models.resumeapplication.ResumeFormModel;
import com.ralnovel.activities.services.IncompleteApplicationSyncService;
import com.ralnovel.activities.utils.CronJobUtils;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.ReverseMap;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Passed as this to every PendingApplicationListAdapter it builds, so the adapter can report back
 * through getIncompleteDataProcessed.
 */
public class PendingApplicationsListFragment extends Fragment implements ProcessIncompleteListener {


    public static final String TAG = "PendingApplicationsListFragment";
    @Bind(R.id.c2p_resume_app_recyclerview)
    RecyclerView c2pResumeRecycler;

    @Bind(R.id.message_box)
    CardView messageBox;
    @Bind(R.id.tvRefresh)
    RelativeLayout rlRefresh;
    @Bind(R.id.ivSync)
    ImageView ivSync;
    @Bind(R.id.tvSync)
    TextView tvSync;
    @Bind(R.id.tvLastSyncedDate)
    TextView tvLastSyncedDate;
    @Bind(R.id.pbLoader)
    ProgressBar pbLoader;

    @Bind(R.id.newMsg)
    TextView newMsg;
    @Bind(R.id.no_pending_textview)
    TextView messageTextView;
    @Bind(R.id.tvStartNewApplication)
    TextView tvStartNewApplication;
    @Bind(R.id.refreshButton)
    LinearLayout refreshButton;
    @Bind(R.id.rlResumeApplication)
    RelativeLayout rlResumeApp;

    /**
     * Stays null when no PRODUCT_CODE argument is given, as in the resume-section path. The
     * equalsIgnoreCase checks put the constant first, so a null code simply fails them.
     */
    private String mProductCode = null;
    /**
     * Entries have the form quoteId_productCode. removePolicyFromDbAndReset removes an entry by
     * rebuilding that same string, and a missing argument leaves this empty list in place.
     */
    private ArrayList<String> quoteIdList = new ArrayList<>();
    private boolean fromResumeSection;
    private PendingApplicationListAdapter mAdapter;
    private ArrayList<ResumeFormModel> resumeFormModels = new ArrayList<>();
    private OnFragmentInteractionListener mListener;

    /**
     * Set only in onCreateView, for C2I, C2R and CC. It makes newMsg the empty-state view instead
     * of messageBox and adds a separator between rows.
     */
    private boolean isNewView = false;

    /**
     * The divider currently on the recycler, kept so replaceDivider can remove it before adding
     * the next one.
     */
    private DividerItemDecoration mDividerItemDecoration;

    /** Swaps the list's separator for a new one, so a rebuilt list never stacks a second divider. */
    private void replaceDivider(DividerItemDecoration dividerItemDecoration) {
        if (mDividerItemDecoration != null) {
            c2pResumeRecycler.removeItemDecoration(mDividerItemDecoration);
        }
        c2pResumeRecycler.addItemDecoration(dividerItemDecoration);
        mDividerItemDecoration = dividerItemDecoration;
    }

    private String quoteId;

    private boolean fromDeepLink;

    /**
     * Retry re-enters refreshClicked, which checks the running service and the network again
     * before starting a sync; cancel does nothing.
     */
    ProceedToRetry callback = new ProceedToRetry() {
        @Override
        public void onRetry() {
            refreshClicked();
        }

        @Override
        public void onCancel() {

        }
    };
    View mRootView;

    Context mContext;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The version check leaves attaching to the Context overload from API 23 on.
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
     * Fails fast with a ClassCastException naming the activity if it does not implement
     * OnFragmentInteractionListener, because onResume and openPolicy call mListener without a null
     * check.
     */
    protected void onAttachToContext(Context context) {
        this.mContext = context;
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
        // Each argument is read only when present, so an absent key keeps the field default: not
        // from the resume section, an empty quote id list, a null product code and no deep link.
        if (getArguments() != null) {
            if (getArguments().containsKey("from_resume_section")) {
                fromResumeSection = getArguments().getBoolean("from_resume_section");
            }

            if (getArguments().containsKey("quoteId_list")) {
                quoteIdList = getArguments().getStringArrayList("quoteId_list");
            }

            if (getArguments().containsKey("PRODUCT_CODE")) {
                mProductCode = getArguments().getString(
                        "PRODUCT_CODE");
            }

            if (getArguments().containsKey("quoteId")) {
                quoteId = getArguments().getString("quoteId");
            }

            if (getArguments().containsKey("from_deep_link")) {
                fromDeepLink = getArguments().getBoolean("from_deep_link");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_c2p_resume_pending_applications, container, false);


        // Binding must come before the styling below, which touches the bound views. isNewView
        // must also be settled before initializeC2pPendingRecyclerView runs, because that method
        // reads it.
        ButterKnife.bind(this, mRootView);
        if ("C2I".equalsIgnoreCase(mProductCode) || "C2R".equalsIgnoreCase(mProductCode) || "CC".equalsIgnoreCase(mProductCode)) {
            isNewView = true;
            rlResumeApp.setBackgroundResource(R.color.primary_blue);
            rlRefresh.setBackgroundResource(R.color.primary_blue);
            ivSync.setImageResource(R.drawable.ic_refresh_white_24dp);
            tvSync.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            tvLastSyncedDate.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            refreshButton.setBackgroundResource(R.color.primary_blue);
        }
        initializeC2pPendingRecyclerView();


        return mRootView;
    }

    /**
     * Fills the list for a new view, then tries the deep link, which needs mAdapter. An empty list
     * shows one of two messages. With an access token it shows the no-local-applications text and
     * hides the start-new option; without a token it shows the no-pending text with the start-new
     * option. Both empty cases return before any adapter is created.
     */
    private void initializeC2pPendingRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        c2pResumeRecycler.setLayoutManager(linearLayoutManager);
        // From the resume section no product code is given: the list comes from quoteIdList, as on delete.
        resumeFormModels = fromResumeSection ? filterPendingApplication() : PendingApplicationsFactory.getPendingApplications(getActivity(), mProductCode);
        if (resumeFormModels.isEmpty()) {
            if (!TextUtils.isEmpty(SharedPreferenceUtils.getInstance(getActivity()).getAccessToken())) {
                if (isNewView) {
                    newMsg.setVisibility(View.VISIBLE);
                } else {
                    messageBox.setVisibility(View.VISIBLE);
                }
                pbLoader.setVisibility(View.GONE);
                messageTextView.setText(getString(R.string.no_local_pending_application));
                tvStartNewApplication.setVisibility(View.GONE);
                c2pResumeRecycler.setVisibility(View.GONE);
                return;

            } else {
                c2pResumeRecycler.setVisibility(View.GONE);
                if (isNewView) {
                    newMsg.setVisibility(View.VISIBLE);
                } else {
                    messageBox.setVisibility(View.VISIBLE);
                }
                messageTextView.setText(getString(R.string.no_pending_application));
                pbLoader.setVisibility(View.GONE);
                tvStartNewApplication.setVisibility(View.VISIBLE);
                return;
            }

        }

        if (isNewView) {
            newMsg.setVisibility(View.GONE);
        } else {
            messageBox.setVisibility(View.GONE);
        }
        pbLoader.setVisibility(View.GONE);
        c2pResumeRecycler.setVisibility(View.VISIBLE);


        // The online flag passed here is the inverse of the stored incomplete-form-updated
        // preference, so it is true until that preference is set.
        mAdapter = new PendingApplicationListAdapter(resumeFormModels, mProductCode, getActivity(), this, !SharedPreferenceUtils.getInstance(getActivity()).getIsIncompleteFormUpdated(), false);
        if (isNewView) {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
            dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.separator));
            replaceDivider(dividerItemDecoration);
        }


        c2pResumeRecycler.setAdapter(mAdapter);

        openDeepLinkApplication();
    }

    /**
     * Opens the application a deep link points at, but only when the fragment came from a deep
     * link with a non-empty quote id that the shared map knows. The map's forward value is the
     * application id followed by the product code, so stripping mProductCode leaves the id:
     * "42C2I" with code C2I gives 42.
     */
    private void openDeepLinkApplication() {

        if (fromDeepLink && quoteId != null && !quoteId.isEmpty()) {
            ReverseMap<String, String> quoteIdMap = Utilities.getQuoteIdMap();
            if (quoteIdMap.forwardContains(quoteId)) {
                long applicationId = Long.parseLong(quoteIdMap.getForward(quoteId).replaceAll(mProductCode, ""));
                String firstName;
                String lastName;
                try {
                    // Names come from the product's own local details store. An unsupported code
                    // returns without opening anything, and a failed load, such as a null result,
                    // lands in the catch and is only logged.
                    switch (mProductCode.toUpperCase()) {
                        case "C2I":
                            firstName = C2I_PolicyPersonalDetailsManager.load(getActivity(), applicationId).getFirstName();
                            lastName = C2I_PolicyPersonalDetailsManager.load(getActivity(), applicationId).getLastName();
                            break;
                        case "C2R":
                            firstName = C2R_PolicyPersonalDetailsManager.load(getActivity(), applicationId).getFirstName();
                            lastName = C2R_PolicyPersonalDetailsManager.load(getActivity(), applicationId).getLastName();
                            break;
                        case "CC":
                            firstName = CancerCarePolicyDetailsManager.load(getActivity(), applicationId).getFirstName();
                            lastName = CancerCarePolicyDetailsManager.load(getActivity(), applicationId).getLastName();
                            break;
                        case "EAHT":
                            firstName = EHP_PlanDetailsManager.load(getActivity(), applicationId).getFirstName();
                            lastName = EHP_PlanDetailsManager.load(getActivity(), applicationId).getLastName();
                            break;
                        case "C2P3DP":
                            firstName = C2p3dLeadUserModelManager.load(getActivity(), applicationId).getFirstName();
                            lastName = C2p3dLeadUserModelManager.load(getActivity(), applicationId).getLastName();
                            break;
                        default:
                            return;
                    }
                    // First and last name are joined without a separator. The model serves as the
                    // key for getApplicationPosition, and openPolicy then opens the index it
                    // returns.
                    ResumeFormModel resumeFormModel = new ResumeFormModel(applicationId, mProductCode, firstName + lastName);
                    openPolicy(mAdapter.getApplicationPosition(resumeFormModel));

                } catch (Exception ex) {
                    Logger.e(TAG, "policy not fetched properly");
                }
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebuilds the list each time the fragment starts, so changes made while it was stopped
        // appear. This runs before onResume registers for events.
        resetAdapter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Dims the refresh control if a sync started earlier is still running; the
        // SyncingServiceStopped handler restores full opacity.
        if (Utilities.isMyServiceRunning(IncompleteApplicationSyncService.class, getActivity())) {
            refreshButton.setAlpha(0.4f);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered check prevents registering twice when onResume runs again without an
        // onStop in between.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The refresh row and the last-sync time, which is stored per product code, show only when
        // an access token exists.
        if (!TextUtils.isEmpty(SharedPreferenceUtils.getInstance(getActivity()).getAccessToken())) {
            rlRefresh.setVisibility(View.VISIBLE);
            tvLastSyncedDate.setText(Html.fromHtml(getString(R.string.last_synced_at, SharedPreferenceUtils.getInstance(getActivity()).getLastSyncDate(mProductCode))));
        } else {
            rlRefresh.setVisibility(View.GONE);
        }

        // Sets the toolbar title by product code; a null or unrecognised code leaves the title
        // unchanged.
        if (mProductCode != null) {
            if (mProductCode.equalsIgnoreCase("C2P3DP")) {
                mListener.onToolbarText(getString(R.string.c2p3d_title_new));
            } else if (mProductCode.equalsIgnoreCase("C2PP")) {
                mListener.onToolbarText(getString(R.string.c2p_title));
            } else if (mProductCode.equalsIgnoreCase("C2I")) {
                mListener.onToolbarText(getString(R.string.c2i_title));
            } else if (mProductCode.equalsIgnoreCase("CC")) {
                mListener.onToolbarText(getString(R.string.cc_title));
            } else if (mProductCode.equalsIgnoreCase("EAHT")) {
                mListener.onToolbarText(getString(R.string.easy_health_title));
            } else if (mProductCode.equalsIgnoreCase("C2R")) {
                mListener.onToolbarText(getString(R.string.c2r_title));
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onResume, so events posted while the fragment is stopped
        // are not delivered to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Under this EventBus's convention, handlers named onEvent run on the posting thread, unlike
     * the onEventMainThread handlers below.
     */
    public void onEvent(ErrorModel errorModel) {
        Toast.makeText(getActivity(), errorModel.getDetail(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Reached after the server-side delete that deleteApiCall requests. The quote id is read
     * through the backward key applicationId+productCode, e.g. "42C2I", before that entry is
     * removed and the map saved, since the lookup fails once the entry is gone. The id is then
     * passed on so the resume-section list can drop it.
     */
    public void onEvent(DeleteIncompleteApplicationResponse incompleteApplicationResponse) {
        Toast.makeText(getActivity(), getString(R.string.application_deleted_successfully), Toast.LENGTH_SHORT).show();
        ReverseMap<String, String> quoteIdMap = Utilities.getQuoteIdMap();
        String quoteId = quoteIdMap.getBackward(incompleteApplicationResponse.getApplicationId() + incompleteApplicationResponse.getProductCode());
        quoteIdMap.removeBackward(incompleteApplicationResponse.getApplicationId() + incompleteApplicationResponse.getProductCode());
        Utilities.setQuoteIdMap(quoteIdMap);
        removePolicyFromDbAndReset(incompleteApplicationResponse.getApplicationId(), incompleteApplicationResponse.getProductCode(), quoteId);
    }

    /**
     * Deletes the local copy and rebuilds the list. In the resume section it removes the matching
     * entry from quoteIdList, e.g. "Q7_C2I", then refilters; the new adapter gets no product code
     * and a false online flag. Otherwise it reloads by the given productCode rather than
     * mProductCode. An empty result hides the recycler and shows the empty-state view.
     */
    private void removePolicyFromDbAndReset(long applicationId, String productCode, String quotId) {
        Utilities.removePolicyFromDb(getActivity(), applicationId, productCode);
        Toast.makeText(getActivity(), getString(R.string.delete_application_successful), Toast.LENGTH_SHORT).show();
        if (fromResumeSection) {
            quoteIdList.remove(quotId + "_" + productCode);
            resumeFormModels = filterPendingApplication();
            if (!resumeFormModels.isEmpty()) {
                mAdapter = new PendingApplicationListAdapter(resumeFormModels, null, getActivity(), this, false, fromResumeSection);
                if (isNewView) {
                    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
                    dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.separator));
                    replaceDivider(dividerItemDecoration);
                }
                c2pResumeRecycler.setAdapter(mAdapter);
                newMsg.setVisibility(View.GONE);
                messageBox.setVisibility(View.GONE);
            } else {
                c2pResumeRecycler.setVisibility(View.GONE);
                if (isNewView) {
                    newMsg.setVisibility(View.VISIBLE);
                } else {
                    messageBox.setVisibility(View.VISIBLE);
                }
            }
            return;
        }
        resumeFormModels = PendingApplicationsFactory.getPendingApplications(getActivity(), productCode);
        boolean isOnline = !SharedPreferenceUtils.getInstance(getActivity()).getIsIncompleteFormUpdated();
        if (!resumeFormModels.isEmpty()) {
            mAdapter = new PendingApplicationListAdapter(resumeFormModels, productCode, getActivity(), this, isOnline, fromResumeSection);
            if (isNewView) {
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
                dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.separator));
                replaceDivider(dividerItemDecoration);
            }
            c2pResumeRecycler.setAdapter(mAdapter);
            return;
        }
        c2pResumeRecycler.setVisibility(View.GONE);
        if (isNewView) {
            newMsg.setVisibility(View.VISIBLE);
        } else {
            messageBox.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one model per quoteIdList entry whose quote id is in the shared map and whose product
     * is supported. With entry "Q7_C2I" and forward value "42C2I", it loads application 42's C2I
     * details and builds a model from the joined names and quote id "Q7". Entries without a
     * mapping are skipped, a failed load is logged and skipped, and a model equal to one already
     * collected is not added again. A null or empty quoteIdList gives an empty list.
     */
    private ArrayList<ResumeFormModel> filterPendingApplication() {
        ArrayList<ResumeFormModel> resumeFormModelArrayList = new ArrayList<>();

        if (quoteIdList != null && quoteIdList.size() > 0) {
            for (String quoteIdProductCode : quoteIdList) {
                if (quoteIdProductCode == null || quoteIdProductCode.isEmpty())
                    continue;
                ReverseMap<String, String> quoteIdMap = Utilities.getQuoteIdMap();

                // entries have the form "<quoteId>_<productCode>"
                String quoteId = quoteIdProductCode.split("_")[0];
                String productCode = quoteIdProductCode.split("_")[1];

                if (quoteIdMap.forwardContains(quoteId)) {
                    long applicationId = Long.parseLong(quoteIdMap.getForward(quoteId).replaceAll(productCode, ""));
                    String firstName;
                    String lastName;
                    try {
                        switch (productCode.toUpperCase()) {
                            case "C2I":
                                firstName = C2I_PolicyPersonalDetailsManager.load(getActivity(), applicationId).getFirstName();
                                lastName = C2I_PolicyPersonalDetailsManager.load(getActivity(), applicationId).getLastName();
                                break;
                            case "C2R":
                                firstName = C2R_PolicyPersonalDetailsManager.load(getActivity(), applicationId).getFirstName();
                                lastName = C2R_PolicyPersonalDetailsManager.load(getActivity(), applicationId).getLastName();
                                break;
                            case "CC":
                                firstName = CancerCarePolicyDetailsManager.load(getActivity(), applicationId).getFirstName();
                                lastName = CancerCarePolicyDetailsManager.load(getActivity(), applicationId).getLastName();
                                break;
                            case "EAHT":
                                firstName = EHP_PlanDetailsManager.load(getActivity(), applicationId).getFirstName();
                                lastName = EHP_PlanDetailsManager.load(getActivity(), applicationId).getLastName();
                                break;
                            default:
                                // A product code outside these four, C2P3DP included, skips only
                                // this entry; everything collected so far is kept.
                                continue;
                        }
                        ResumeFormModel model = new ResumeFormModel(applicationId, productCode, firstName + lastName, quoteId);
                        if (!resumeFormModelArrayList.contains(model))
                            resumeFormModelArrayList.add(model);

                    } catch (Exception ex) {
                        Logger.e(TAG, "policy not fetched properly");
                    }
                }
            }
        }

        return resumeFormModelArrayList;
    }

    /**
     * Reloads from the same source as initializeC2pPendingRecyclerView and, when there are rows,
     * always replaces the adapter and swaps the divider in the new view. Unlike that method, it
     * hides the recycler in both empty cases, and without an access token it leaves the message
     * text as it was. It is called from onStart and after each sync event.
     */
    private void resetAdapter() {
        boolean isOnline = !SharedPreferenceUtils.getInstance(getActivity()).getIsIncompleteFormUpdated();
        resumeFormModels = fromResumeSection ? filterPendingApplication() : PendingApplicationsFactory.getPendingApplications(getActivity(), mProductCode);
        if (resumeFormModels.isEmpty()) {
            if (!TextUtils.isEmpty(SharedPreferenceUtils.getInstance(getActivity()).getAccessToken())) {
                if (isNewView) {
                    newMsg.setVisibility(View.VISIBLE);
                } else {
                    messageBox.setVisibility(View.VISIBLE);
                }
                pbLoader.setVisibility(View.GONE);
                messageTextView.setText(getString(R.string.no_local_pending_application));
                tvStartNewApplication.setVisibility(View.GONE);
            } else {
                pbLoader.setVisibility(View.GONE);
                if (isNewView) {
                    newMsg.setVisibility(View.VISIBLE);
                } else {
                    messageBox.setVisibility(View.VISIBLE);
                }
            }

            c2pResumeRecycler.setVisibility(View.GONE);
        } else {
            pbLoader.setVisibility(View.GONE);
            c2pResumeRecycler.setVisibility(View.VISIBLE);
            mAdapter = new PendingApplicationListAdapter(resumeFormModels, mProductCode, getActivity(), this, isOnline, fromResumeSection);
            if (isNewView) {
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
                dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.separator));
                replaceDivider(dividerItemDecoration);
                newMsg.setVisibility(View.GONE);
            } else {
                messageBox.setVisibility(View.GONE);
            }
            c2pResumeRecycler.setAdapter(mAdapter);
        }
    }

    /**
     * Implemented by the host activity, as onAttachToContext checks: startFormGenerationActivity
     * opens an application's form, and onToolbarText sets the title.
     */
    public interface OnFragmentInteractionListener {
        void startFormGenerationActivity(Long applicationId, String productCode);

        void onToolbarText(String title);
    }

    /**
     * Returns 0 until an adapter exists, which is the case when the first load found nothing.
     */
    public int getItemCount() {
        if (mAdapter == null) return 0;
        return mAdapter.getItemCount();
    }

    /**
     * Deletes an application. If the shared map holds a quote id under the key
     * applicationId+productCode, the delete goes to the server behind a progress dialog. It sends
     * that quote id, the access token and the current time as yyyy-MM-dd HH:mm:ss, and the local
     * copy is removed only when the DeleteIncompleteApplicationResponse event arrives. Without
     * network only a toast appears and nothing is deleted. An application with no quote id is
     * removed locally at once.
     */
    public void deleteApiCall(long applicationId, String productCode, String quotId) {
        ReverseMap quoteIdMap = Utilities.getQuoteIdMap();
        if (quoteIdMap.backwardContains(applicationId + productCode)) {
            if (Utilities.isNetworkAvailable(getActivity())) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                DialogUtils.displayProgressDialog(getActivity(), getString(R.string.please_wait), false);
                HdfcApiClient.getInstance(getActivity()).deleteIncompleteApplication(
                        SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(), (String) quoteIdMap.getBackward(applicationId + productCode),
                        simpleDateFormat.format(Calendar.getInstance().getTime()), applicationId, productCode);
            } else {
                Toast.makeText(getActivity(), getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        } else {
            removePolicyFromDbAndReset(applicationId, productCode, quotId);
        }


    }


    @Override
    public void getIncompleteDataProcessed() {
        SharedPreferenceUtils.getInstance(mContext).setOnIncompleteFormUpdated(true);
        SharedPreferenceUtils.getInstance(getActivity()).setCronJobTrigger(mProductCode, true);
        final Context appContext = mContext.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                CronJobUtils.initCronJob(appContext
                        , SharedPreferenceUtils.getInstance(appContext).getCronJobTrigger(mProductCode), mProductCode);
            }
        }).start();

    }

    /**
     * Closes the progress dialog, then calls the IncompleteFormsFetchedEventModel handler directly
     * with an empty event, so both events refresh the sync time and the list the same way.
     */
    public void onEventMainThread(ApplicationListRefreshEventModel incompleteFormsFetchedEventModel) {
        DialogUtils.cancelProgressDialog();
        Logger.d(TAG, "FormFetched EventModel");
        onEventMainThread(new IncompleteFormsFetchedEventModel());
    }

    public void onEventMainThread(IncompleteFormsFetchedEventModel incompleteFormsFetchedEventModel) {
        tvLastSyncedDate.setText(Html.fromHtml(getString(R.string.last_synced_at, SharedPreferenceUtils.getInstance(getActivity()).getLastSyncDate(mProductCode))));
        resetAdapter();
    }

    /**
     * Ends the sync state that refreshClicked started: it closes the dialog, returns the refresh
     * control to full opacity, and reports success only for a non-null event whose status is true.
     */
    public void onEventMainThread(SyncingServiceStopped event) {
        DialogUtils.cancelProgressDialog();
        Logger.d(TAG, "SyncingServiceStopped");
        refreshButton.setAlpha(1f);
        if (event != null && event.isStatus()) {
            Toast.makeText(getActivity(), "Applications fetched successfully !!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), getString(R.string.application_fetching_failed), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * One index selects both the adapter's item id, used as the application id, and the product
     * code from resumeFormModels. The two must therefore hold rows in the same order; each adapter
     * here is built from resumeFormModels.
     */
    public void openPolicy(int position) {
        if ("EAHT".equalsIgnoreCase(mProductCode)) {
            if (mAdapter.getItemCount() - 1 == position) {
            }
        }
        mListener.startFormGenerationActivity(mAdapter.getItemId(position), resumeFormModels.get(position).getProductCode());
    }

    /**
     * Allows one sync at a time. While the sync service runs it only shows a toast. Otherwise,
     * with network, it dims the control and starts the service with the product code as the intent
     * action; without network it offers the retry dialog wired to callback.
     */
    @OnClick(R.id.refreshButton)
    public void refreshClicked() {
        if (Utilities.isMyServiceRunning(IncompleteApplicationSyncService.class, getActivity())) {
            Toast.makeText(getActivity(), getString(R.string.fetching_in_progress), Toast.LENGTH_SHORT).show();
        } else {
            if (Utilities.isNetworkAvailable(getActivity())) {
                refreshButton.setAlpha(0.4f);
                Intent syncingServiceIntent = new Intent(getActivity(), IncompleteApplicationSyncService.class);
                syncingServiceIntent.setAction(mProductCode);
                getActivity().startService(syncingServiceIntent);
            } else {
                DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet_for_fetching_application_form), callback, false);
            }
        }
    }
}
