/*
 * A fragment screen where the user picks a proof document subtype for one document type. The user
 * then uploads a file for it from the camera, the gallery, a cloud picker or the vault, or
 * switches to sending it by email or courier. Arguments read in onCreateView feed a
 * DocumentSubTypeViewModel built in onViewCreated, which encodes the file and sends the request.
 * The chosen document lives in mSelectedDocument and reaches the view model through
 * onSubTypeClick. When no quote id exists, the form JSON is saved first to obtain one before the
 * upload options sheet opens. Upload results arrive as EventBus events, which close the progress
 * sheet and notify the host.
 */
package com.ralnovel.activities.c2pp3d.ui.document.documentsubtypes

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.databinding.DataBindingUtil
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.support.design.widget.BottomSheetDialog
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog
import com.anupcowkur.reservoir.Reservoir
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ralnovel.activities.R
import com.ralnovel.activities.activities.DropboxAndOneDriveActivity
import com.ralnovel.activities.activities.GoogleDriveActivity
import com.ralnovel.activities.api.HdfcApiClient
import com.ralnovel.activities.c2pp3d.ui.document.models.Document
import com.ralnovel.activities.c2pp3d.ui.document.models.DocumentsDataModel
import com.ralnovel.activities.c2pp3d.ui.document.models.UploadDocumentErrorModel
import com.ralnovel.activities.c2pp3d.ui.document.models.UploadDocumentResponseModel
import com.ralnovel.activities.databinding.DocumentSubtypesViewBinding
import com.ralnovel.activities.databinding.UploadDocumentsOptionsBinding
import com.ralnovel.activities.databinding.UploadViewBinding
import com.ralnovel.activities.formbuilder.controller.MultiTypeOptionView
import com.ralnovel.activities.formbuilder.models.Control
import com.ralnovel.activities.jobs.SaveIncompleteFormDataJob
import com.ralnovel.activities.utils.Constants
import com.ralnovel.activities.utils.DialogUtils
import com.ralnovel.activities.utils.FileUtils
import com.ralnovel.activities.utils.Logger
import com.ralnovel.activities.utils.SharedPreferenceUtils
import com.ralnovel.activities.utils.Utilities
import com.ralnovel.activities.utils.interfaces.ProceedToRetry
import com.ralnovel.activities.utils.views.SohoGothicTextView

import de.greenrobot.event.EventBus

import java.io.File

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.ralnovel.activities.formbuilder.models.ControlDatum

/**
 * Method to format a list of `com.ralnovel.activities.c2pp3d.ui.document.models.Document`
 * to list of `com.ralnovel.activities.formbuilder.models.ControlDatum` and then set it to the
 * MultiTypeOptionView
 */
fun MultiTypeOptionView.setViewData(documentList: ArrayList<Document>, control: Control?) {
    // Each document becomes a ControlDatum with its selected and normal icons. The third argument
    // is true only for indexes 0, 1 and 2. Name and code are copied, so the picker later reports
    // the document type as the code given to setValueCode.
    val options = documentList.mapIndexedTo(ArrayList<ControlDatum>()) { index, document ->
        ControlDatum(
            document.documentFontIconSelected,
            document.documentFontIcon,
            index < 3
        ).apply {
            name = document.name
            code = document.type
        }
    }
    // control must be non-null. This call resolves to the view's own setViewData member that takes
    // the ControlDatum list, not to this extension.
    setViewData(options, control!!)
}

/**
 * Class for Document SubType Screen.
 */

class DocumentSubTypesView : Fragment(), DocumentSubTypeInterface, UploadOptionInterface, MultiTypeOptionView.InteractionListener {

    /**
     * Value changes are ignored here; picker selections arrive through setValueCode instead.
     */
    override fun notifyDataChangeValue(value: String?) {
    }

    lateinit var mBinding: DocumentSubtypesViewBinding
    private lateinit var mInteractionListener: DocSubTypeInteractionListener

    private var mContext: Context? = null

