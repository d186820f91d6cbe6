/*
 * Keeps two file lists: one built once from the arguments, the other grown and shrunk only by
 * server responses. refreshViews redraws the recycler, the view-uploaded link and the submit
 * button after every change. Each network call (upload, delete, submit) records what it waits for
 * in mPendingUpload or mPendingDeletePosition, shows a progress dialog and returns. The matching
 * onEventMainThread handler then closes the dialog and applies the result, while the ErrorModel
 * handler drops whatever was pending. The selected document comes from the spinner while the view
 * exists, and otherwise from mDocumentName and mDocumentType, which onDestroyView saves.
 */
package com.ralnovel.activities.fragments.applicationmanager.Documents;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnovel.activities.R;
import com.ralnovel.activities.adapters.AppnMngrDocUploadAdapter;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.models.applicationManagerModels.Documents.DeleteDocumentRequestModel;
import com.ralnovel.activities.models.applicationManagerModels.Documents.DeleteDocumentResponseModel;
import com.ralnovel.activities.models.applicationManagerModels.Documents.DocumentListWithStatusResponseModel;
import com.ralnovel.activities.models.applicationManagerModels.Documents.DocumentTypeResponseListModel;
import com.ralnovel.activities.models.applicationManagerModels.Documents.SubmitDocAppnMngrRequestModel;
import com.ralnovel.activities.models.applicationManagerModels.Documents.SubmitDocAppnMngrResponseModel;
import com.ralnovel.activities.models.applicationManagerModels.Documents.UploadDocAppMngrRequestModel;
import com.ralnovel.activities.models.applicationManagerModels.Documents.UploadDocAppMngrResponseModel;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.FileUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Upload screen of one pending document requirement of an application. The user picks which
 * document of the requirement's proof type is being sent, then adds files from the device or from
 * the e-vault; each file is uploaded at once (uploadAppMngrDoc) and listed with a delete button.
 * Submit hands the uploaded files to the server for the requirement (submitAppnMngrDocs), sets the
 * document list to refresh and goes back. Files uploaded on an earlier visit are listed from the
 * "files" the document list passed in, and can be viewed on their own screen.
 */
public class DocumentUploadAppnMngr extends Fragment implements AppnMngrDocUploadAdapter.OnAdapterInteractionListener {

    public static final String TAG = "DocumentUploadAppnMngr";

    /**
     * Must match the check in onActivityResult, which ignores results with any other request code.
     */
    private static final int PICK_FILE_REQUEST_CODE = 401;
    /**
     * Passed to every API call below as the content type of the JSON request.
     */
    private static final String CONTENT_TYPE = "application/json";

    /**
     * Bundle keys written by newInstance and read back in onCreate; both must use the same keys.
     */
    private static final String ARG_APPLICATION_ID = "application_id";
    private static final String ARG_DOCUMENT_TYPES = "document_type_list";
    private static final String ARG_PROOF_NAME = "proof_name";
    private static final String ARG_PROOF_TYPE = "proof_type";
    private static final String ARG_DOCUMENT_NAME = "document_name";
    private static final String ARG_DOCUMENT_TYPE = "document_type";
    private static final String ARG_REQUIREMENT_KEY = "requirement_key";
    private static final String ARG_UPLOADED_FILES = "uploaded_files";

    private OnFragmentInteractionListener mListener;

    private String mApplicationId;
    private ArrayList<DocumentTypeResponseListModel.Document> mDocumentTypeList = new ArrayList<>();
    private String mProofName;
    private String mProofType;
    private String mDocumentName;
    private String mDocumentType;
    private String mRequirementKey;
    /**
     * Files already stored for the requirement when the screen opened.
     */
    private ArrayList<UploadedDocumentList> mPreviouslyUploadedList = new ArrayList<>();
    /**
     * Files uploaded on this visit; these go with Submit and can be deleted.
     */
    private ArrayList<UploadedDocumentList> mUploadedList = new ArrayList<>();
    /**
     * The file whose upload is running. Its id arrives with the upload response.
     */
    private UploadedDocumentList mPendingUpload;
    /**
     * Row of mUploadedList whose delete request is running; -1 when there is none, and reset to -1
     * by the delete and error handlers.
     */
    private int mPendingDeletePosition = -1;

    private View mRootView;
    private Spinner mDocumentTypeSpinner;
    private TextView mViewUploadedText;
    private AppnMngrDocUploadAdapter mAdapter;

