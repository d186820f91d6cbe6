/*
 * Builds upload requests for the chosen proof document and hands them to the API client. A request
 * comes either from a local file, which is read and Base64-encoded here, or from a vault document
 * that is already encoded. setDocumentType must be called first, because both upload paths read
 * the stored document's type to fill the proof type and document type. Each upload replaces the
 * one shared request field, and uploadDocumentApiCall reads that field, so a retry from the
 * no-network dialog resends the latest request. A file read failure is reported by posting an
 * UploadDocumentErrorModel on the EventBus instead of sending anything.
 */
package com.ralnovel.activities.c2pp3d.ui.document.documentsubtypes

import android.content.Context
import android.content.Intent
import android.util.Base64
import android.widget.Toast

import com.ralnovel.activities.R
import com.ralnovel.activities.api.HdfcApiClient
import com.ralnovel.activities.c2pp3d.ui.document.DocumentUtility
import com.ralnovel.activities.c2pp3d.ui.document.models.Document
import com.ralnovel.activities.c2pp3d.ui.document.models.DocumentsDataModel
import com.ralnovel.activities.c2pp3d.ui.document.models.UploadDocumentErrorModel
import com.ralnovel.activities.c2pp3d.ui.document.models.UploadDocumentRequestModel
import com.ralnovel.activities.utils.Constants
import com.ralnovel.activities.utils.DialogUtils
import com.ralnovel.activities.utils.Logger
import com.ralnovel.activities.utils.SharedPreferenceUtils
import com.ralnovel.activities.utils.Utilities
import com.ralnovel.activities.utils.interfaces.ProceedToRetry

import de.greenrobot.event.EventBus

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

import org.apache.commons.io.FilenameUtils

/**
 * context must be non-null whenever the no-network dialog or the gallery chooser is built, since
 * both dereference it with !!. documentTypeModelList must be non-null before either upload method
 * runs.
 */