    /**
     * Request codes 200 to 204 tell onActivityResult which picker returned. Code 111 identifies
     * the storage permission request in onRequestPermissionsResult.
     */
    private val PICKFILE_REQUEST_CODE = 200
    private val TAKE_PHOTO_REQUEST_CODE = 201
    private val GOOGLE_DRIVE_PICKFILE_REQUEST_CODE = 202
    private val DROPBOX_PICKFILE_REQUEST_CODE = 203
    private val ONE_DRIVE_PICKFILE_REQUEST_CODE = 204
    private val REQUET_CODE_EXTERNAL_STORAGE = 111
    /**
     * These codes record which option was tapped, so that onRequestPermissionsResult can open the
     * same picker once the permission is granted.
     */
    private val CameraClick = 1
    private val GalleryClick = 2
    private val OneDriveClick = 3
    private val DropboxClick = 4
    private val GoogleDriveClick = 5
    private var CodeClicked: Int = 0
    /**
     * Set to the MediaStore entry the camera writes into before capture, then read back when the
     * capture returns. The other pickers overwrite it with their result URI.
     */
    private var mCapturedImageURI: Uri? = null
    private var mDocumentSubTypeViewModel: DocumentSubTypeViewModel? = null
    private var mSelectedDocument: Document? = null
    private var mUploadDialog: BottomSheetDialog? = null
    private var uploadViewBinding: UploadViewBinding? = null
    private var mUploadOptionDialog: BottomSheetDialog? = null
    private var documentType: DocumentsDataModel? = null
    /**
     * True when the screen opens with a document already uploaded, or already chosen for email or
     * courier. While true, picker taps cannot change the proof type; see onSubTypeClick.
     */
    private var isPreviousLyUploadedDocAvailable: Boolean = false

    //Param for c2pp3d application
    private var quoteId: String = ""
    /**
     * Combined with productCode to look up and store the lead number, build the source code and
     * key the quote id cache.
     */
    private var applicationId: Long = 0


    /**
     * Set in onActivityResult to the label of the picker that returned a file, and sent with the
     * upload request.
     */
    private var documentSource: String = ""
    private var isCombo: Boolean = false

    /**
     * Interaction listener interface for the fragment
     */
    interface DocSubTypeInteractionListener {

        fun onToolbarText(text: String)

        /**
         * Called after a successful upload event with the selected document copy and this screen's
         * document type.
         */
        fun docUploadedC2p3d(uploadedDocument: Document, documentType:DocumentsDataModel)

        fun checkBoxClicked(currentDoc: DocumentsDataModel, selectedDocument: Document)

        /**
         * Called when quoteId is empty. updateSaveIncompleteJsonString is the fragment's entry
         * point for saving such JSON.
         */
        fun getJsonStringForSaveIncomplete()

        /**
         * Runs when Proceed is tapped on the error and no-internet dialogs that use
         * proceedCallback.
         */
        fun proceedClickedFromDocumentDialogError()
    }

    private var documentTypeTemp: com.ralnovel.activities.c2pp3d.ui.document.models.Document? = null
    private var evaultClickHandler: EvaultClickInterface? = null
    private var mDocumentTypeAdapter: DocumentSubTypeAdapter? = null
    var documentTypeModelList: ArrayList<DocumentsDataModel>? = null


    /**
     * Ask for File writing permission for Marshmallow and above phone OS
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun askForPermission(): Boolean {
        // Below API 23, permissions are granted at install, so this returns true. On newer
        // versions, a missing permission shows an explanation dialog whose button starts the
        // runtime request, and false stops the caller. The picker then opens from
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity == null || ContextCompat.checkSelfPermission(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                DialogUtils.infoDialogWithCallback(activity, "Please grant Northwind Assurance permission to write data to your phone",
                        MaterialDialog.SingleButtonCallback { _, _ ->
                            checkPermissionForExternalStorage()
                        }, true)
                return false
            } else {
                return true
            }
        } else
            return true
    }

    /**
     * The picker control is visible and interactive from the start, with type "MTO" and the fixed
     * id 10001.
     */
    private fun createControlForMTOview(): Control {
        val control = Control()
        control.setInitialInteraction(true)
        control.setInitialVisibility(true)
        control.setControlType("MTO")
        control.setControlId(10001)

        return control

    }

    /**
     * Copies name, icon, type, filename and the selected and uploaded flags into a new Document.
     * Later edits to mSelectedDocument, such as setting filename, therefore do not touch the
     * instance held in the document type's list.
     */
    private fun createObject(uploadedDoc: Document): Document {
        val doc = Document(uploadedDoc!!.name, uploadedDoc.documentFontIcon, uploadedDoc.type)
        // filename is copied only when present; otherwise the new document keeps whatever the
        // constructor leaves.
        if (uploadedDoc!!.filename != null) {
            doc.filename = uploadedDoc.filename
        }
        doc.isSelected = uploadedDoc.isSelected
        doc.isUploaded = uploadedDoc.isUploaded

        return doc
    }


