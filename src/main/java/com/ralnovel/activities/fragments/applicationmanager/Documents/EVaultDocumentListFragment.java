/*
 * Shows the signed-in user's e-vault documents that belong to one tag, and lets the host activity
 * view or upload a chosen one. On every resume the fragment registers on the default EventBus and
 * asks the API client for the full list, tagging the request with TAG. The reply comes back as an
 * EVaultDocumentResponseModel event, which is filtered by tag code into the list the adapter
 * draws. A row click arrives through onUploadDocument, which records the document id and the
 * view-or-upload choice before fetching that document; the FetchEvaultDocumentResponseBody event
 * then hands its content to the host. Errors arrive as ErrorModel or String events and only close
 * the progress dialog and show a toast.
 */
package com.ralnovel.activities.fragments.applicationmanager.Documents;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralnovel.activities.R;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.evault.DocumentResponse;
import com.ralnovel.activities.models.evault.EVaultDocumentResponseModel;
import com.ralnovel.activities.models.evault.FetchEvaultDocumentResponseBody;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link EVaultDocumentListFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link EVaultDocumentListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */

public class EVaultDocumentListFragment extends Fragment implements EvaultListAdapter.DocumentRecyclerHolder.DocumentInteractionListener {

    /**
     * Sent with every API call and compared, ignoring case, with each event's source class, so
     * this fragment reacts only to replies for its own requests.
     */
    public static final String TAG = EVaultDocumentListFragment.class.getSimpleName();

    @Bind(R.id.evault_recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.empty_list_text)
    TextView emptyListMessage;

    /**
     * The host activity, cast in onAttachToContext and cleared in onDetach; onResume and the fetch
     * reply both call it, so they need the fragment attached.
     */
    private OnFragmentInteractionListener mListener;

    private String documentTagName;

    /**
     * Tag code from the arguments; only documents whose tag matches it are shown, and it is passed
     * on to the host when uploading.
     */
    private String documentTagCode;

    RecyclerView.LayoutManager layoutManager;

    /**
     * Set by onUploadDocument and passed to the host together with the fetched document's content
     * when the reply event arrives later.
     */
    private String selectedDocumentId;

    EvaultListAdapter adapter;

    /**
     * Every document in the last reply, before filtering.
     */
    private ArrayList<DocumentResponse> documentList = new ArrayList<>();

    /**
     * The same list object the adapter was built with, so clearing and refilling it here changes
     * what the adapter draws once it is notified.
     */
    private ArrayList<DocumentResponse> filteredDocumentList = new ArrayList<>();

    /**
     * Chosen per click: true for the edit icon, false for the view icon; decides which host method
     * receives the fetched document.
     */
    private boolean isForUpload = false;