class DocumentSubTypeViewModel(
    var context: Context?,
    var quoteId: String,
    var documentTypeModelList: ArrayList<DocumentsDataModel>?,
    private var isCombo: Boolean
) {

    //The upload document request model
    private var uploadDocRequestModel: UploadDocumentRequestModel? = null

    //The selectedDocument which is now selected from the document list
    private var selectedDocument: Document? = null

    /**
     * To make upload document api call
     */
    private fun uploadDocumentApiCall() {
        // Offline, nothing is sent. The retry dialog calls this method again, so each Retry
        // re-checks the connection and reuses whatever uploadDocRequestModel holds at that moment.
        if (Utilities.isNetworkAvailable(context)) {
            Logger.d("json_response", uploadDocRequestModel.toString())
            // The access token is read from shared preferences on every call, so a retry uses the
            // token current at that time. No callback is passed here.
            HdfcApiClient.getInstance(context).uploadDocument(
                "Bearer " + SharedPreferenceUtils.getInstance(context).accessToken,
                "application/json",
                uploadDocRequestModel
            )
        } else {
            DialogUtils.retryDialogBox(context, context!!.getString(R.string.no_internet),
                object : ProceedToRetry{
                    // Cancel leaves the request unsent and does nothing else.
                    override fun onCancel() {
                    }

                    override fun onRetry() {
                        uploadDocumentApiCall()
                    }
                }, false)
        }
    }

    /**
     * @param f represent the file need to convert as ByteArray
     * @return the Base64 encoded content of the passed file
     */
    fun convertFileToByteArray(f: File): String {
        // The whole file is read into memory in 11264-byte chunks (1024 * 11). For example, a
        // 30000-byte file takes three reads of 11264, 11264 and 7472 bytes before read returns -1.
        var byteArray: ByteArray? = null
        try {
            val inputStream: InputStream = FileInputStream(f)
            val bos: ByteArrayOutputStream = ByteArrayOutputStream()
            val b = ByteArray(1024 * 11)
            var bytesRead = 0
            // The also block stores each read count, so only the bytes actually filled in the
            // buffer are copied, including the shorter last chunk.
            while (inputStream.read(b).also { bytesRead = it } != -1) {
                bos.write(b, 0, bytesRead)
            }
            byteArray = bos.toByteArray()
            Logger.e("Byte array", ">$byteArray")
        } catch (e: IOException) {
            Logger.e("DocumentSubType", e.message)
            // The exception is logged and rethrown, so uploadFile can show its toast and post the
            // error event.
            throw e
        }
        // NO_WRAP keeps the Base64 text on a single line, so it can be placed directly after the
        // base64 prefix of the data URI that the upload methods build.
        return Base64.encodeToString(byteArray, Base64.NO_WRAP)
    }

    /**
     * Creating the gallery intent for selecting image from gallery
     * @return the returned gallery intent
     */
    fun getGalleryIntent(): Intent {
        //open a gallery intent for picking document form Mobile gallery
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        // The supported types are passed as EXTRA_MIME_TYPES alongside the type set on the intent
        // itself.
        val mimeTypes: Array<String> = Constants.SUPPORTED_DOCUMENT_MIME_TYPE_LIST
        intent.type = "image/jpeg|image/jpg"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        intent.addCategory(Intent.CATEGORY_OPENABLE)

        // If an app answers this PICK_DATA action, it becomes the chooser's main target and the
        // GET_CONTENT intent is added as an extra initial entry. Otherwise the chooser offers only
        // the GET_CONTENT intent.
        val samsungIntent = Intent("com.sec.android.app.myfiles.PICK_DATA")
        samsungIntent.addCategory(Intent.CATEGORY_DEFAULT)

        return if (context!!.packageManager.resolveActivity(samsungIntent, 0) != null) {
            val chooserIntent = Intent.createChooser(samsungIntent, "Open file")
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(intent))
            chooserIntent
        } else {
            Intent.createChooser(intent, "Open file")
        }
    }

    /**
     * To save the selected document type
     * @param document the selected document object
     */
    fun setDocumentType(document: Document) {
        // Must run before uploadFile or uploadEvaultDocument, because both dereference
        // selectedDocument with !! to read its type.
        selectedDocument = document
    }

    /**
     * The vault content arrives already Base64-encoded, so no file is read. It is wrapped straight
     * into a data URI; for example, extension "png" gives "data:image/png;base64," followed by the
     * string.
     */
    fun uploadEvaultDocument(
        fileName: String, extension: String, base64DocumentString: String,
        documentId: String, documentTagCode: String, documentTagName: String
    ) {
        //Here the already saved file will upload using uploadDocument API call
        uploadDocRequestModel = UploadDocumentRequestModel()
        uploadDocRequestModel!!.quoteId = quoteId
        // The proof type is looked up from the selected document's type within the document type
        // list passed to the constructor.
        uploadDocRequestModel!!.proofType = DocumentUtility.getProofTypes(
            selectedDocument!!.type,
            documentTypeModelList!!
        )
        uploadDocRequestModel!!.documentType = selectedDocument!!.type
        uploadDocRequestModel!!.fileName = fileName
        uploadDocRequestModel!!.setFile("data:image/$extension;base64,$base64DocumentString")
        // Vault uploads always set the vault flag to true and use the fixed source "Evault",
        // unlike uploadFile, which takes its source from the caller.
        uploadDocRequestModel!!.isEvaultUpload = true
        uploadDocRequestModel!!.setIsCombo(isCombo.toString())
        uploadDocRequestModel!!.userDocumentId = documentId
        uploadDocRequestModel!!.documentSource = "Evault"

        uploadDocumentApiCall()
    }


    /**
     * To upload the selected file in the HDFC upload document API
     * @param file the file need to upload
     */
    fun uploadFile(documentType: String?, file: File, fileName: String, documentSource: String) {
        // Encoding runs before any request is built. A read failure therefore returns early and
        // leaves the previous request field untouched.
        val byteArrayString: String = try {
            convertFileToByteArray(file)
        } catch (e: IOException) {
            Toast.makeText(context, "Unable to read the selected file", Toast.LENGTH_SHORT).show()
            // The view closes its upload sheet on this event.
            EventBus.getDefault().post(UploadDocumentErrorModel(e.message))
            return
        }

        uploadDocRequestModel = UploadDocumentRequestModel()
        uploadDocRequestModel!!.quoteId = quoteId
        uploadDocRequestModel!!.proofType = DocumentUtility.getProofTypes(
            selectedDocument!!.type,
            documentTypeModelList!!
        )
        uploadDocRequestModel!!.fileName = fileName
        uploadDocRequestModel!!.isEvaultUpload = false
        uploadDocRequestModel!!.setIsCombo(isCombo.toString())
        uploadDocRequestModel!!.documentSource = documentSource
        uploadDocRequestModel!!.documentType = selectedDocument!!.type
        // getExtension takes the text after the last dot, so "scan.page.jpeg" gives "jpeg". That
        // text becomes the image subtype of the data URI.
        val extension: String = FilenameUtils.getExtension(file.name)
        uploadDocRequestModel!!.setFile("data:image/$extension;base64,$byteArrayString")

        uploadDocumentApiCall()
    }
}