    private fun hideUploadOptionDialog() {

        if (mUploadOptionDialog != null && mUploadOptionDialog!!.isShowing) {
            mUploadOptionDialog!!.dismiss()
        }
    }

    private fun openCamera() {
        // A MediaStore entry is inserted first so the camera writes the full-size photo to that
        // URI. The URI is kept in the field because ACTION_IMAGE_CAPTURE with EXTRA_OUTPUT does
        // not return it in the result data.
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "document")
        mCapturedImageURI = activity?.contentResolver
                ?.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        values)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI)
        startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE)
    }

    private fun openDropboxForFile() {

        // Dropbox and One Drive share one activity, told apart by the "from" extra.
        // onActivityResult reads an "image_uri" extra from each of them.
        val intent = Intent(activity, DropboxAndOneDriveActivity::class.java)
        intent.putExtra("from", "dropbox")
        startActivityForResult(intent, DROPBOX_PICKFILE_REQUEST_CODE)
    }

    private fun openGallery() {
        val photoPickerIntent = mDocumentSubTypeViewModel!!.getGalleryIntent()
        try {
            // Without any app able to handle the chooser, a toast is shown instead of a crash.
            startActivityForResult(photoPickerIntent, PICKFILE_REQUEST_CODE)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(mContext, "No suitable File Manager was found.", Toast.LENGTH_SHORT).show()
        }

    }

    private fun openGoogleDriveForFile() {

        val intent = Intent(activity, GoogleDriveActivity::class.java)
        startActivityForResult(intent, GOOGLE_DRIVE_PICKFILE_REQUEST_CODE)
    }

    private fun openOneDriveForFile() {

        val intent = Intent(activity, DropboxAndOneDriveActivity::class.java)
        intent.putExtra("from", "one_drive")
        startActivityForResult(intent, ONE_DRIVE_PICKFILE_REQUEST_CODE)
    }

    private fun showUploadBottomsheet(fileName: String?) {
        // Returning early prevents a second sheet from stacking on one that is already showing.
        if (mUploadDialog?.isShowing == true) {
            return
        }
        uploadViewBinding = UploadViewBinding.inflate(LayoutInflater.from(mContext))
        mUploadDialog = BottomSheetDialog(mContext!!)
        mUploadDialog!!.setContentView(uploadViewBinding!!.root)
        // The file name row is shown only for a non-empty name and is hidden for null or "".
        if (!TextUtils.isEmpty(fileName)) {
            val tvFileName = uploadViewBinding!!.root.findViewById<SohoGothicTextView>(R.id.tv_filename)
            tvFileName.text = fileName
            uploadViewBinding!!.root.findViewById<SohoGothicTextView>(R.id.tv_filename).visibility = View.VISIBLE
        } else {
            uploadViewBinding!!.root.findViewById<SohoGothicTextView>(R.id.tv_filename).visibility = View.GONE
        }
        // The sheet cannot be dismissed by the user. Only dismissUploadBottomSheet, called from
        // the onEvent handlers, closes it.
        mUploadDialog!!.setCanceledOnTouchOutside(false)
        mUploadDialog!!.setCancelable(false)
        mUploadDialog!!.show()

    }

    private fun showUploadOptionBottomsheet() {

        if (Utilities.isNetworkAvailable(mContext)) {
            // An empty quoteId means the form must be saved first. callSaveIncompleteApi sets
            // quoteId and calls startUploadProcess when that save succeeds.
            if (!TextUtils.isEmpty(quoteId)) {
                startUploadProcess()
            } else {
                mInteractionListener.getJsonStringForSaveIncomplete()
            }
        } else {
            DialogUtils.dialogBoxWithButton(mContext, getString(R.string.Internet_connection_is_required), true, getString(R.string.proceed), false, proceedCallback)
        }
    }


    private fun startUploadProcess() {

        // A proof type must be selected before any source is offered.
        if (mSelectedDocument != null) {

            // If the options sheet is already open, nothing happens, so repeated taps do not stack
            // sheets.
            if (mUploadOptionDialog != null && mUploadOptionDialog!!.isShowing) {
                return
            }
            var uploadOptionsBinding: UploadDocumentsOptionsBinding = UploadDocumentsOptionsBinding.inflate(LayoutInflater.from(mContext))
            // Binding this fragment as the action listener routes the sheet's buttons to
            // onCameraClick, onGalleryClick and the other UploadOptionInterface methods.
            uploadOptionsBinding.setActionListener(this)
            mUploadOptionDialog = BottomSheetDialog(mContext!!)
            mUploadOptionDialog!!.setContentView(uploadOptionsBinding.root)
            mUploadOptionDialog!!.show()

        } else {
            Toast.makeText(mContext, "Please select the proof type", Toast.LENGTH_SHORT).show()
        }
    }

    val TAG = "DocumentSubTypesView"
    /**
     * The fixed product code is used for the lead number lookup, the drop-link check, the source
     * code and the quote id cache key.
     */
    private val productCode = "C2P3DP"

    /**
     * On success, the returned lead number, finalized flag and quote id are stored, and the upload
     * options open. Any failure path shows the "taking longer" dialog, whose Proceed goes to the
     * host. The progress dialog from updateSaveIncompleteJsonString is cancelled on response, on
     * failure and on an exception here.
     */
    fun callSaveIncompleteApi(saveJsonString: String) {
        val jsonParser = JsonParser()
        try {
            // JSON that is not an object fails this cast. The outer catch then only cancels the
            // progress dialog and shows no message.
            val jsonObj = jsonParser.parse(saveJsonString) as JsonObject
            val lead_number = com.ralnovel.activities.formbuilder.Utilities.findLeadNumber(productCode, applicationId, mContext)
            if (lead_number != null) {
                Logger.d(TAG, lead_number)
                // lead_number is added only when one was stored earlier for this product and
                // application.
                jsonObj.addProperty("lead_number", lead_number)
            }
            if (Constants.PRODUCTS_DROP_LINK_DISABLED_FOR.contains(productCode)) {
                // If app_data is absent, getAsJsonObject returns null, and the resulting exception
                // lands in the outer catch.
                jsonObj.getAsJsonObject("app_data").addProperty("is_send_droplink_disabled", "true")

            }
            val apiClient = HdfcApiClient.getInstance(mContext)

            apiClient.getAPIServiceEndPoint().postIncompleteFormData(SaveIncompleteFormDataJob.getSourceCode(activity, productCode, applicationId),
                    SaveIncompleteFormDataJob.getSourceCode(activity, productCode, applicationId),
                    "Bearer " + SharedPreferenceUtils.getInstance(mContext).accessToken,
                    jsonObj).enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>?, response: Response<JsonObject>?) {
                    var isSuccess = false
                    if (response!!.isSuccessful) {

                        // The response must contain a "response" object with lead_number,
                        // is_finalized and quote_id.
                        val leadNumber =
                                response.body()!!.getAsJsonObject("response").get("lead_number").asString


                        val isFinalized = response.body()!!.getAsJsonObject("response").get("is_finalized").asBoolean
                        SaveIncompleteFormDataJob.setIsFinalizedFlag(activity, isFinalized, applicationId, productCode)

                        quoteId = response.body()!!.getAsJsonObject("response").get("quote_id").asString
                        Logger.i(TAG, "Quote Id: $quoteId")
                        try {
                            Utilities.initCache(mContext)
                            val reservoirMap = Utilities.getQuoteIdMap()
                            // The quote id maps to applicationId followed by productCode. For
                            // example, applicationId 42 gives "42C2P3DP".
                            reservoirMap.add(quoteId, applicationId.toString() + productCode)
                            Reservoir.put("FormQuoteIdKey", reservoirMap)

                            com.ralnovel.activities.formbuilder.Utilities.setLeadNumber(leadNumber, productCode, mContext, applicationId)
                            // Calling startUploadProcess inside the try means isSuccess becomes
                            // true only after the cache, the lead number and the sheet have all
                            // succeeded.
                            startUploadProcess()
                            isSuccess = true

                        } catch (e: Exception) {
                            Logger.e(TAG, e.message)
                        }

                    } else {
                        Logger.e(TAG, "saveIncompleteFormDataApi Failure " + response.code())
                    }
                    // Both a non-2xx response and an exception in the cache step fall through to
                    // this dialog.
                    if (!isSuccess) {
                        DialogUtils.dialogBoxWithButton(mContext, getString(R.string.this_seems_to_be_taking_longer_than_expected_you_can_continue_with_your_purchase_and_upload_the_documents_later),
                                true, getString(R.string.proceed), false, proceedCallback)

                    }

                    DialogUtils.cancelProgressDialog()

                }

                override fun onFailure(call: Call<JsonObject>?, t: Throwable?) {
                    DialogUtils.cancelProgressDialog()
                    DialogUtils.dialogBoxWithButton(mContext, getString(R.string.this_seems_to_be_taking_longer_than_expected_you_can_continue_with_your_purchase_and_upload_the_documents_later),
                            true, getString(R.string.proceed), false, proceedCallback)
                }
            })
        } catch (e: Exception) {
            DialogUtils.cancelProgressDialog()
        }
    }

    /**
     * Retry is the Proceed button of the dialogs that use this callback, and it hands control to
     * the host. Cancel does nothing.
     */
    var proceedCallback: ProceedToRetry = object : ProceedToRetry {
        override fun onRetry() {
            if (mInteractionListener != null) {
                mInteractionListener.proceedClickedFromDocumentDialogError()
            }
        }

        override fun onCancel() {
        }
    }


    @TargetApi(Build.VERSION_CODES.M)
    fun checkPermissionForExternalStorage(): Boolean {
        // With no activity attached, the result is null, which counts as not granted and still
        // triggers the request.
        var result: Int? = activity?.let { ContextCompat.checkSelfPermission(it, Manifest.permission.WRITE_EXTERNAL_STORAGE) }
        if (result == null || result != PackageManager.PERMISSION_GRANTED) {
            // Returning false stops the caller; the picker is opened later from
            // onRequestPermissionsResult.
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUET_CODE_EXTERNAL_STORAGE)
            return false
        }
        return true
    }

    fun dismissUploadBottomSheet() {

        if (mUploadDialog != null && mUploadDialog!!.isShowing) {
            mUploadDialog!!.dismiss()
        }
    }

    /**
     * The request code selects how the file is found. The gallery resolves its data URI through
     * FileUtils. The camera reads back the URI saved in openCamera. The three cloud pickers return
     * an "image_uri" extra whose path is used directly as a file. Any non-OK result only shows a
     * toast. A file is uploaded only when the device is online, a named proof type is selected and
     * the file fits the size limit.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        var documentFile: File? = null
        var filePath: String? = null

        if (requestCode == PICKFILE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            documentSource = "Gallery"

            mCapturedImageURI = data.data
            documentFile = FileUtils.getFile(activity, mCapturedImageURI)
        } else if (requestCode == TAKE_PHOTO_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            documentSource = "Camera"

            // If the MediaStore insert in openCamera produced no URI, documentFile stays null and
            // nothing is uploaded.
            if (mCapturedImageURI != null) {

                documentFile = FileUtils.getFile(activity, mCapturedImageURI)
            }
            if (documentFile != null) {
                filePath = documentFile.absolutePath
                // Camera photos go through the orientation check, and the URI it returns replaces
                // mCapturedImageURI.
                mCapturedImageURI = Utilities.checkUploadImageOrientation(filePath, mCapturedImageURI, activity)
            }
        } else if (requestCode == GOOGLE_DRIVE_PICKFILE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {

            documentSource = "Google Drive"
            var extras = data.getExtras()
            if (extras!!.containsKey("image_uri")) {
                if (extras!!.getString("image_uri") != null) {
                    mCapturedImageURI = Uri.parse(extras!!.getString("image_uri"))
                    filePath = mCapturedImageURI!!.path
                    documentFile = File(filePath)
                }
            }
        } else if (requestCode == DROPBOX_PICKFILE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            documentSource = "Dropbox"
            var extras = data.getExtras()
            if (extras!!.containsKey("image_uri")) {
                if (extras!!.getString("image_uri") != null) {
                    mCapturedImageURI = Uri.parse(extras!!.getString("image_uri"))
                    filePath = mCapturedImageURI!!.path
                    documentFile = File(filePath)
                }
            }


        } else if (requestCode == ONE_DRIVE_PICKFILE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            documentSource = "One Drive"
            var extras = data.getExtras()
            if (extras!!.containsKey("image_uri")) {


                if (extras!!.getString("image_uri") != null) {

                    mCapturedImageURI = Uri.parse(extras!!.getString("image_uri"))
                    filePath = mCapturedImageURI!!.path
                    documentFile = File(filePath)
                }

            }
        } else if (resultCode != Activity.RESULT_OK) {

            Toast.makeText(activity, getString(R.string.no_file_selected), Toast.LENGTH_LONG).show()
        }


        if (documentFile != null) {
            if (Utilities.isNetworkAvailable(activity)) {
                if (mSelectedDocument != null) {
                    if (mSelectedDocument!!.name != null) {

                        var fileSize = documentFile.length()
                        // length() is in bytes, so the limit is compared in bytes as well.
                        if (fileSize <= Constants.FILE_MAX_SIZE_LIMIT) {
                            var fileName = documentFile.getName()
                            showUploadBottomsheet(fileName)
                            if (mUploadDialog?.isShowing == true && uploadViewBinding != null) {
                                // The bar jumps straight to 99 rather than tracking bytes, and the
                                // sheet stays until an upload event dismisses it.
                                uploadViewBinding!!.pbProgress.setProgress(99)
                            }

                            // The file is read and encoded on this thread inside uploadFile before
                            // the request is sent.
                            mDocumentSubTypeViewModel!!.uploadFile(mSelectedDocument!!.name, documentFile!!, documentFile.name, documentSource)
                            // The file name is stored on the selected copy, so the host receives
                            // it through docUploadedC2p3d.
                            mSelectedDocument!!.filename = if (fileName != null) fileName else ""

                        } else {
                            val dialogMessage = mContext!!.resources.getString(R.string.file_size_not_greater_than_5mb)

                            DialogUtils.dialogBoxWithButton(mContext, dialogMessage,
                                    false,
                                    mContext!!.resources.getString(R.string.okay),
                                    false, object : ProceedToRetry {
                                override fun onRetry() {

                                }

                                override fun onCancel() {
                                }
                            })
                        }

                    } else {
                        Toast.makeText(mContext, getString(R.string.no_document_type), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(mContext, getString(R.string.no_document_type), Toast.LENGTH_SHORT).show()
                }


            } else {
                DialogUtils.dialogBoxWithButton(mContext, getString(R.string.Internet_connection_is_required), true, getString(R.string.proceed), false, proceedCallback)
            }
        }

        // The superclass is called for every request code, including ones handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    @TargetApi(23)
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttachToContext runs here on every API level. The Activity overload adds a call only
        // below API 23.
        mContext = context
        onAttachToContext(context)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (Build.VERSION.SDK_INT < 23) {
            onAttachToContext(activity)
        }
    }

    /**
     * Stores the context and takes the host's callback interfaces from it.
     * @param context the host context
     */
    fun onAttachToContext(context: Context) {
        mContext = context
        // The host must implement both EvaultClickInterface and DocSubTypeInteractionListener, or
        // these casts throw ClassCastException during attach.
        evaultClickHandler = mContext as EvaultClickInterface
        mInteractionListener = mContext as DocSubTypeInteractionListener
    }

    override fun onCameraClick() {
        hideUploadOptionDialog()
        // Camera and gallery request the permission directly. The cloud pickers go through
        // askForPermission's explanation dialog instead.
        CodeClicked = CameraClick
        if (checkPermissionForExternalStorage()) {
            openCamera()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts from onCreate to onDestroy, so the onEvent methods receive upload
        // results for the whole fragment lifetime.
        EventBus.getDefault().register(this)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.document_subtypes_view, container, false)
        val bundle = arguments
        isPreviousLyUploadedDocAvailable = false

        if (bundle != null) {
            // The parcelable under "DOCUMENTTYPEDATA" must be a DocumentsDataModel, or this cast
            // throws.
            documentType = bundle.getParcelable<Parcelable>("DOCUMENTTYPEDATA") as DocumentsDataModel
            documentTypeModelList = bundle.getParcelableArrayList<DocumentsDataModel>("DOCUMENTDATA")
            quoteId = bundle.getString(Constants.QUOTE_ID)
            applicationId = bundle.getLong("ApplicationId")
            isCombo = bundle.getBoolean("_isCombo")
        }

        return mBinding.getRoot()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

    }


    override fun onDropboxClick() {
        hideUploadOptionDialog()
        CodeClicked = DropboxClick
        if (askForPermission()) {
            openDropboxForFile()
        }
    }

    /**
     * The closed sheet is followed by no action unless a document is selected. A vault upload also
     * requires a stored access token. The host receives the selected type and name, and
     * uploadEvaultDocument is this fragment's entry point for sending an already encoded vault
     * document.
     */
    override fun onEVaultClick() {
        hideUploadOptionDialog()

        if (mSelectedDocument != null) {
            var sharedPreferenceUtils = SharedPreferenceUtils.getInstance(mContext)
            if (!TextUtils.isEmpty(sharedPreferenceUtils.getAccessToken())) {
                evaultClickHandler!!.onEvaultUpload(mSelectedDocument!!.type, mSelectedDocument!!.name!!)
            } else {
                Toast.makeText(mContext, getString(R.string.login_to_access_evault), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Closes the progress sheet and offers Proceed to the host. The view model posts this event
     * when a file cannot be read.
     */
    fun onEvent(error: UploadDocumentErrorModel) {

        dismissUploadBottomSheet()
        DialogUtils.dialogBoxWithButton(mContext, getString(R.string.this_seems_to_be_taking_longer_than_expected_you_can_continue_with_your_purchase_and_upload_the_documents_later),
                true, getString(R.string.proceed), false, proceedCallback)
    }

    fun onEvent(response: UploadDocumentResponseModel) {

        Toast.makeText(mContext, "Document successfully upload", Toast.LENGTH_SHORT).show()
        dismissUploadBottomSheet()
            if (mSelectedDocument != null) {
                 // documentType must be non-null here; the host receives the selected copy,
                 // including the file name set at upload.
                 mInteractionListener.docUploadedC2p3d(mSelectedDocument!!, documentType!!)
            }

    }

    override fun onGalleryClick() {
        hideUploadOptionDialog()
        CodeClicked = GalleryClick

        if (checkPermissionForExternalStorage()) {
            openGallery()
        }
    }

    override fun onGoogleDriveClick() {
        hideUploadOptionDialog()
        CodeClicked = GoogleDriveClick
        if (askForPermission()) {
            openGoogleDriveForFile()
        }
    }

    override fun onOneDriveClick() {
        hideUploadOptionDialog()
        CodeClicked = OneDriveClick
        if (askForPermission()) {
            openOneDriveForFile()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == REQUET_CODE_EXTERNAL_STORAGE) {
            // A denial, or an empty results array from an interrupted request, shows a toast.
            // Otherwise CodeClicked opens the picker that triggered the request.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(activity, "Permission Denied", Toast.LENGTH_SHORT).show()
            } else if (CodeClicked == CameraClick) {
                openCamera()
            } else if (CodeClicked == GalleryClick) {
                openGallery()
            } else if (CodeClicked == OneDriveClick) {
                openOneDriveForFile()
            } else if (CodeClicked == DropboxClick) {
                openDropboxForFile()
            } else if (CodeClicked == GoogleDriveClick) {
                openGoogleDriveForFile()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }


    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so the host toolbar shows this screen's title again after
        // returning from a picker.
        mInteractionListener.onToolbarText(getString(R.string.document_toolbar))
    }

    override fun onSubTypeClick(document: com.ralnovel.activities.c2pp3d.ui.document.models.Document, isFromLayout: Boolean) {

        // isFromLayout is true for picker taps through setValueCode and false for presets from
        // onViewCreated. The selection applies only when exactly one of the lock and isFromLayout
        // is true. A locked screen accepts only its preset, and an unlocked one accepts only taps.
        // An unlocked screen with isFromLayout false changes nothing.
        if ((isPreviousLyUploadedDocAvailable && !isFromLayout) || (!isPreviousLyUploadedDocAvailable && isFromLayout)) {
            //change the selected document
            mSelectedDocument = createObject(document)
            mDocumentSubTypeViewModel!!.setDocumentType(mSelectedDocument!!)
            mBinding.mtoDocumentSubType.setFieldValue(document.name)

        }
        //User cannot change the document
        if (isPreviousLyUploadedDocAvailable && isFromLayout) {
            // A tap on a locked screen restores the picker to the first uploaded document's name,
            // or else to the email/courier document. It returns early if neither exists.
            Toast.makeText(mContext,"You cannot change the Proof Type",Toast.LENGTH_LONG).show()
            val uploadedDocList =
                    documentType?.uploadedDocNames
            if (uploadedDocList != null && uploadedDocList.size > 0) {
                mBinding.mtoDocumentSubType.setFieldValue(uploadedDocList[0]!!.name)
            }else{
                val selectedDocForEmailAndCourier = documentType!!.selectedDocForEmailCourier ?: return
                mBinding.mtoDocumentSubType.setFieldValue(selectedDocForEmailAndCourier.name)

            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // By default, the screen shows the upload button and hides the OK button and the
        // email/address section.
        mBinding.llEmail.visibility = View.VISIBLE
        mBinding.btnOk.visibility = View.GONE
        mBinding.llEmailAndAddress.visibility = View.GONE
        mBinding.btnUpload.visibility = View.VISIBLE

        // The view model captures the quoteId and list read in onCreateView, so that must run
        // first.
        mDocumentSubTypeViewModel = DocumentSubTypeViewModel(mContext, quoteId, documentTypeModelList,isCombo)


        if (documentType != null) {
            mBinding.setDocumentType(documentType)
            mBinding.mtoDocumentSubType.let {
                it.setViewData(documentType!!.documents, createControlForMTOview())

            }

            //If email or proof type is required
            //Choices - email / Courier
            if (documentType?.sendViaEmailOrAddress!!) {
                // Types that can be sent by email or courier open in send mode: OK is visible,
                // upload is hidden and the checkbox is checked.
                mBinding.llEmail.visibility = View.VISIBLE
                mBinding.btnOk.visibility = View.VISIBLE
                mBinding.llEmailAndAddress.visibility = View.VISIBLE
                mBinding.btnUpload.visibility = View.GONE
                mBinding.cbSendDocument.isChecked = true

            }
        }


        //If a doc is already uploaded for this customer for this proof type
        val uploadedDocList =
                documentType?.uploadedDocNames
        // A document already uploaded for this proof type locks the selection to the first one and
        // hides the email row.
        if (uploadedDocList != null && uploadedDocList.size > 0) {
            isPreviousLyUploadedDocAvailable = true
            onSubTypeClick(uploadedDocList[0], false)
            mBinding.llEmail.visibility = View.GONE
        }
        else{
            // Otherwise, a document previously chosen for email or courier also locks the
            // selection to it.
            var tempDoc = documentType!!.selectedDocForEmailCourier
            if (tempDoc!=null){
                isPreviousLyUploadedDocAvailable = true
                onSubTypeClick(tempDoc,false)

            }
        }

        mBinding.btnUpload.setOnClickListener {
            showUploadOptionBottomsheet()
        }
        mBinding.cbSendDocument.setOnCheckedChangeListener { buttonView, isChecked ->
            if (mSelectedDocument != null) {
                if (isChecked) {
                    mBinding.btnOk.visibility = View.VISIBLE
                    mBinding.llEmailAndAddress.visibility = View.VISIBLE
                    mBinding.btnUpload.visibility = View.GONE
                } else {
                    mBinding.btnOk.visibility = View.GONE
                    mBinding.llEmailAndAddress.visibility = View.GONE
                    mBinding.btnUpload.visibility = View.VISIBLE
                }
            } else {
                mBinding.cbSendDocument.isChecked = false
                Toast.makeText(mContext, "Please select the proof type.", Toast.LENGTH_SHORT).show()
            }
            if (documentType != null) {
                // Unchecking send mode on an email-capable type clears the lock, so the user can
                // then pick another proof type.
                if (documentType!!.sendViaEmailOrAddress && !isChecked) {
                    isPreviousLyUploadedDocAvailable = false
                }
            }

        }
        mBinding.btnOk.setOnClickListener {
            if (mSelectedDocument != null) {
                // OK hands the document type and the selected copy to the host for email or
                // courier.
                mInteractionListener.checkBoxClicked(documentType!!,mSelectedDocument!!)
            } else {
                Toast.makeText(mContext, "Please select the proof type.", Toast.LENGTH_SHORT).show()
            }

        }
        mBinding.mtoDocumentSubType.setListener(this)

    }



    /**
     * Selects the first document whose type equals the code. If none matches, doc[0] throws
     * IndexOutOfBoundsException.
     */
    override fun setValueCode(code: String?){

        val documents = documentType!!.documents
        val doc = ArrayList<Document>()
        val iterator = documents.iterator()
        while(iterator.hasNext()) {
            val element = iterator.next()
            if(element.type == code){
                doc.add(element)
            }
        }
        onSubTypeClick(doc[0], true)
    }
    fun updateSaveIncompleteJsonString(jsonStr: String) {

        // The progress dialog shown here is cancelled inside callSaveIncompleteApi when the save
        // ends.
        DialogUtils.displayProgressDialog(mContext, getString(R.string.please_wait), false)
        callSaveIncompleteApi(jsonStr)
    }

    /**
     * Follows the same sheet and progress steps as a local file upload. The safe calls mean
     * nothing is sent if no document is selected or the view model is not yet built in
     * onViewCreated.
     */
    fun uploadEvaultDocument(fileName: String, extension: String, base64DocumentString: String, documentId: String, documentTagCode: String, documentTagName: String) {
        showUploadBottomsheet(fileName)
        if (mUploadDialog?.isShowing == true && uploadViewBinding != null) {
            uploadViewBinding!!.pbProgress.setProgress(99)
        }
        mSelectedDocument?.filename = fileName
        mDocumentSubTypeViewModel?.uploadEvaultDocument(fileName, extension, base64DocumentString, documentId, documentTagCode, documentTagName)
    }


}
