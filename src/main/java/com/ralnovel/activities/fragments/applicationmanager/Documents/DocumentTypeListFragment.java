/*
 * Shows an application's required documents in a list and sends the user to an upload screen when
 * a pending item is tapped. Loading is a two-step chain over the event bus: callApi asks for the
 * documents with their status, the handler for that reply stores it and requests the document
 * types for the product code, and the handler for the types reply closes the progress dialog and
 * fills the list. Replies and errors arrive through the onEvent methods, and the fragment is
 * registered for them only between onResume and onPause. Both fragment arguments come from
 * newInstance, and the host activity must implement OnFragmentInteractionListener, which receives
 * the toolbar title and the upload navigation.
 */
package com.ralnovel.activities.fragments.applicationmanager.Documents;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnovel.activities.R;
import com.ralnovel.activities.adapters.AppnMngerDocMainListAdapter;
import com.ralnovel.activities.adapters.RecyclerItemClickListener;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.models.applicationManagerModels.Documents.DocumentListWithStatusResponseModel;
import com.ralnovel.activities.models.applicationManagerModels.Documents.DocumentTypeResponseListModel;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DocumentTypeListFragment extends Fragment {

    public static final String TAG = DocumentTypeListFragment.class.getSimpleName();

    /**
     * Host activity, set in onAttachToContext and cleared in onDetach; onCreateView and item taps
     * call it.
     */
    private OnFragmentInteractionListener mListener;
    private View mRootView;
    @Bind(R.id.appn_manager_document_list_recycler_view)
    RecyclerView docListRecyclerView;
    @Bind(R.id.no_document_available)
    CardView noDocAvailableCard;
    @Bind(R.id.document_text_view)
    SohoGothicTextView documentTitleText;
    private AppnMngerDocMainListAdapter appnMngerDocMainListAdapter;
    /**
     * Rows shown in the list, replaced by each status reply; its positions match the adapter's
     * rows.
     */
    private List<DocumentListWithStatusResponseModel.Response> mDocumentList = new ArrayList<DocumentListWithStatusResponseModel.Response>();
    /**
     * Full status reply, kept so that a tap can read the uploaded files at the same position.
     */
    private DocumentListWithStatusResponseModel documentListWithStatusModel;
    /**
     * Document types for the product, set just before the list is filled, so it is present
     * whenever rows can be tapped.
     */
    private DocumentTypeResponseListModel documentTypeResponseListModel;
    private String mDocumentName;
    private String mDocumentType;
    private String productCode;
    private String mRequirementKey;
    private String mApplicationId;
    private String whichFragment;
    private ArrayList<DocumentListWithStatusResponseModel.File> uploadedDocumentFileList = new ArrayList<DocumentListWithStatusResponseModel.File>();
    /**
     * Document choices for the tapped row's proof type, handed to the upload screen.
     */
    private ArrayList<DocumentTypeResponseListModel.Document> documentTypeTagList = new ArrayList<DocumentTypeResponseListModel.Document>();
    /**
     * Kept so that a refill can remove the old touch listener before adding a new one; otherwise
     * each reload would add another listener and one tap would fire once per reload.
     */
    private RecyclerItemClickListener itemClickListener;

    /**
     * Starts the chain by showing a non-cancelable progress dialog and requesting the status list
     * with the stored access token as a bearer header. The dialog stays up until the types reply
     * or an error arrives. When offline, a retry dialog either calls this method again or pops the
     * back stack.
     */
    private void callApi() {
        if (Utilities.isNetworkAvailable(getActivity())) {

            DialogUtils.displayProgressDialog(getActivity(), getString(R.string.please_wait), false);
            HdfcApiClient.getInstance(getActivity()).getApplicationDocumentWithStatus("Bearer " + SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(), "application/json", mApplicationId);

        } else {

            DialogUtils.retryDialog(getActivity(), getString(R.string.retry), getString(R.string.cancel),
                    new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            // One callback serves both buttons, so the action name tells retry
                            // (POSITIVE) apart from cancel.
                            if (which.name().equalsIgnoreCase("POSITIVE")) {
                                callApi();
                            } else {
                                getFragmentManager().popBackStack();
                            }
                        }
                    }, getString(R.string.no_internet), false);

        }
    }

    /**
     * Second step, run from the status reply while the progress dialog from callApi is still open;
     * the result comes back as a DocumentTypeResponseListModel event.
     */
    private void callDocumentTypeListApi() {
        if (Utilities.isNetworkAvailable(getActivity())) {
            HdfcApiClient.getInstance(getActivity()).getDocumentType("Bearer " + SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(), "application/json", productCode);
        } else {
            DialogUtils.retryDialog(getActivity(), getString(R.string.retry), getString(R.string.cancel),
                    new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            if (which.name().equalsIgnoreCase("POSITIVE")) {
                                // Retry restarts from the status request, whose reply leads back
                                // here.
                                callApi();
                            } else {
                                // Cancel leaves the screen only when there is a back stack entry
                                // to pop.
                                if (getFragmentManager().getBackStackEntryCount() > 0) {
                                    getFragmentManager().popBackStack();
                                }
                            }
                        }
                    }, getString(R.string.no_internet), false);
        }
    }

    /**
     * Scans every document type and keeps the documents of the last type whose id matches the
     * proof type, ignoring case. With no match the field is left as it was, which is an empty list
     * when onItemClick has just reset it, so the upload screen gets no choices.
     */
    private ArrayList<DocumentTypeResponseListModel.Document> getDocumentTypeListData(String documentType) {
        for (int i = 0; i < documentTypeResponseListModel.getResponse().size(); i++) {
            if (documentTypeResponseListModel.getResponse().get(i).getId().equalsIgnoreCase(documentType)) {
                documentTypeTagList = ((ArrayList<DocumentTypeResponseListModel.Document>) documentTypeResponseListModel.getResponse().get(i).getDocuments());
            }
        }
        return documentTypeTagList;
    }

    /**
     * Stores the application id and product code under the keys that onCreate reads back.
     */
    public static DocumentTypeListFragment newInstance(String applicationId, String product_code) {
        DocumentTypeListFragment fragment = new DocumentTypeListFragment();
        Bundle args = new Bundle();
        args.putString("ApplicationId", applicationId);
        args.putString("PRODUCT_CODE", product_code);
        fragment.setArguments(args);
        return fragment;
    }

    public DocumentTypeListFragment() {
        // Required empty public constructor
    }

    /**
     * When there are rows, builds a fresh adapter and a vertical layout and attaches a tap
     * listener. When the list is null or empty, it shows the no-document card and hides the title
     * and the list instead.
     */
    private void setDataInRecyclerView() {

        if (mDocumentList != null && mDocumentList.size() > 0) {
            appnMngerDocMainListAdapter = new AppnMngerDocMainListAdapter(getActivity(), mDocumentList);
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            docListRecyclerView.setLayoutManager(linearLayoutManager);
            docListRecyclerView.setAdapter(appnMngerDocMainListAdapter);
            if (itemClickListener != null) {
                docListRecyclerView.removeOnItemTouchListener(itemClickListener);
            }
            itemClickListener = new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Resets the tag list so that a row with no matching type does not carry over
                    // the previous row's choices.
                    if (documentTypeTagList != null) {
                        documentTypeTagList = new ArrayList<DocumentTypeResponseListModel.Document>();
                    }

                    // Only Pending rows navigate, and other statuses are ignored. A pending row
                    // that has files sends its name, type and files, so the upload screen starts
                    // with what was already uploaded.
                    if (mDocumentList.get(position).getStatus().equalsIgnoreCase("Pending") && mDocumentList.get(position).getFiles() != null && mDocumentList.get(position).getFiles().size() > 0) {
                        documentTypeTagList = getDocumentTypeListData(mDocumentList.get(position).getProofType());
                        mDocumentName = mDocumentList.get(position).getDocumentName();
                        mDocumentType = mDocumentList.get(position).getDocumentType();
                        mRequirementKey = mDocumentList.get(position).getReqKey();
                        // The files come from the stored reply at the same position as the tapped
                        // row.
                        uploadedDocumentFileList = (ArrayList<DocumentListWithStatusResponseModel.File>) documentListWithStatusModel.getResponse().get(position).getFiles();
                        // All four values must be present, so a pending row without a name or
                        // requirement key does nothing on tap.
                        if (documentTypeTagList != null && uploadedDocumentFileList != null && mDocumentName != null && mRequirementKey != null) {
                            mListener.onMoveToDocumentUploadAppnMngr(mApplicationId, documentTypeTagList, mDocumentList.get(position).getProofName(), mDocumentList.get(position).getProofType(), mDocumentName, mDocumentType, mRequirementKey, uploadedDocumentFileList);
                        }
                    } else if (mDocumentList.get(position).getStatus().equalsIgnoreCase("Pending") && (mDocumentList.get(position).getFiles() == null || mDocumentList.get(position).getFiles().isEmpty())) {

                        // A pending row without files opens the upload screen empty, with no files
                        // and a blank name and type; only the requirement key and the tag list
                        // must be non-null.
                        uploadedDocumentFileList = new ArrayList<DocumentListWithStatusResponseModel.File>();
                        mDocumentName = "";
                        mDocumentType = "";
                        mRequirementKey = mDocumentList.get(position).getReqKey();
                        documentTypeTagList = getDocumentTypeListData(mDocumentList.get(position).getProofType());
                        if (documentTypeTagList != null && mRequirementKey != null) {
                            mListener.onMoveToDocumentUploadAppnMngr(mApplicationId, documentTypeTagList, mDocumentList.get(position).getProofName(), mDocumentList.get(position).getProofType(), mDocumentName, mDocumentType, mRequirementKey, uploadedDocumentFileList);
                        }
                    }
                }
            });
            docListRecyclerView.addOnItemTouchListener(itemClickListener);
        } else {
            // Empty reply: the placeholder card takes the place of the title and the list.
            noDocAvailableCard.setVisibility(View.VISIBLE);
            documentTitleText.setVisibility(View.GONE);
            docListRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API 23 and above onAttach(Context) does the listener lookup, so this variant does it
        // only on older versions.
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

    /*
     * Shared attach logic for both onAttach variants
     */
    protected void onAttachToContext(Context context) {
        // If the host does not implement the interface, this throws with a message naming it, so
        // the mismatch shows up at attach time rather than at the first callback.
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
        // Without arguments both fields stay null and are passed as null to the two requests.
        if (getArguments() != null) {
            productCode = getArguments().getString("PRODUCT_CODE");
            mApplicationId = getArguments().getString("ApplicationId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_document_list, container, false);
        ButterKnife.bind(this, mRootView);
        whichFragment = "document_type_list_fragment";
        mListener.onToolbarText(getString(R.string.document1));
        callApi();
        SharedPreferenceUtils.getInstance(getActivity()).setApplicationStepsStatusUpdate(true);
        return mRootView;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * First reply: clears the refresh flag that onResume checks, stores the reply and its rows,
     * then asks for the document types. The list is filled only when that second reply arrives.
     */
    public void onEvent(DocumentListWithStatusResponseModel documentListWithStatusResponseModel) {
        SharedPreferenceUtils.getInstance(getActivity()).setDocumentListStatusUpdate(false);
        this.documentListWithStatusModel = documentListWithStatusResponseModel;
        mDocumentList = documentListWithStatusResponseModel.getResponse();
        callDocumentTypeListApi();
    }

    /**
     * Final step: ends the progress dialog started in callApi and fills the list, now that both
     * the rows and the types are held.
     */
    public void onEvent(DocumentTypeResponseListModel documentTypeResponseListModel) {
        DialogUtils.cancelProgressDialog();
        this.documentTypeResponseListModel = documentTypeResponseListModel;
        setDataInRecyclerView();
    }

    /**
     * A failure in either request ends the progress dialog and offers a choice. Retry restarts
     * from the status request, and cancel leaves the screen.
     */
    public void onEvent(ErrorModel errorModel) {
        DialogUtils.cancelProgressDialog();
        DialogUtils.retryDialogBox(getActivity(), errorModel.getDetail(), new ProceedToRetry() {
            @Override
            public void onCancel() {
                getFragmentManager().popBackStack();
            }

            @Override
            public void onRetry() {
                callApi();
            }
        }, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering means bus events posted while the fragment is paused are not delivered to
        // it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticManager.trackScreen("Documents");
        // The check avoids a double registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        // Reloads on resume only while the refresh flag is set; the status reply clears the flag,
        // so each setting causes a single reload.
        if (SharedPreferenceUtils.getInstance(getActivity()).getDocumentListStatusUpdate()) {
            callApi();
        }
    }

    /**
     * Implemented by the host activity. onToolbarText sets the title when the view is created, and
     * onMoveToDocumentUploadAppnMngr opens the upload screen with the tapped row's data.
     */
    public interface OnFragmentInteractionListener {
        void onToolbarText(String title);
        void onMoveToDocumentUploadAppnMngr(String mApplicationId, ArrayList<DocumentTypeResponseListModel.Document> list, String proofName, String proofType, String docName, String docType, String requirementKey, ArrayList<DocumentListWithStatusResponseModel.File> files);
    }

}