    public DocumentUploadAppnMngr() {
        // Required empty public constructor
    }

    /**
     * The arguments are those of DocumentTypeListFragment's onMoveToDocumentUploadAppnMngr:
     * application id, the documents of the proof type, proof name and type, the document name and
     * type already chosen (empty when none), the requirement key and the files already stored.
     */
    public static DocumentUploadAppnMngr newInstance(String applicationId,
                                                     ArrayList<DocumentTypeResponseListModel.Document> documentTypeList,
                                                     String proofName, String proofType,
                                                     String documentName, String documentType,
                                                     String requirementKey,
                                                     ArrayList<DocumentListWithStatusResponseModel.File> uploadedFiles) {
        DocumentUploadAppnMngr fragment = new DocumentUploadAppnMngr();
        Bundle args = new Bundle();
        args.putString(ARG_APPLICATION_ID, applicationId);
        args.putParcelableArrayList(ARG_DOCUMENT_TYPES, documentTypeList);
        args.putString(ARG_PROOF_NAME, proofName);
        args.putString(ARG_PROOF_TYPE, proofType);
        args.putString(ARG_DOCUMENT_NAME, documentName);
        args.putString(ARG_DOCUMENT_TYPE, documentType);
        args.putString(ARG_REQUIREMENT_KEY, requirementKey);
        args.putParcelableArrayList(ARG_UPLOADED_FILES, uploadedFiles);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast to Activity sits outside the try, so a context that is not an Activity throws a
        // plain ClassCastException before the listener check.
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            // Rethrown with the activity's name, so a host without the listener fails on attach
            // rather than on first use of mListener.
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mApplicationId = getArguments().getString(ARG_APPLICATION_ID);
            ArrayList<DocumentTypeResponseListModel.Document> types = getArguments().getParcelableArrayList(ARG_DOCUMENT_TYPES);
            // A missing list leaves the empty list in place, and the spinner is then empty.
            if (types != null) {
                mDocumentTypeList = types;
            }
            mProofName = getArguments().getString(ARG_PROOF_NAME);
            mProofType = getArguments().getString(ARG_PROOF_TYPE);
            mDocumentName = getArguments().getString(ARG_DOCUMENT_NAME);
            mDocumentType = getArguments().getString(ARG_DOCUMENT_TYPE);
            mRequirementKey = getArguments().getString(ARG_REQUIREMENT_KEY);
            ArrayList<DocumentListWithStatusResponseModel.File> files = getArguments().getParcelableArrayList(ARG_UPLOADED_FILES);
            if (files != null) {
                for (DocumentListWithStatusResponseModel.File file : files) {
                    // Earlier files get a null document id: they are only listed here, never
                    // submitted or deleted.
                    mPreviouslyUploadedList.add(new UploadedDocumentList(file.getFileName(), null, file.getFileUrl()));
                }
            }
        }
        // Registered for the whole life of the fragment, not only while resumed: an e-vault upload
        // starts while this screen is still on the back stack, and its response must not be lost.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_document_upload_appn_mngr, container, false);

        ((TextView) mRootView.findViewById(R.id.upload_doc_proof_name)).setText(mProofName);