    private void fetchUserEvaultDocumentList() {

        // Offline, no request is sent; the dialog either calls this method again or, on cancel,
        // finishes the whole host activity.
        if (Utilities.isNetworkAvailable(getActivity())) {
            DialogUtils.displayProgressDialog(getActivity(), getString(R.string.fetching_document), false);
            // This call only starts the request; the list arrives later as an
            // EVaultDocumentResponseModel event, and that handler closes this progress dialog.
            HdfcApiClient.getInstance(getActivity()).getUserEvaultDocuments(SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(), TAG);
        } else {
            DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet), new ProceedToRetry() {
                @Override
                public void onRetry() {
                    fetchUserEvaultDocumentList();
                }

                @Override
                public void onCancel() {
                    getActivity().finish();
                }
            }, false);
        }
    }

    private void filterDocumentList() {
        // Appends without clearing, so the caller must empty filteredDocumentList first or rows
        // would repeat. Tags match ignoring case: with documentTagCode "pan", a document tagged
        // "PAN" is kept.
        for (DocumentResponse documentResponse : documentList) {
            if (documentResponse.getTag().equalsIgnoreCase(documentTagCode)) {
                filteredDocumentList.add(documentResponse);
            }
        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment EVaultDocumentListFragment.
     */
    public static Fragment newInstance(String documentTagCode, String tagName) {
        Fragment fragment = new EVaultDocumentListFragment();
        // The keys set here are the ones onCreate reads back.
        Bundle args = new Bundle();
        args.putString("document_tag_code", documentTagCode);
        args.putString("document_tag_name", tagName);
        fragment.setArguments(args);
        return fragment;
    }

    public EVaultDocumentListFragment() {
        // Required empty public constructor
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // From API 23 the Context overload below does the listener cast, so this overload only
        // does it on older versions.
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
     * Called when the Fragment is attached to a Context.
     */
    protected void onAttachToContext(Context context) {
        // Assumes the context is an Activity; if that activity does not implement
        // OnFragmentInteractionListener, a ClassCastException naming it is thrown at attach time.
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
        // Each value is read only if present; a missing key leaves the field null.
        if (getArguments() != null && getArguments().containsKey("document_tag_code"))
            documentTagCode = getArguments().getString("document_tag_code");
        if (getArguments() != null && getArguments().containsKey("document_tag_name"))
            documentTagName = getArguments().getString("document_tag_name");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_upload_evault_list, container, false);
        ButterKnife.bind(this, view);

        // The adapter gets filteredDocumentList itself, not a copy, plus this fragment for row
        // clicks; the list stays empty until the first reply arrives.
        adapter = new EvaultListAdapter(filteredDocumentList, documentTagName, EVaultDocumentListFragment.this);
        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
        // Tells the RecyclerView that changes to its items do not alter its own size.
        mRecyclerView.setHasFixedSize(true);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in onResume and is undone only here, so events can still be
        // delivered between pause and destroy.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    // This event is triggered when there is an error processing the request
    public void onEvent(ErrorModel result) {
        // The dialog closes for any error, even one from another screen's request; the toast
        // appears only for this fragment's own tag.
        DialogUtils.cancelProgressDialog();
        if (result.getSourceClass() != null && result.getSourceClass().equalsIgnoreCase(TAG))
            Toast.makeText(getActivity(), result.getDetail(), Toast.LENGTH_SHORT).show();
    }

    // This event is triggered when the document list is received
    public void onEvent(EVaultDocumentResponseModel result) {
        DialogUtils.cancelProgressDialog();
        if (result.getSourceClass() != null && result.getSourceClass().equalsIgnoreCase(TAG)) {
            // Both lists are emptied and the adapter is told at once, so it never holds rows from
            // the previous reply while the new ones are added.
            documentList.clear();
            filteredDocumentList.clear();
            adapter.notifyDataSetChanged();
            documentList.addAll(result.getResponse());
            // Example: a reply of five documents, two of them tagged with documentTagCode, hides
            // the message and shows two rows; if none match, or the reply is empty, the message is
            // shown and the list stays empty.
            if (!documentList.isEmpty()) {
                emptyListMessage.setVisibility(View.GONE);
                filterDocumentList();
                if (!filteredDocumentList.isEmpty()) {
                    // Passes the same list the adapter already holds, so this mainly sets the type
                    // label and notifies the change.
                    adapter.populateAdapterList(filteredDocumentList, documentTagName);
                } else {
                    emptyListMessage.setVisibility(View.VISIBLE);
                }
            } else {
                emptyListMessage.setVisibility(View.VISIBLE);
            }
        }
    }

    // This event is triggered when there is an error processing the request
    public void onEvent(String result) {
        // Wraps a plain message so it takes the same path as other errors, including the source
        // check.
        onEvent(new ErrorModel(result));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered before the fetch so the reply cannot arrive before this fragment listens; the
        // check avoids registering twice on later resumes.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mListener.onToolbarText(getString(R.string.edoc_vault));
        // Runs on every resume, so returning to the screen reloads the list.
        fetchUserEvaultDocumentList();
    }

    @Override
    public void onUploadDocument(final int position, final boolean isForUpload) {
        // Stored in fields because the fetched document arrives later as a separate event; a
        // second click before then overwrites both values.
        this.isForUpload = isForUpload;
        if (Utilities.isNetworkAvailable(getActivity())) {
            DialogUtils.displayProgressDialog(getActivity(), getString(R.string.fetching_document), false);
            // position indexes the adapter's current list, which is filteredDocumentList.
            selectedDocumentId = String.valueOf(adapter.getDocumentList().get(position).getId());
            HdfcApiClient.getInstance(getActivity()).fetchEvaultDocument(SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(), selectedDocumentId, TAG);
        } else {
            // Retry repeats the same click with the same position and flag; cancel does nothing
            // here, so nothing is fetched.
            DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet), new ProceedToRetry() {
                @Override
                public void onRetry() {
                    onUploadDocument(position, isForUpload);
                }

                @Override
                public void onCancel() {
                }
            }, false);
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the fetched document's name, extension and content, together with the chosen id
         * and this fragment's tag code and name.
         */
        void uploadDocument(final String documentName, final String documentType, final String document, final String documentId, final String documentTagCode, final String documentTagName);

        /**
         * Receives only the fetched name, extension and content, for display.
         */
        void viewDocument(final String documentName, final String documentType, final String document);

        void onToolbarText(String toolbarText);
    }

    // This event is triggered when there the success response is received
    public void onEvent(FetchEvaultDocumentResponseBody result) {
        DialogUtils.cancelProgressDialog();
        // A null reply, a reply for another screen, or one without a response body is ignored
        // apart from closing the dialog.
        if (result != null && result.getSourceClass() != null && result.getSourceClass().equalsIgnoreCase(TAG) && result.getResponse() != null) {
            // isForUpload holds the flag from the most recent click.
            if (isForUpload)
                mListener.uploadDocument(result.getResponse().getFileName(), result.getResponse().getExtension(), result.getResponse().getDocument(), selectedDocumentId, documentTagCode, documentTagName);
            else
                mListener.viewDocument(result.getResponse().getFileName(), result.getResponse().getExtension(), result.getResponse().getDocument());
        }
    }

}
