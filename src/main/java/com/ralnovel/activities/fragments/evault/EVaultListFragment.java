/*
 * Lists a user's stored documents, lets the user filter them by document type, and runs upload,
 * rename, delete and view requests through the API client. Startup goes through fetchData: with no
 * tags held it first requests the tag list, and the tag reply fills documentTagList and
 * documentTypeListWithoutAll before it requests the documents. The document reply rebuilds
 * documentList, the filter names and the space total. API calls return nothing here; every result
 * arrives through an onEvent overload, which EventBus delivers from registration in onResume until
 * unregistering in onDestroy. Uploading goes through one dialog whose views are kept in fields:
 * the user picks a type, then picks or captures a file (through OcrActivity when the Aadhaar flag
 * is set), then saves. Dialogs, retry callbacks and replies share their state through fields such
 * as mPosition, mDocumentPosition, mCurrentName and mNewName.
 */
package com.ralnovel.activities.fragments.evault;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.asynctask.EvaultTaskListener;
import com.ralnovel.activities.adapters.EvaultRecyclerAdapter;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.daogen.EVaultTag;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.evault.DocumentResponse;
import com.ralnovel.activities.models.evault.EVaultDocumentResponseModel;
import com.ralnovel.activities.models.evault.EVaultTagResponseModel;
import com.ralnovel.activities.models.evault.EditEvaultDocumentNameInputModel;
import com.ralnovel.activities.models.evault.EditEvaultDocumentNameOutputModel;
import com.ralnovel.activities.models.evault.FetchEvaultDocumentResponseBody;
import com.ralnovel.activities.models.evault.UploadDocumentResponseOutputModel;
import com.ralnovel.activities.utils.Constants;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.FileUtils;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.zalbevo.ocrlib.OcrActivity;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.io.FilenameUtils;
import org.json.JSONObject;

/**
 * Passes itself to the adapter in onCreate, so the adapter's rows call back into the delete, edit,
 * view and type-filter methods below.
 */