        mDocumentTypeSpinner = (Spinner) mRootView.findViewById(R.id.upload_doc_type_spinner);
        List<String> documentNames = new ArrayList<>();
        // Preselection example: with documents A, B, C and mDocumentName "b", the case-insensitive
        // match gives position 1. With no match or a null name the first item stays selected, and
        // with repeated names the last match wins.
        int selected = 0;
        for (int i = 0; i < mDocumentTypeList.size(); i++) {
            documentNames.add(mDocumentTypeList.get(i).getName());
            // Documents already stored fix the document; it is preselected.
            if (mDocumentName != null && mDocumentName.equalsIgnoreCase(mDocumentTypeList.get(i).getName())) {
                selected = i;
            }
        }
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, documentNames);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mDocumentTypeSpinner.setAdapter(spinnerAdapter);
        mDocumentTypeSpinner.setSelection(selected);

        RecyclerView recyclerView = (RecyclerView) mRootView.findViewById(R.id.upload_doc_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new AppnMngrDocUploadAdapter(getActivity(), mUploadedList, this);
        recyclerView.setAdapter(mAdapter);

        mViewUploadedText = (TextView) mRootView.findViewById(R.id.upload_doc_view_uploaded);
        mViewUploadedText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Earlier files come first, then this visit's. The next screen gets a new list, so
                // adding or removing entries there leaves both lists here unchanged.
                ArrayList<UploadedDocumentList> all = new ArrayList<>(mPreviouslyUploadedList);
                all.addAll(mUploadedList);
                // The proof name goes in as the listener's fourth argument.
                mListener.onMoveToUploadedDocumentListFragment(mApplicationId, all, getSelectedDocumentName(), mProofName);
            }
        });

        mRootView.findViewById(R.id.upload_doc_from_device).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf", "image/jpeg", "image/png"});
                startActivityForResult(intent, PICK_FILE_REQUEST_CODE);
            }
        });

        mRootView.findViewById(R.id.upload_doc_from_evault).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DocumentTypeResponseListModel.Document document = getSelectedDocument();
                // When no document can be selected (empty list), the proof type is sent as the tag
                // code instead of a document id.
                mListener.openEvaultListScreen(document != null ? document.getId() : mProofType, getSelectedDocumentName());
            }
        });

        mRootView.findViewById(R.id.upload_doc_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitDocuments();
            }
        });

        // Sets the link and the submit button for lists that may already hold files when the view
        // is recreated.
        refreshViews();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Falls back to a fixed string when no proof name was passed.
        mListener.onToolbarText(mProofName != null ? mProofName : getString(R.string.document1));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The spinner is about to go. Its selection is kept in mDocumentName and mDocumentType, so
        // an upload arriving while the view is gone (an e-vault pick) uses the same document type,
        // and the recreated spinner preselects it again.
        DocumentTypeResponseListModel.Document document = getSelectedDocument();
        if (document != null) {
            mDocumentName = document.getName();
            mDocumentType = document.getId();
        }
        mRootView = null;
        mDocumentTypeSpinner = null;
        mViewUploadedText = null;
        mAdapter = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; the handlers stop receiving once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    private DocumentTypeResponseListModel.Document getSelectedDocument() {
        // Null while the view is destroyed or the list is empty; callers then fall back to the
        // saved name and type.
        if (mDocumentTypeSpinner == null || mDocumentTypeList.isEmpty()) {
            return null;
        }
        int position = mDocumentTypeSpinner.getSelectedItemPosition();
        // getSelectedItemPosition is -1 with nothing selected; that, and any position past the
        // list, gives null.
        return position >= 0 && position < mDocumentTypeList.size() ? mDocumentTypeList.get(position) : null;
    }

    private String getSelectedDocumentName() {
        DocumentTypeResponseListModel.Document document = getSelectedDocument();
        return document != null ? document.getName() : mDocumentName;
    }

    private String getSelectedDocumentType() {
        DocumentTypeResponseListModel.Document document = getSelectedDocument();
        return document != null ? document.getId() : mDocumentType;
    }

    /**
     * Called after each change to either list. Every view is null-checked because response events
     * can arrive after onDestroyView.
     */
    private void refreshViews() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (mViewUploadedText != null) {
            // Example: 2 earlier files and none from this visit show the link but leave submit
            // disabled, since only this visit's files can be submitted.
            int count = mPreviouslyUploadedList.size() + mUploadedList.size();
            mViewUploadedText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
        if (mRootView != null) {
            mRootView.findViewById(R.id.upload_doc_submit).setEnabled(!mUploadedList.isEmpty());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_FILE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            File file = FileUtils.getFile(getActivity(), uri);
            // A null file from FileUtils stops here with a try-again toast, and nothing is
            // uploaded.
            if (file == null) {
                Toast.makeText(getActivity(), getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // The whole file is read into memory and encoded without line breaks (NO_WRAP), so
                // the Base64 text goes into the JSON body as one line.
                String base64 = Base64.encodeToString(readBytes(file), Base64.NO_WRAP);
                String name = file.getName();
                int dot = name.lastIndexOf('.');
                // The extension is the text after the last dot: "scan.v2.pdf" gives "pdf", and a
                // name with no dot gives an empty extension.
                String extension = dot >= 0 ? name.substring(dot + 1) : "";
                uploadDocument(name, extension, base64);
            } catch (IOException e) {
                Logger.e(TAG, e.getMessage());
                Toast.makeText(getActivity(), getString(R.string.try_again), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private static byte[] readBytes(File file) throws IOException {
        InputStream is = new FileInputStream(file);
        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 only at end of stream; a read of 0 bytes just loops again.
            while ((n = is.read(buffer)) > -1) {
                os.write(buffer, 0, n);
            }
            return os.toByteArray();
        } finally {
            // Closed in finally, so a failed read doesn't leave the stream open; the IOException
            // still reaches onActivityResult.
            is.close();
        }
    }

    /**
     * Called by ApplicationManagerActivity with the document chosen on the e-vault screen. The
     * arguments are those of EVaultDocumentListFragment's uploadDocument: file name, extension,
     * Base64 content, e-vault document id, and the tag code and name this screen opened the
     * e-vault with. The file is uploaded like one picked from the device.
     */
    public void uploadEvaultDocument(String documentName, String documentExtension, String documentBase64,
                                     String evaultDocumentId, String documentTagCode, String documentTagName) {
        String fileName = documentName;
        // Adds the extension unless the name already ends with it, ignoring case: "card" with
        // "pdf" becomes "card.pdf", while "card.PDF" with "pdf" stays as it is.
        if (documentExtension != null && !documentExtension.isEmpty() && fileName != null
                && !fileName.toLowerCase().endsWith("." + documentExtension.toLowerCase())) {
            fileName = fileName + "." + documentExtension;
        }
        uploadDocument(fileName, documentExtension, documentBase64);
    }

    private void uploadDocument(String fileName, String extension, String base64) {
        Context context = getActivity();
        // Without an activity, the upload is dropped with no message.
        if (context == null) {
            return;
        }
        if (!Utilities.isNetworkAvailable(context)) {
            Toast.makeText(context, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            return;
        }
        // Only one upload is tracked: the next upload response is paired with this name, and an
        // upload started before that response arrives replaces this entry.
        mPendingUpload = new UploadedDocumentList(fileName, null, null);

        UploadDocAppMngrRequestModel requestModel = new UploadDocAppMngrRequestModel();
        requestModel.setApplicationId(mApplicationId);
        requestModel.setRequirementKey(mRequirementKey);
        // Uses the spinner's document id, or the saved type while the view is gone.
        requestModel.setDocumentType(getSelectedDocumentType());
        requestModel.setFileName(fileName);
        requestModel.setFileExtension(extension);
        requestModel.setDocument(base64);

        DialogUtils.displayProgressDialog(context, getString(R.string.uploading_document), false);
        // The progress dialog opened above is closed by the upload or error handler below.
        HdfcApiClient.getInstance(context).uploadAppMngrDoc(getAuthorization(context), CONTENT_TYPE, requestModel);
    }

    private void submitDocuments() {
        Context context = getActivity();
        // With nothing to submit, it returns quietly; the submit button is also disabled in that
        // state.
        if (context == null || mUploadedList.isEmpty()) {
            return;
        }
        if (!Utilities.isNetworkAvailable(context)) {
            Toast.makeText(context, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            return;
        }
        List<String> documentIds = new ArrayList<>();
        for (UploadedDocumentList document : mUploadedList) {
            // Only this visit's files, each carrying the server id from its upload response.
            documentIds.add(document.getDocumentId());
        }
        SubmitDocAppnMngrRequestModel requestModel = new SubmitDocAppnMngrRequestModel();
        requestModel.setApplicationId(mApplicationId);
        requestModel.setRequirementKey(mRequirementKey);
        requestModel.setDocumentIds(documentIds);

        DialogUtils.displayProgressDialog(context, getString(R.string.please_wait), false);
        HdfcApiClient.getInstance(context).submitAppnMngrDocs(getAuthorization(context), CONTENT_TYPE, requestModel);
    }

    private static String getAuthorization(Context context) {
        // The stored access token, as a bearer Authorization value.
        return "bearer " + SharedPreferenceUtils.getInstance(context).getAccessToken();
    }

    /**
     * Delete button of a file uploaded on this visit.
     */
    @Override
    public void onDocumentDelete(int position, String documentId) {
        Context context = getActivity();
        // Ignored when detached, or when the position is no longer inside mUploadedList.
        if (context == null || position < 0 || position >= mUploadedList.size()) {
            return;
        }
        // The row stays in the list until the delete response arrives; only its position is
        // remembered, for that handler.
        mPendingDeletePosition = position;
        DeleteDocumentRequestModel requestModel = new DeleteDocumentRequestModel();
        requestModel.setDocumentId(documentId);
        DialogUtils.displayProgressDialog(context, getString(R.string.please_wait), false);
        HdfcApiClient.getInstance(context).deleteDocument(getAuthorization(context), documentId, requestModel);
    }

    /**
     * The upload response carries the id the server gave the file.
     */
    public void onEventMainThread(UploadDocAppMngrResponseModel responseModel) {
        DialogUtils.cancelProgressDialog();
        // Null when the error handler has already dropped the upload or no upload was started; the
        // response then only closes the dialog.
        if (mPendingUpload != null) {
            // The response body is stored as the file's document id, which is later sent with
            // Submit and used for delete.
            mUploadedList.add(new UploadedDocumentList(mPendingUpload.getFileName(), responseModel.getResponse(), null));
            mPendingUpload = null;
        }
        refreshViews();
    }

    public void onEventMainThread(DeleteDocumentResponseModel responseModel) {
        DialogUtils.cancelProgressDialog();
        // Bounds are checked again because the list may have changed since the delete started.
        if (mPendingDeletePosition >= 0 && mPendingDeletePosition < mUploadedList.size()) {
            mUploadedList.remove(mPendingDeletePosition);
        }
        mPendingDeletePosition = -1;
        refreshViews();
    }

    /**
     * After a submit the document list screen fetches its statuses again, and this screen closes.
     */
    public void onEventMainThread(SubmitDocAppnMngrResponseModel responseModel) {
        DialogUtils.cancelProgressDialog();
        Context context = getActivity();
        if (context == null) {
            return;
        }
        // Stored through SharedPreferenceUtils, so the flag outlives this fragment.
        SharedPreferenceUtils.getInstance(context).setDocumentListStatusUpdate(true);
        if (responseModel.getResponse() != null) {
            Toast.makeText(context, responseModel.getResponse(), Toast.LENGTH_SHORT).show();
        }
        // Cleared so the submitted files can't be sent a second time.
        mUploadedList.clear();
        // The screen is popped only while resumed; a response that arrives while paused leaves the
        // screen open with its upload list emptied.
        if (isResumed() && getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    public void onEventMainThread(ErrorModel errorModel) {
        // Clears both pending markers, so a later upload or delete response is not paired with the
        // failed request.
        mPendingUpload = null;
        mPendingDeletePosition = -1;
        DialogUtils.cancelProgressDialog();
        // The message is shown only while the screen is resumed and the error has a detail.
        if (isResumed() && errorModel.getDetail() != null) {
            Toast.makeText(getActivity(), errorModel.getDetail(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Implemented by ApplicationManagerActivity.
     */
    public interface OnFragmentInteractionListener {
        void onToolbarText(String title);

        /**
         * Opens the list of the requirement's uploaded files.
         */
        void onMoveToUploadedDocumentListFragment(String applicationNumber, ArrayList<UploadedDocumentList> uploadedDataModelArrayList, String documentName, String documentType);

        /**
         * Opens the user's e-vault documents for the given document tag; a chosen document comes
         * back through uploadEvaultDocument.
         */
        void openEvaultListScreen(String documentTagCode, String documentTagName);
    }

    /**
     * One uploaded file: its name, the id the server gave it (null for files from an earlier
     * visit, which are listed by name and URL only) and its URL.
     */
    public static class UploadedDocumentList implements Parcelable {

        /**
         * Rebuilds an entry through the Parcel constructor, which reads the fields in
         * writeToParcel's order.
         */
        public static final Creator<UploadedDocumentList> CREATOR = new Creator<UploadedDocumentList>() {
            @Override
            public UploadedDocumentList createFromParcel(Parcel in) {
                return new UploadedDocumentList(in);
            }

            @Override
            public UploadedDocumentList[] newArray(int size) {
                return new UploadedDocumentList[size];
            }
        };

        private String fileName;
        private String documentId;
        private String fileUrl;

        public UploadedDocumentList(String fileName, String documentId, String fileUrl) {
            this.fileName = fileName;
            this.documentId = documentId;
            this.fileUrl = fileUrl;
        }

        /**
         * Reads in the order writeToParcel writes (name, id, URL); changing one order without the
         * other mixes the fields up.
         */
        protected UploadedDocumentList(Parcel in) {
            fileName = in.readString();
            documentId = in.readString();
            fileUrl = in.readString();
        }

        public String getFileName() {
            return fileName;
        }

        public String getDocumentId() {
            return documentId;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        @Override
        public int describeContents() {
            // The parcel holds no file descriptors, so no content flags are set.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(fileName);
            dest.writeString(documentId);
            dest.writeString(fileUrl);
        }
    }
}