public class EVaultListFragment extends Fragment implements EvaultTaskListener, DocumentInfoRecyclerHolder.OnDocumentTypeClickListener,
        DocumentRecyclerHolder.DocumentInteractionListener {


    /**
     * Filled by the generated view binder; shown only when the latest document reply has no
     * entries.
     */
    @Bind(R.id.empty_list_text)
    TextView mEmptyDocList;
    public static final String TAG = "EVaultListFragment";
    /**
     * Shows the sum of the file sizes from the last document reply, in whole KB.
     */
    @Bind(R.id.evault_head)
    TextView mTotalSizeView;
    @Bind(R.id.evault_recyclerview)
    RecyclerView mRecyclerView;
    RecyclerView.LayoutManager layoutManager;
    EvaultRecyclerAdapter adapter;
    /**
     * Action codes stored in CodeClicked, so onRequestPermissionsResult knows whether to resume
     * the gallery or the camera after a grant.
     */
    private static int CameraClick = 1, GalleryClick = 2;
    /**
     * Request codes for requestPermissions. The camera request asks for three permissions in a
     * fixed order and the storage request asks for two, and the result handler indexes
     * grantResults by that order.
     */
    private static final int STORAGE_PERMISSION_REQUEST_CODE = 111, CAMERA_PERMISSION_REQUEST_CODE = 112;
    /**
     * Set by the gallery and camera clicks just before checkPermission runs.
     */
    private int CodeClicked;
    /**
     * Holds either the MediaStore entry the camera writes into or the content URI returned by the
     * picker. It is saved in onSaveInstanceState, so a recreated fragment can still resolve the
     * camera photo.
     */
    private Uri mCapturedImageURI;
    /**
     * The full list from the latest document reply. filterDocumentList reads it and never changes
     * it; it is null until the first reply arrives.
     */
    private ArrayList<DocumentResponse> documentList;
    /**
     * mPosition indexes documentTagList and chooses the tag code used on upload; mDocumentPosition
     * indexes the adapter's list for delete and rename.
     */
    private int mPosition, mDocumentPosition;
    /**
     * The previous name from the rename dialog, kept so the offline retry callback can reopen that
     * dialog with it.
     */
    private String mCurrentName;
    /**
     * Activity result codes for the picker and the camera; they are separate from the permission
     * request codes.
     */
    public final int PICKFILE_REQUEST_CODE = 200;
    public final int TAKE_PHOTO_REQUEST_CODE = 201;
    /**
     * Views of the current upload dialog. onDocumentUpload looks them up again for each new
     * dialog, so onActivityResult and onClickListener always act on the most recent one.
     */
    private TextView uploadFileNameTextview;
    /**
     * Shared by the upload, rename and delete-confirm dialogs. Each builder overwrites it, so a
     * later dismiss acts on whichever dialog was built last.
     */
    MaterialDialog dialog;
    private LinearLayout uploadPhotoButton, takePhotoBtn, saveLinearContainer;
    private PercentRelativeLayout uploadOptionsContainer;
    private EditText dialogEditText;
    private RelativeLayout fileNameContainerView;
    private File mCapturedFile = null;
    private Button saveDocBtn, cancelBtn;
    private FontIconView deleteBtn;
    /**
     * Set when the chosen upload type's name matches either of two spellings. It sends camera and
     * file picking to OcrActivity and changes how onActivityResult reads the returned file.
     */
    private boolean isDocumentTypeAadhaar = false;
    /**
     * The current filter name. An empty string means no filter has been chosen yet, and "All
     * documents" means no filtering. It is restored from saved state.
     */
    private String documentTypeSelected = "";
    /**
     * Pairs of tag code and name, built only in the tag reply. Upload Save reads a code from it by
     * mPosition.
     */
    private List<EVaultTag> documentTagList;
    private OnFragmentInteractionListener mListener;
    /**
     * The name typed in the rename dialog; the rename reply writes it into the row at
     * mDocumentPosition.
     */
    private String mNewName = "";
    /**
     * documentTypeList holds "All documents" plus the names of tags used by at least one fetched
     * document, for filtering. documentTypeListWithoutAll holds tag names for the upload type
     * picker.
     */
    private ArrayList<String> documentTypeList, documentTypeListWithoutAll;
    /**
     * The code of the tag whose name matches documentTypeSelected. getDocumentCode sets it and
     * filterDocumentList compares each document's tag with it.
     */
    private String mSelectedDocumentTag = "";

    /**
     * Offline retry for delete. The positive button reopens the delete confirmation for the stored
     * position instead of deleting right away.
     */
    MaterialDialog.SingleButtonCallback callback = new MaterialDialog.SingleButtonCallback() {
        @Override
        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            // Compares the enum constant's name, so only the positive action passes; the negative
            // and neutral actions do nothing.
            if (which.name().equalsIgnoreCase("POSITIVE")) {
                onDocumentDeleteConfirmation(mDocumentPosition);
            }
        }
    };
    /**
     * Offline retry for rename. It reopens the rename dialog with the stored position and previous
     * name; the new dialog's name field starts empty.
     */
    MaterialDialog.SingleButtonCallback editCallback = new MaterialDialog.SingleButtonCallback() {
        @Override
        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            if (which.name().equalsIgnoreCase("POSITIVE")) {
                onDocumentEdit(mDocumentPosition, mCurrentName);
            }
        }
    };
    /**
     * Filter choice. The index is read from documentTypeList, the same list onDocumentTypeClicked
     * shows. For "All documents" the tag code is left as it is, because filterDocumentList ignores
     * it in that case.
     */
    private MaterialDialog.ListCallbackSingleChoice callbackSingleChoice = new MaterialDialog.ListCallbackSingleChoice() {
        @Override
        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
            documentTypeSelected = documentTypeList.get(which);
            if (!documentTypeSelected.equalsIgnoreCase("All documents")) {
                getDocumentCode(documentTypeSelected);
            }
            filterDocumentList();
            return false;
        }
    };
    /**
     * Upload type choice. The dialog shows documentTypeListWithoutAll, but the index is used on
     * documentTagList; for example, picking the third entry sets mPosition to 2, and Save then
     * uploads with the code of documentTagList.get(2).
     */
    private MaterialDialog.ListCallbackSingleChoice callBackDialogUpload = new MaterialDialog.ListCallbackSingleChoice() {
        @Override
        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
            mPosition = which;
            String documentName = documentTagList.get(which).getDocument_name();
            // Both spellings set the flag and the compare ignores case; any other name clears the
            // flag.
            isDocumentTypeAadhaar = (documentName.equalsIgnoreCase("Aadhaar Card") || documentName.equalsIgnoreCase("Aadhar Card"));
            dialogEditText.setText(documentName);
            // This dialog is the list dialog passed in, which shadows the field, so the upload
            // dialog stays open.
            dialog.dismiss();
            return false;
        }
    };

    /**
     * Shows a blocking progress dialog, then sends the id of the row at this position in
     * adapter.getDocumentList(), so the position must index that list and not documentList.
     */
    private void callDocDeleteApi(int documentPosition) {
        DialogUtils.displayProgressDialog(getActivity(), getString(R.string.deleting_doc), false);
        DocumentResponse documentResponse = adapter.getDocumentList().get(documentPosition);
        HdfcApiClient.getInstance(getActivity())
                .deleteEvaultDocument(SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(),
                        String.valueOf(documentResponse.getId()));
    }

    /**
     * Sends the document id and the new name. The row is not changed here; the rename reply
     * updates it using mDocumentPosition and mNewName.
     */
    private void callEditDocumentNameApi(int documentPosition, String newFileName) {
        DialogUtils.displayProgressDialog(getActivity(), getString(R.string.editing_name), false);
        DocumentResponse documentResponse = adapter.getDocumentList().get(documentPosition);
        EditEvaultDocumentNameInputModel model = new EditEvaultDocumentNameInputModel();
        model.setId(String.valueOf(documentResponse.getId()));
        model.setNewFileName(newFileName);

        HdfcApiClient.getInstance(getActivity())
                .editEvaultDocumentName(SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(), model);

    }

    /**
     * To fill all local list with data, we can get from server.
     */
    private void fetchData() {
        // Offline, the retry dialog either calls fetchData again or finishes the host activity on
        // cancel.
        if (!Utilities.isNetworkAvailable(getActivity())) {
            DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet), new ProceedToRetry() {
                @Override
                public void onCancel() {
                    getActivity().finish();
                }

                @Override
                public void onRetry() {
                    fetchData();
                }
            }, false);
        } else {

            // When tags are already held, the tag request is skipped and only the documents are
            // requested; every tag name is appended to documentTypeListWithoutAll first.
            if (documentTagList != null && documentTagList.size() != 0) {
                for (int i = 0; i < documentTagList.size(); i++) {
                    documentTypeListWithoutAll.add(documentTagList.get(i).getDocument_name());
                }
                HdfcApiClient.getInstance(getActivity())
                        .getUserEvaultDocuments(SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(), TAG);
            } else {
                // The loader opened here stays up through the tag request and is closed by
                // hideLoader when the document reply arrives.
                showLoader();
                HdfcApiClient.getInstance(getActivity()).getEvaultDocumentTags();
            }
        }
    }

    /**
     * This method takes docType of document and stores the corresponding document code and position
     *
     * @param docType
     */
    private void getDocumentCode(String docType) {
        // A linear search by name that ignores case, where the first match wins. If nothing
        // matches, mSelectedDocumentTag and mPosition keep their old values.
        for (int i = 0; i < documentTagList.size(); i++) {
            if (docType.equalsIgnoreCase(documentTagList.get(i).getDocument_name())) {
                mSelectedDocumentTag = documentTagList.get(i).getDocument_code();
                mPosition = i;
                break;
            }
        }
    }

    /**
     * This will create instance of the EVaultListFragment class.
     *
     * @return EVaultListFragment
     */
    public static EVaultListFragment newInstance() {
        // Takes no arguments; all state is built in onCreate.
        EVaultListFragment fragment = new EVaultListFragment();
        return fragment;
    }

    private void openCameraToTakePic() {

        Intent cameraIntent;
        // On the OCR path the result comes back as extras that onActivityResult reads; this path
        // passes type "1" and openFile passes "2".
        if (isDocumentTypeAadhaar) {
            cameraIntent = new Intent(getActivity(), OcrActivity.class);
            cameraIntent.putExtra("type", "1");
        } else {
            // For the standard camera, a new MediaStore image row is inserted first and its URI is
            // passed as EXTRA_OUTPUT, so the photo is written there and later resolved from
            // mCapturedImageURI.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "document");
            mCapturedImageURI = getActivity().getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI);
        }
        startActivityForResult(cameraIntent, TAKE_PHOTO_REQUEST_CODE);
    }

    /**
     * perform Api call for uploading a file, request will have file binary data, name of file, type of file
     *
     * @param file
     * @param docType
     */
    private void uploadFile(File file, String docType) {

        Logger.i(TAG, "doc type: " + docType);

        // Null means onActivityResult could not resolve a file, for example after an OCR "Not
        // Detected" result.
        if (file == null) {
            Toast.makeText(getActivity(), getString(R.string.try_again), Toast.LENGTH_SHORT).show();
            return;
        }

        // The size limit is checked before anything is parsed. An oversized file only shows an
        // info dialog whose callbacks do nothing, so the user has to pick again.
        if (file.length() > Constants.FILE_MAX_SIZE_LIMIT) {
            DialogUtils.dialogBoxWithButton(getActivity(), getString(R.string.file_size_not_greater_than_5mb), false, getString(R.string.okay), false, new ProceedToRetry() {
                @Override
                public void onRetry() {

                }

                @Override
                public void onCancel() {

                }
            });
            return;
        }
        String extension = FilenameUtils.getExtension(file.getName());

        // PDFs are loaded with PdfBox only to turn down encrypted ones; a load failure gets the
        // same toast and also stops the upload.
        if (null != extension && extension.equalsIgnoreCase("pdf")) {
            try {
                PDDocument document = PDDocument.load(file);
                if (document.isEncrypted()) {
                    Toast.makeText(getActivity(), getString(R.string.encrypted), Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (IOException e) {
                Toast.makeText(getActivity(), getString(R.string.encrypted), Toast.LENGTH_SHORT).show();
                Logger.e(TAG, e.getMessage());
                return;
            }
        }

        // Lower-cased because MimeTypeMap looks up lower-case extensions: "PDF" becomes "pdf",
        // which maps to "application/pdf". A null extension passes through unchanged.
        extension = (extension != null) ? extension.toLowerCase() : extension;
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // A null or empty lookup falls back to the same media type string used for the two text
        // parts.
        mimeType = mimeType == null || mimeType.isEmpty() ? "multiprt/form-data" : mimeType;

        // Three parts are sent: the tag code, the file name, and the file body typed with the MIME
        // type found above.
        RequestBody name = RequestBody.create(MediaType.parse("multiprt/form-data"), docType);
        RequestBody fileName = RequestBody.create(MediaType.parse("multiprt/form-data"), file.getName());
        RequestBody fBody = RequestBody.create(MediaType.parse(mimeType), file);

        // The network and token checks come after the file checks, so a bad file is reported even
        // while offline.
        if (Utilities.isNetworkAvailable(getActivity())) {
            if (SharedPreferenceUtils.getInstance(getActivity()).getAccessToken() != null) {
                // The Save handler has already dismissed dialog once before calling here.
                dialog.dismiss();
                DialogUtils.displayProgressDialog(getActivity(), getString(R.string.uploading_document), false);
                HdfcApiClient.getInstance(getActivity())
                        .uploadUserEvaultDocuments(SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(),
                                fBody, name, fileName);
            } else {
                Toast.makeText(getActivity(), getString(R.string.please_login_first), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * checks and requests storage (and optionally camera) permission from user.
     *
     * @param checkCamera
     * @return true if all needed permissions are already granted
     */
    @TargetApi(Build.VERSION_CODES.M)
    public boolean checkPermission(boolean checkCamera) {

        // Both storage permissions are always checked, and camera only when asked. If any one is
        // missing, the whole set is requested once and false is returned; the action then resumes
        // in onRequestPermissionsResult.
        int readStoragePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeStoragePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (checkCamera) {
            int cameraPermisison = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
            if (readStoragePermission != PackageManager.PERMISSION_GRANTED || writeStoragePermission != PackageManager.PERMISSION_GRANTED || cameraPermisison != PackageManager.PERMISSION_GRANTED) {

                requestPermissions(
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}
                        , CAMERA_PERMISSION_REQUEST_CODE);
                return false;
            }
            return true;
        }

        if (readStoragePermission != PackageManager.PERMISSION_GRANTED || writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                    , STORAGE_PERMISSION_REQUEST_CODE);
            return false;
        }
        return true;
    }

    @OnClick(R.id.upload_button)
    public void clickUploadButton() {

        // Uploading needs tags, because the type picker and Save both index documentTagList.
        // Without tags the user is offered a retry of fetchData, and cancel does nothing.
        if (documentTagList != null && documentTagList.size() != 0) {
            AnalyticManager.trackButtonClick("Upload Document");

            onDocumentUpload();
        } else {
            DialogUtils.retryDialogBox(getActivity(), getString(R.string.document_tag_list_not_present), new ProceedToRetry() {
                @Override
                public void onCancel() {
                    /* Dummy Body */
                }

                @Override
                public void onRetry() {
                    fetchData();
                }
            }, false);
        }
    }

    /**
     * Make an API call
     *
     * @param documentPosition
     */
    public void documentDelete(int documentPosition) {

        // Stored before the network check, so the offline retry callback reopens the confirmation
        // for the same row.
        this.mDocumentPosition = documentPosition;

        if (Utilities.isNetworkAvailable(getActivity())) {
            callDocDeleteApi(documentPosition);
        } else {
            DialogUtils.retryDialog(getActivity(), getString(R.string.retry), getString(R.string.cancel), callback, getString(R.string.no_internet), false);
        }
    }

    /**
     * Make an API call
     *
     * @param documentPosition
     * @param newFileName
     */
    public void editDocumentName(int documentPosition, String newFileName, String currentName) {

        // Both values are stored first, so the offline retry can rebuild the rename dialog for
        // this row.
        this.mDocumentPosition = documentPosition;
        this.mCurrentName = currentName;

        if (Utilities.isNetworkAvailable(getActivity())) {
            callEditDocumentNameApi(documentPosition, newFileName);
        } else {
            DialogUtils.retryDialog(getActivity(), getString(R.string.retry), getString(R.string.cancel), editCallback, getString(R.string.no_internet), false);
        }

    }

    /**
     * According to type of document user selects for fetching respective docs.
     */
    public void filterDocumentList() {
        // Builds a new list of the documents whose tag equals mSelectedDocumentTag, ignoring case;
        // this.documentList is left as it is. For example, with tags "7", "3", "7" and a selected
        // code of "7", two rows are shown.
        ArrayList<DocumentResponse> documentList = new ArrayList<>();

        // The compare for "All documents" here is case-sensitive, while the filter callback's
        // check ignores case.
        if (documentTypeSelected.equals("All documents")) {
            adapter.populateAdapterList(this.documentList, "All documents", documentTagList);
        } else {

            for (DocumentResponse documentResponse : this.documentList) {
                if (documentResponse.getTag().equalsIgnoreCase(mSelectedDocumentTag)) {
                    documentList.add(documentResponse);
                }
            }
            if (documentList.size() != 0) {
                adapter.populateAdapterList(documentList, documentTypeSelected, documentTagList);
            } else {
                Toast.makeText(getActivity(), "Document of " + documentTypeSelected + " does not exist.", Toast.LENGTH_SHORT).show();
                // Resetting the filter also means later document replies show the full list.
                documentTypeSelected = "All documents";
                adapter.populateAdapterList(this.documentList, "All documents", documentTagList);
            }
        }
    }

    public void hideLoader() {
        // Closes the progress dialog opened by showLoader once documents arrive.
        DialogUtils.cancelProgressDialog();
        Logger.i(TAG, "hideLoader");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Only RESULT_OK changes mCapturedFile; on cancel the old value is kept, and the check at
        // the end decides what the dialog shows.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PICKFILE_REQUEST_CODE) {
                // The picker returns a content URI in the data, and it replaces any URI left over
                // from the camera.
                mCapturedImageURI = intent.getData();
                fileNameContainerView.setVisibility(View.VISIBLE);
                saveLinearContainer.setVisibility(View.VISIBLE);
                uploadOptionsContainer.setVisibility(View.GONE);

                // Files picked the normal way are resolved through FileUtils; the OCR path instead
                // reads a JSON string and a File from the extras.
                if (!isDocumentTypeAadhaar) {
                    mCapturedFile = FileUtils.getFile(getActivity(), mCapturedImageURI);
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(intent.getExtras().getString("jsonData"));
                        // A "Not Detected" document type, or any failure while reading the extras,
                        // leaves no file, which leads to the error toast below.
                        if (jsonObject.getString("DocumentType").equalsIgnoreCase("Not Detected")) {
                            mCapturedFile = null;
                        } else {
                            mCapturedFile = (File) intent.getExtras().get("BitmapImageUri");
                        }
                    } catch (Exception e) {
                        mCapturedFile = null;
                    }

                }

            } else if (requestCode == TAKE_PHOTO_REQUEST_CODE) {
                fileNameContainerView.setVisibility(View.VISIBLE);
                saveLinearContainer.setVisibility(View.VISIBLE);
                uploadOptionsContainer.setVisibility(View.GONE);

                // Without the OCR flag, or with no returned intent, the photo is resolved from
                // mCapturedImageURI, which openCameraToTakePic set or saved state restored.
                if (intent != null && isDocumentTypeAadhaar) {
                    try {
                        JSONObject jsonObject = new JSONObject(intent.getExtras().getString("jsonData"));
                        if (jsonObject.getString("DocumentType").equalsIgnoreCase("Not Detected")) {
                            mCapturedFile = null;
                        } else {
                            mCapturedFile = (File) intent.getExtras().get("BitmapImageUri");
                        }
                    } catch (Exception e) {
                        mCapturedFile = null;
                    }
                } else {
                    mCapturedFile = FileUtils.getFile(getActivity(), mCapturedImageURI);
                }
            }
        }
        // Runs for every result, cancels included. A null or missing file brings the dialog back
        // to the upload options.
        if (mCapturedFile != null && mCapturedFile.exists()) {
            uploadFileNameTextview.setText(mCapturedFile.getName());
        } else {
            Toast.makeText(getActivity(), "Unable to fetch this file. Please try to upload another file.", Toast.LENGTH_SHORT).show();
            fileNameContainerView.setVisibility(View.GONE);
            saveLinearContainer.setVisibility(View.GONE);
            uploadOptionsContainer.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API 23 this overload also sets the listener; the Context overload below sets it on
        // every level.
        if (android.os.Build.VERSION.SDK_INT < 23) {
            onAttachToContext(activity);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    protected void onAttachToContext(Context context) {
        // Cast to Activity only to build the error message; a context that is not an Activity
        // throws ClassCastException here instead.
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            // Rethrown with the host named in the message, so a host without the interface fails
            // as soon as the fragment attaches.
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.i(TAG, (savedInstanceState == null) ? "saved null" : "saved not null");

        documentTagList = new ArrayList<>();
        documentTypeList = new ArrayList<>();
        documentTypeListWithoutAll = new ArrayList<>();

        // After recreation the upload dialog is reopened with the saved URI, type and position, so
        // the views that onActivityResult uses exist again. getDocumentCode finds nothing yet
        // because documentTagList is empty, so the restored mPosition is kept.
        if (savedInstanceState != null) {
            mCapturedImageURI = (Uri) savedInstanceState.getParcelable("URI");
            documentTypeSelected = savedInstanceState.getString("DOC_TYPE");
            mPosition = savedInstanceState.getInt("Upload_doc_position");

            onDocumentUpload();
        }

        // documentTagList is still empty at this point, so the first call always requests tags. The
        // lists created above must exist before the tag reply adds to them.
        fetchData();
        // documentList is still null at this point; the adapter gets rows only through
        // populateAdapterList once documents arrive.
        adapter = new EvaultRecyclerAdapter(getActivity(), documentList, this, null, "All documents");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        AnalyticManager.trackScreen(getString(R.string.edoc_vault));

        Logger.i("Fragment", "On create view");

        View view = inflater.inflate(R.layout.fragment_evault_list, container, false);
        // Fills the three bound fields and the upload click through the generated binder; a
        // document reply needs these views to exist before it can touch them.
        ButterKnife.bind(this, view);
        layoutManager = new LinearLayoutManager(getActivity());

        mRecyclerView.setAdapter(adapter);

        mRecyclerView.setLayoutManager(layoutManager);

        // Tells RecyclerView that changes to its items do not change its own size, so it can skip
        // measuring itself again on each update.
        mRecyclerView.setHasFixedSize(true);


        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here and not in onPause, so replies still arrive while the fragment is
        // paused, for example while the camera or picker is on top.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached host is not referenced; onResume and the fetch reply call
        // through it.
        mListener = null;
    }

    @Override
    public void onDocumentDeleteConfirmation(final int position) {

        // Built with a custom layout and a transparent background. Yes dismisses the dialog and
        // calls documentDelete with the captured position.
        dialog = new MaterialDialog.Builder(getActivity())
                .customView(R.layout.dialog_delete_document_confirmation, false)
                .backgroundColorRes(android.R.color.transparent).build();

        // getWindow can return null, so the background is only set when a window exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        Button yesBtn = (Button) dialog.findViewById(R.id.yes_btn);
        Button noBtn = (Button) dialog.findViewById(R.id.no_btn);

        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                documentDelete(position);
            }
        });
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onDocumentEdit(final int position, String previousName) {

        // Same dialog pattern as the delete confirmation, with a field for the new name and one
        // for the previous name.
        dialog = new MaterialDialog.Builder(getActivity())
                .customView(R.layout.dialog_edit_document, false)
                .backgroundColorRes(android.R.color.transparent).build();

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        Button yesBtn = (Button) dialog.findViewById(R.id.yes_btn);
        Button noBtn = (Button) dialog.findViewById(R.id.no_btn);
        final EditText newName = (EditText) dialog.findViewById(R.id.new_name);
        final EditText currentName = (EditText) dialog.findViewById(R.id.previous_name);

        currentName.setText(previousName);
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only names are refused, but the untrimmed text is what gets
                // sent and stored in mNewName.
                if (!newName.getText().toString().trim().isEmpty()) {
                    dialog.dismiss();
                    mNewName = newName.getText().toString();
                    // The previous name is read back from its field, so whatever is in that box is
                    // what the offline retry reopens with.
                    editDocumentName(position, newName.getText().toString(), currentName.getText().toString());
                } else {
                    Toast.makeText(getActivity(), R.string.enter_name_error_msg, Toast.LENGTH_LONG).show();
                }
            }
        });

        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onDocumentTypeClicked() {
        // Shows the filter names, which are the types present in the last document reply plus "All
        // documents".
        DialogUtils.listDialogue(getActivity(), null, Utilities.listToArray(documentTypeList), true, callbackSingleChoice, -1);
    }

    /**
     * Dialog to upload document.
     */
    public void onDocumentUpload() {
        // Builds a new dialog on each call and points every upload field at its views. An
        // exception is only logged, which can leave the fields pointing at the views found before
        // the failure.
        try {
            dialog = new MaterialDialog.Builder(getActivity())
                    .customView(R.layout.dialog_custom_material, false)
                    .backgroundColorRes(android.R.color.transparent).build();

            if (dialog.getWindow() != null)
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialogEditText = (EditText) dialog.findViewById(R.id.select_document_edit_text);
            // When a filter is active, that type is filled in and its code and mPosition are
            // looked up; isDocumentTypeAadhaar is set only by the type picker.
            if (documentTypeSelected != null && !documentTypeSelected.equalsIgnoreCase("All documents")) {
                dialogEditText.setText(documentTypeSelected);
                getDocumentCode(documentTypeSelected);
            }

            uploadFileNameTextview = (TextView) dialog.findViewById(R.id.upload_file_name_textview);
            uploadPhotoButton = (LinearLayout) dialog.findViewById(R.id.upload_photo_lin);
            takePhotoBtn = (LinearLayout) dialog.findViewById(R.id.take_photo_lin);
            fileNameContainerView = (RelativeLayout) dialog.findViewById(R.id.file_container);
            saveLinearContainer = (LinearLayout) dialog.findViewById(R.id.save_lin_container);
            uploadOptionsContainer = (PercentRelativeLayout) dialog.findViewById(R.id.upload_options_rel);

            saveDocBtn = (Button) dialog.findViewById(R.id.save_btn);
            cancelBtn = (Button) dialog.findViewById(R.id.cancel_btn);
            deleteBtn = (FontIconView) dialog.findViewById(R.id.delete_image_button);

            // All six views share onClickListener, which switches on the view id.
            uploadPhotoButton.setOnClickListener(onClickListener);
            takePhotoBtn.setOnClickListener(onClickListener);
            dialogEditText.setOnClickListener(onClickListener);
            saveDocBtn.setOnClickListener(onClickListener);
            cancelBtn.setOnClickListener(onClickListener);
            deleteBtn.setOnClickListener(onClickListener);

            dialog.show();
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }
    }

    @Override
    public void onEvaultSaveTaskFinished(String result) {
        // Tells the adapter to show documents; the empty-tag path passes false.
        if (adapter != null) {
            adapter.onDocumentVisibility(getActivity(), true);
        }
    }

    public void onEvent(ErrorModel errorModel) {
        // Any error event closes the progress dialog and shows its detail; the String overload
        // also ends up here.
        DialogUtils.cancelProgressDialog();
        Toast.makeText(getActivity(), errorModel.getDetail(), Toast.LENGTH_SHORT).show();
    }

    public void onEvent(EVaultDocumentResponseModel eVaultDocumentResponseModel) {
        Logger.i("EvaultFragment", "getDocument Success");
        // The loader is hidden before the source check, so a reply meant for another screen also
        // closes it.
        hideLoader();

        // Only replies whose source class equals this TAG are handled; the same event type sent
        // for other screens is ignored.
        if (eVaultDocumentResponseModel.getSourceClass() != null && eVaultDocumentResponseModel.getSourceClass().equalsIgnoreCase(TAG)) {

            List<DocumentResponse> list = eVaultDocumentResponseModel.getResponse();

            int size = 0;
            documentList = new ArrayList<>();

            documentTypeList = new ArrayList<>();

            documentTypeList.add("All documents");

            // A nested loop over documents and tags builds the filter names in order of first use.
            // For example, documents tagged 3, 7, 3 with tags 3→X and 7→Y give "All documents", X,
            // Y. A document whose tag matches no code adds no name but is still listed.
            for (int i = 0; i < eVaultDocumentResponseModel.getResponse().size(); i++) {
                for (int j = 0; j < documentTagList.size(); j++) {
                    if (eVaultDocumentResponseModel.getResponse().get(i).getTag().equalsIgnoreCase(documentTagList.get(j).getDocument_code())) {    // collect the names of the tags used by the fetched documents
                        if (!documentTypeList.contains(documentTagList.get(j).getDocument_name())) {
                            documentTypeList.add(documentTagList.get(j).getDocument_name());
                        }
                    }
                }
            }

            for (int i = 0; i < list.size(); i++) {
                DocumentResponse response = list.get(i);
                documentList.add(response);
                // getFileSize must be a decimal integer string, or parseInt throws; the sizes are
                // summed as an int.
                size = size + Integer.parseInt(response.getFileSize());
            }

            if (documentList.isEmpty()) {
                mEmptyDocList.setVisibility(View.VISIBLE);
                mTotalSizeView.setText(" Space consumed : 0 KB");
            } else {
                mEmptyDocList.setVisibility(View.GONE);
                // Integer division truncates: 3500 + 600 = 4100 becomes 4 KB, and any total under
                // 1024 shows 0 KB.
                size = size / 1024;
                mTotalSizeView.setText(" Space consumed : " + size + " KB");
            }

            // An empty selection means the first load; otherwise the stored filter is applied
            // again, for example after an upload or a restore.
            if (documentTypeSelected.isEmpty()) {
                adapter.populateAdapterList(documentList, "All documents", documentTagList);
            } else {
                filterDocumentList();
            }

        }
    }

    public void onEvent(EVaultTagResponseModel tagResponseModel) {

        // An empty tag list offers a retry or finishes the activity on cancel, and tells the
        // adapter to hide documents.
        if (tagResponseModel.getResponse().size() > 0) {
            // This toast shows only in builds where isInProduction is false.
            if (!Constants.isInProduction)
                Toast.makeText(getActivity(), "EVault Tag details list fetched !!", Toast.LENGTH_SHORT).show();

            for (int i = 0; i < tagResponseModel.getResponse().size(); i++) {
                EVaultTag documentTag = new EVaultTag();
                // Each tag's id becomes its code and its type becomes its name; the name is also
                // appended to the upload picker list.
                documentTag.setDocument_code(tagResponseModel.getResponse().get(i).getId());
                documentTag.setDocument_name(tagResponseModel.getResponse().get(i).getType());
                documentTagList.add(documentTag);

                documentTypeListWithoutAll.add(tagResponseModel.getResponse().get(i).getType());
            }

            // Documents are requested only after the tags are stored, because the document reply
            // matches document tags against documentTagList.
            HdfcApiClient.getInstance(getActivity())
                    .getUserEvaultDocuments(SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(), TAG);

        } else {

            DialogUtils.retryDialogBox(getActivity(), getString(R.string.document_tag_list_not_present), new ProceedToRetry() {
                @Override
                public void onCancel() {
                    getActivity().finish();
                }

                @Override
                public void onRetry() {
                    fetchData();
                }
            }, false);

            if (adapter != null) {
                adapter.onDocumentVisibility(getActivity(), false);
            }
        }
    }

    public void onEvent(EditEvaultDocumentNameOutputModel editEvaultDocumentNameOutputModel) {
        DialogUtils.cancelProgressDialog();

        // The reply's content is not read; the row at mDocumentPosition simply gets mNewName, both
        // taken from the last rename dialog.
        adapter.updateName(mDocumentPosition, mNewName);
    }

    public void onEvent(FetchEvaultDocumentResponseBody fetchDocumentResponseBody) {
        DialogUtils.cancelProgressDialog();

        // A reply with a different source class, or with no response, only closes the progress
        // dialog.
        if (fetchDocumentResponseBody.getSourceClass() != null && fetchDocumentResponseBody.getSourceClass().equalsIgnoreCase(TAG)) {
            if (fetchDocumentResponseBody.getResponse() != null) {
                // The file name, extension and document data are handed to the host, which shows
                // the document.
                mListener.viewDocument(fetchDocumentResponseBody.getResponse().getFileName(), fetchDocumentResponseBody.getResponse().getExtension(), fetchDocumentResponseBody.getResponse().getDocument());
            }
        }
    }

    public void onEvent(UploadDocumentResponseOutputModel uploadDocumentResponseOutputModel) {
        DialogUtils.cancelProgressDialog();

        if (SharedPreferenceUtils.getInstance(getActivity()).getAccessToken() != null) {
            // The whole list is refreshed after an upload; the loader stays up until the document
            // reply hides it.
            showLoader();
            HdfcApiClient.getInstance(getActivity())
                    .getUserEvaultDocuments(SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(), TAG);
        }

    }

    public void onEvent(String error) {
        // Plain string events are wrapped in an ErrorModel, so they follow the same path as other
        // errors.
        onEvent(new ErrorModel(error));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case STORAGE_PERMISSION_REQUEST_CODE:
                // Reads only entry 0, READ_EXTERNAL_STORAGE, and resumes the gallery only if
                // CodeClicked still says gallery.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (CodeClicked == GalleryClick) {
                        openFile();
                    }
                } else {
                    Toast.makeText(getActivity(), "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            case CAMERA_PERMISSION_REQUEST_CODE:
                // Entries 1 and 2 follow the request order, WRITE_EXTERNAL_STORAGE and CAMERA; the
                // camera resumes only if CodeClicked still says camera.
                if (grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    if (CodeClicked == CameraClick) {
                        openCameraToTakePic();
                    }
                } else {
                    Toast.makeText(getActivity(), "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticManager.trackScreen(getString(R.string.edoc_vault));
        // Checked first because onResume runs on every return while only onDestroy unregisters,
        // and EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // mListener is non-null here because it was set during attach.
        mListener.onToolbarText(getString(R.string.edoc_vault));
        mListener.showBackInToolBar(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean("asdf", true);
        // onCreate reads these three keys back to reopen the upload dialog in the same state.
        outState.putParcelable("URI", mCapturedImageURI);
        outState.putString("DOC_TYPE", documentTypeSelected);
        outState.putInt("Upload_doc_position", mPosition);
    }

    @Override
    public void onTaskStarted() {
        Logger.d(TAG, "Started");
    }

    @Override
    public void onViewDocumentClick(final int position) {

        // Offline, a positive answer on the retry dialog calls this method again, which checks the
        // network again each time.
        if (Utilities.isNetworkAvailable(getActivity())) {

            DialogUtils.displayProgressDialog(getActivity(), getString(R.string.fetching_document), false);

            // The position indexes the adapter's list; the fetch reply then shows the document
            // through the host.
            DocumentResponse documentResponse = adapter.getDocumentList().get(position);

            HdfcApiClient.getInstance(getActivity())
                    .fetchEvaultDocument(SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(),
                            String.valueOf(documentResponse.getId()), TAG);

        } else {
            DialogUtils.retryDialog(getActivity(), getString(R.string.retry), getString(R.string.cancel), new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    if (which.name().equalsIgnoreCase("POSITIVE")) {
                        onViewDocumentClick(position);
                    }
                }
            }, getString(R.string.no_internet), false);
        }
    }

    /**
     * Opens a file picker, or the OCR screen for Aadhaar documents.
     */
    public void openFile() {

        Intent fileIntent;
        // On the OCR path the result comes back as extras, which onActivityResult reads when the
        // Aadhaar flag is set.
        if (isDocumentTypeAadhaar) {
            fileIntent = new Intent(getActivity(), OcrActivity.class);
            fileIntent.putExtra("type", "2");
        } else {
            // CATEGORY_OPENABLE asks for content that can be opened as a stream, and
            // EXTRA_MIME_TYPES from Constants widens the single type set on the intent.
            Intent mediaIntent = new Intent(Intent.ACTION_GET_CONTENT);
            mediaIntent.setType("image/jpeg|image/jpg");
            mediaIntent.putExtra(Intent.EXTRA_MIME_TYPES, Constants.SUPPORTED_DOCUMENT_MIME_TYPE_LIST);
            mediaIntent.addCategory(Intent.CATEGORY_OPENABLE);
            Intent secondToTry = new Intent("com.sec.android.app.myfiles.PICK_DATA");
            secondToTry.addCategory(Intent.CATEGORY_DEFAULT);
            // If a handler exists for the device-specific pick action, it becomes the chooser's
            // main target and the generic picker is added through EXTRA_INITIAL_INTENTS; otherwise
            // only the generic picker is offered.
            if (getActivity().getPackageManager().resolveActivity(secondToTry, 0) != null) {
                fileIntent = Intent.createChooser(secondToTry, "Open file");
                fileIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{mediaIntent});
            } else {
                fileIntent = Intent.createChooser(mediaIntent, "Open file");
            }
        }

        try {
            startActivityForResult(fileIntent, PICKFILE_REQUEST_CODE);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getActivity().getApplicationContext(), "No suitable File Manager was found.", Toast.LENGTH_SHORT).show();
        }

    }

    public void setDecumentTypeAadhaar(boolean isDocumentTypeAadhaar) {
        // Sets the flag from outside; the upload type picker also sets it.
        this.isDocumentTypeAadhaar = isDocumentTypeAadhaar;
    }

    public void showLoader() {
        // A progress dialog that cannot be cancelled; hideLoader or a reply handler has to close
        // it.
        DialogUtils.displayProgressDialog(getActivity(), getResources().getString(R.string.please_wait), false);
        Logger.i(TAG, "showLoader");
    }

    /**
     * Contract the host activity must meet: onResume sets the toolbar title and back button
     * through it, and viewDocument receives a fetched document's file name, extension and data
     * string.
     */
    public interface OnFragmentInteractionListener {

        void onToolbarText(String title);

        void showBackInToolBar(boolean show);

        void viewDocument(String fileName, String extension, String base64ImageData);
    }

    /**
     * One listener for all six views of the upload dialog; every case returns, so other ids do
     * nothing.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.select_document_edit_text:

                    // Shows every tag name, and the choice goes to callBackDialogUpload.
                    DialogUtils.listDialogue(getActivity(), null, Utilities.listToArray(documentTypeListWithoutAll), true, callBackDialogUpload, -1);
                    return;

                case R.id.upload_photo_lin:
                    AnalyticManager.trackPopupClick("Upload a Photo");

                    // The type field must be filled before a file is picked, because its value
                    // decides the OCR path and the upload code.
                    if (!dialogEditText.getText().toString().isEmpty()) {
                        // CodeClicked is set before checkPermission, so a grant that arrives later
                        // resumes the same action.
                        CodeClicked = GalleryClick;
                        boolean result;
                        result = checkPermission(false);
                        if (result) {
                            openFile();
                        }
                    } else {
                        Toast.makeText(getActivity(), "Please select document type.", Toast.LENGTH_SHORT).show();
                    }
                    return;

                case R.id.take_photo_lin:
                    AnalyticManager.trackPopupClick("Take a Photo");

                    if (!dialogEditText.getText().toString().isEmpty()) {
                        CodeClicked = CameraClick;
                        boolean cameraPermisison = checkPermission(true);
                        if (cameraPermisison) {
                            openCameraToTakePic();
                        }
                    } else {
                        Toast.makeText(getActivity(), "Please select document type.", Toast.LENGTH_SHORT).show();
                    }
                    return;

                case R.id.save_btn:
                    AnalyticManager.trackPopupClick("Save");

                    // Dismissed before uploading; uploadFile reports problems through a toast or
                    // its own dialog, not inside this one.
                    dialog.dismiss();
                    // Uses the code at mPosition, which comes from the type picker, from
                    // getDocumentCode, or from restored state.
                    uploadFile(mCapturedFile, documentTagList.get(mPosition).getDocument_code());
                    return;

                case R.id.cancel_btn:
                    AnalyticManager.trackPopupClick("Cancel");

                    dialog.dismiss();
                    return;

                case R.id.delete_image_button:
                    AnalyticManager.trackButtonClick("Delete");

                    // Only the view goes back to the upload options; mCapturedFile keeps its value
                    // until a new result replaces it.
                    fileNameContainerView.setVisibility(View.GONE);
                    saveLinearContainer.setVisibility(View.GONE);
                    uploadOptionsContainer.setVisibility(View.VISIBLE);
                    return;
            }
        }
    };
}
