/*
 * A fragment that shows an application's document categories in a list, filters them once by
 * profession or yearly income, and tracks which are uploaded, deleted, marked for email/courier or
 * deferred. onCreate reads the arguments and filters the list, onCreateView binds it through
 * processDataForAdapter, and row clicks go back to the hosting activity, which must implement both
 * DocumentTypeInterface and DocumentTypeViewInteractionListener. Deletions are sent to the API,
 * and the DeleteDocumentOutputModel or error that arrives on EventBus is handled by the onEvent
 * methods while the fragment is registered between onCreate and onDestroy. After most changes,
 * changeButtontext relabels the bottom button and saves the list to Reservoir.
 */
package com.ralnovel.activities.c2pp3d.ui.document.documenttypes

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.anupcowkur.reservoir.Reservoir
import com.ralnovel.activities.R
import com.ralnovel.activities.api.HdfcApiClient
import com.ralnovel.activities.c2pp3d.model.DeleteDocumentInputModel
import com.ralnovel.activities.c2pp3d.model.DeleteDocumentOutputModel
import com.ralnovel.activities.c2pp3d.model.DocumentHelperModel
import com.ralnovel.activities.c2pp3d.ui.document.models.Document
import com.ralnovel.activities.c2pp3d.ui.document.models.DocumentsDataModel
import com.ralnovel.activities.databinding.DocumentTypesViewBinding
import com.ralnovel.activities.models.errormodel.ErrorModel
import com.ralnovel.activities.utils.Constants
import com.ralnovel.activities.utils.DialogUtils
import com.ralnovel.activities.utils.SharedPreferenceUtils
import com.ralnovel.activities.utils.Utilities
import com.ralnovel.activities.utils.interfaces.ProceedButtonCallback

import de.greenrobot.event.EventBus

class DocumentTypesView : Fragment(), DocumentTypeInterface {
    val TAG = "DocUpload"

    /**
     * Working list of categories: it is filtered in onCreate, shown by the adapter, changed in
     * place by uploads, deletes and email choices, and saved to Reservoir by changeButtontext.
     */
    private var documentTypeModelList: ArrayList<DocumentsDataModel>? = ArrayList()

    /**
     * Collects the categories that pass the onCreate filter; it replaces the working list only
     * when non-empty.
     */
    private var documentTypeModelListTemp = ArrayList<DocumentsDataModel>()

    /**
     * Replaced with a new list for each category in documentUploaded, because it is assigned by
     * reference as that category's uploadedDocNames.
     */
    private var uploadedDocList = ArrayList<Document>()

    private var professionTypeSelected = ""
    private var yearlyIncome: Int = 0
    private val API_CALL_COUNT = 3
    private lateinit var productCode: String
    /**
     * Stays null when the arguments lack "ApplicationId", and the Reservoir and quote keys then
     * begin with "null".
     */
    private var applicationId: Long? = null
    private var isApplicationFinalized = false
    private var isCombo = false

    private var quoteID: String = ""


    private var mDocumentTypeAdapter: DocumentTypeAdapter? = null
    private var mDocumentTypeInterface: DocumentTypeInterface? = null
    private var mBinding: DocumentTypesViewBinding? = null
    private var mContext: Context? = null
    private var mDocumentTypeInteractionInterface: DocumentTypeViewInteractionListener? = null

    private lateinit var deleteDocInputModel: DeleteDocumentInputModel
    private var isApiSuccess = false
    /**
     * Row index sent for deletion, kept so the delete response in onEvent knows which row to
     * clear; -1 until the first delete.
     */
    var docTobeDeleted = -1
    /**
     * The request and result codes that must both match in onActivityResult before submit is
     * triggered.
     */
    private val REQ_CODE = 10001
    private val RESULT_CODE = 999

    // Forwards the proceed button to the hosting activity's submit
    var proceedCallback: ProceedButtonCallback = object : ProceedButtonCallback {
        override fun proceedClicked() {
            mDocumentTypeInteractionInterface!!.submitClicked()
        }
    }

    /**
     * Sets the label to "Submit" when every non-courier row is either uploaded or marked for
     * email/courier, otherwise "Upload Later". For example, rows A uploaded, B sent by email and a
     * trailing courier row give "Submit", and the courier row is removed. The skip check ignores
     * case, but the removal check needs an exact match.
     */
    private fun changeButtontext() {
        var noneSelected = true
        for (l in this.documentTypeModelList!!) {
            if (!l.name.equals(mContext!!.getString(R.string.send_courier_mail), true)) {
                if (!l.isUploaded && !l.sendViaEmailOrAddress) {
                    noneSelected = false
                }
            }
        }

        if (noneSelected) {
            if (this.documentTypeModelList!!.isNotEmpty()) {
                val courierRemove = this.documentTypeModelList!![this.documentTypeModelList!!.size - 1].name
                if (courierRemove == mContext!!.getString(R.string.send_courier_mail)) {
                    this.documentTypeModelList!!.removeAt(this.documentTypeModelList!!.size - 1)
                }
            }
            mBinding!!.btnUploadLater.text = "Submit"
        } else {
            mBinding!!.btnUploadLater.text = "Upload Later"
        }
        try {
            // Key is applicationId, then productCode, then Constants.DocumentsKey, so application
            // 42 with product "P" yields "42P" followed by that constant. Any failure while
            // building the key or saving is swallowed, and the label is still set.
            val contextKey = applicationId.toString() + productCode + Constants.DocumentsKey
            Reservoir.put(contextKey, this.documentTypeModelList)
        } catch (e: Exception) {
        }

    }


    /**
     * Implemented by the hosting activity; onAttachToContext casts the context to it.
     */
    interface DocumentTypeViewInteractionListener {
        fun submitClicked()
        fun getJsonStringForSaveIncomplete()
    }

    /**
     * A click on the courier row is handled here: it shows the email/address panel, enables the
     * button as "Submit" and flags the last row (assumed to be the courier row) without notifying
     * the activity. Other clicks pass this fragment's own list to the activity, not the
     * documentList argument.
     */
    override fun onDocumentTypeClick(documentTypeModel: DocumentsDataModel, documentList: ArrayList<DocumentsDataModel>?, quoteID: String) {

        if (documentTypeModel.name != null) {
            val courierRemove = documentTypeModel.name
            if (courierRemove == mContext!!.getString(R.string.send_courier_mail)) {
                mBinding!!.llEmailAndAddress.visibility = View.VISIBLE
                mBinding!!.btnUploadLater.isEnabled = true
                mBinding!!.btnUploadLater.text = "Submit"
                this.documentTypeModelList!![this.documentTypeModelList!!.size - 1].sendViaEmailOrAddress = true
                mDocumentTypeAdapter!!.notifyDataSetChanged()
                return
            }

        }

        if (mDocumentTypeInterface != null) {
            mDocumentTypeInterface!!.onDocumentTypeClick(documentTypeModel, this.documentTypeModelList!!, quoteID)
        }
    }


    /**
     * Copies the name, icon, type, filename and selection and upload flags into a new Document, so
     * each category receives its own instance.
     */
    private fun createObject(uploadedDoc: Document): Document {
        val doc = Document(uploadedDoc.name, uploadedDoc.documentFontIcon, uploadedDoc.type)
        doc.filename = uploadedDoc.filename
        doc.isSelected = uploadedDoc.isSelected
        doc.isUploaded = uploadedDoc.isUploaded
        return doc
    }

    /**
     * Builds the adapter with quoteID, so onCreateView must resolve the quote id first. The
     * adapter is null when no activity is attached.
     */
    private fun processDataForAdapter() {
        mDocumentTypeAdapter = if (activity != null) DocumentTypeAdapter(activity as Context, this, quoteID) else null
        val mLayoutManager = LinearLayoutManager(mContext)
        mLayoutManager.orientation = RecyclerView.VERTICAL
        mBinding!!.rvDocumentTypes.layoutManager = mLayoutManager
        mBinding!!.rvDocumentTypes.adapter = mDocumentTypeAdapter
        mDocumentTypeAdapter!!.updateList(documentTypeModelList)
        var allAddEmail = false
        // When every row is marked for email/courier, the panel is shown and the label set to
        // "Submit" before changeButtontext applies its own rule.
        if(documentTypeModelList!=null && (documentTypeModelList as ArrayList<DocumentsDataModel>).size>0){
            allAddEmail =true
            for (m in this.documentTypeModelList as ArrayList<DocumentsDataModel>) {
                if (!m.sendViaEmailOrAddress) {
                    allAddEmail = false
                }
            }
            if(allAddEmail){
                mBinding!!.llEmailAndAddress.visibility = View.VISIBLE
                mBinding!!.btnUploadLater.text = "Submit"
                documentTypeModelList!![documentTypeModelList!!.size-1].sendViaEmailOrAddress = true
            }
        }
        changeButtontext()
    }


    override fun getDrawable(proofFontIcon: String?): Drawable {
        return Utilities.getDrawable(activity, proofFontIcon)
    }

    /**
     * Sends a delete request for the row's proof id. With no network, no request or dialog is
     * made, but the index is still remembered. changeButtontext runs before any response arrives,
     * so the row changes only later in onEvent.
     */
    override fun deleteClicked(positionForProof: Int) {

        deleteDocInputModel = DeleteDocumentInputModel()
        deleteDocInputModel.is_combo = isCombo.toString()
        deleteDocInputModel.quote_id = quoteID
        deleteDocInputModel.proof_type.clear()
        deleteDocInputModel.proof_type.add(documentTypeModelList!![positionForProof].id!!)
        docTobeDeleted = positionForProof
        if (Utilities.isNetworkAvailable(mContext)) {
            DialogUtils.displayProgressDialog(mContext, getString(R.string.please_wait), false)
            HdfcApiClient.getInstance(mContext).deleteApplicationDocument(SharedPreferenceUtils.getInstance(mContext).getAccessToken(), deleteDocInputModel)
        }
        changeButtontext()
    }


    /**
     * A category takes a copy of the uploaded document when one of its documents has the same
     * type, ignoring case, and it either has no uploaded documents yet or its first uploaded one
     * has that type. A category whose first upload is another type is skipped. Every matching
     * category is marked uploaded and loses its email/courier flag.
     */
    fun documentUploaded(uploadedDoc: Document, type: DocumentsDataModel) {
        // here will set uploaded doc to particular category
        for (category in documentTypeModelList!!) {
            val uploadedDocTemp = createObject(uploadedDoc)
            uploadedDocList = java.util.ArrayList<Document>()
            var found = false
            for (documentInCategory in category.documents) {
                if (!documentInCategory.type.equals(uploadedDocTemp.type, true))
                    continue
                if (category.uploadedDocNames != null &&
                        category.uploadedDocNames!!.size > 0
                ) {
                    if (category.uploadedDocNames!![0].type.equals(uploadedDocTemp.type, true)) {
                        found = true
                        break
                    }
                }
                if (category.uploadedDocNames == null || category.uploadedDocNames!!.size == 0) {
                    found = true
                    break
                }
            }
            if (found) {
                uploadedDocList.add(uploadedDocTemp)
                category.isUploaded = true
                category.sendViaEmailOrAddress = false
                if (category.uploadedDocNames == null) {
                    category.uploadedDocNames = uploadedDocList
                } else {
                    category.uploadedDocNames!!.addAll(uploadedDocList)
                }
            }
            // The courier row's email/courier flag is cleared on every upload, whether or not it
            // matched.
            if (category.name != null) {
                val courierRemove = category.name
                if (courierRemove == mContext!!.getString(R.string.send_courier_mail)) {
                    category.sendViaEmailOrAddress = false
                }
            }
        }
        changeButtontext()
        mDocumentTypeAdapter!!.notifyDataSetChanged()
    }

    /**
     * Reads the list, product code, application id, profession, income, finalized and combo flags
     * from the arguments. A non-numeric non-empty income string makes toInt throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            if (arguments!!.containsKey("DOCUMENTDATA")) {
                documentTypeModelList = ArrayList()
                documentTypeModelList!!.addAll(arguments!!.getParcelableArrayList("DOCUMENTDATA"))
            }
            if (arguments!!.containsKey(Constants.PRODUCT_CODE))
                productCode = arguments!!.getString(Constants.PRODUCT_CODE)
            if (arguments!!.containsKey("ApplicationId"))
                applicationId = arguments!!.getLong("ApplicationId")
            if (arguments!!.containsKey("profession_type")) {
                if (!TextUtils.isEmpty(arguments!!.getString("profession_type")))
                    professionTypeSelected = arguments!!.getString("profession_type").toString()
            }
            if (arguments!!.containsKey(Constants.YEARLY_INCOME)) {
                if (!TextUtils.isEmpty(arguments!!.getString(Constants.YEARLY_INCOME)))
                    yearlyIncome = arguments!!.getString(Constants.YEARLY_INCOME).toInt()
            }
            if (arguments!!.containsKey("isApplicationFinalized"))
                isApplicationFinalized = arguments!!.getBoolean("isApplicationFinalized")
            if (arguments!!.containsKey("_isCombo"))
                isCombo = arguments!!.getBoolean("_isCombo")
        }


        // A non-empty profession list plus a selected profession keeps the row only if the list
        // contains it. Otherwise income rules apply: with min and max both set, min ≤ income ≤ max
        // (min 100000, max 500000 keeps 300000 and drops 600000); with no min, it is kept if max
        // is empty or ≥ income; with only a min, it is kept if income ≥ min.
        if (documentTypeModelList != null) {
            for (document in documentTypeModelList!!) {
                var available = false
                if (document.professionType != null && document.professionType!!.isNotEmpty() && !TextUtils
                                .isEmpty(professionTypeSelected)) {
                    if (document.professionType!!.contains(professionTypeSelected)) {
                        available = true
                    }
                } else if (!TextUtils.isEmpty(document.maxValue) && !TextUtils.isEmpty(document.minValue)) {
                    if (document.minValue == null) {
                        available = false
                    } else if (document.minValue!!.toInt() > yearlyIncome) {
                        available = false
                    } else if (document.maxValue!!.toInt() < yearlyIncome) {
                        available = false
                    } else {
                        available = true
                    }
                } else if (TextUtils.isEmpty(document.minValue)) {
                    available = TextUtils.isEmpty(document.maxValue) || document.maxValue!!.toInt() >= yearlyIncome
                } else if (yearlyIncome >= document.minValue!!.toInt()) {
                    available = true
                }
                if (available) {
                    documentTypeModelListTemp.add(document)
                }
            }
            // If no row passes, the unfiltered list is kept, not an empty one.
            if (documentTypeModelListTemp.size > 0) {
                documentTypeModelList!!.clear()
                documentTypeModelList!!.addAll(documentTypeModelListTemp)
            }
        }

        // Guarded so that a repeated onCreate on the same instance does not register twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }


    /**
     * Submits only for the REQ_CODE/RESULT_CODE pair; any other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQ_CODE && resultCode == RESULT_CODE) {
            mDocumentTypeInteractionInterface!!.submitClicked()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuses the existing binding when the view is recreated, so the quote id lookup, adapter
        // setup and listeners are not repeated.
        if (mBinding != null)
            return mBinding!!.root
        mBinding = DataBindingUtil.inflate(inflater, R.layout.document_types_view, container, false)

        val quoteIdMap = Utilities.getQuoteIdMap()
        val keyForQuoteId = applicationId.toString() + Constants.C2PP3D

        // Looks up the quote id by value in the bidirectional map, using applicationId plus
        // Constants.C2PP3D. If it is absent, quoteID stays empty.
        if (quoteIdMap.backwardContains(keyForQuoteId)) {
            quoteID = quoteIdMap.getBackward(keyForQuoteId) as String
        }

        processDataForAdapter()

        mBinding!!.ivInfo.setOnClickListener {
            DialogUtils.showC2p3dDialogProvidedLayout(mContext, R.layout.layout_doc_info)
        }

        // With the label "Upload Later", every pending non-courier row (not uploaded and not
        // marked for email/courier) is flagged as upload-later. Submit is called with either
        // label.
        mBinding!!.btnUploadLater.setOnClickListener {
            val btnText = mBinding!!.btnUploadLater.text
            if (btnText.toString().equals("Upload Later", true)) {
                for (l in this.documentTypeModelList!!) {
                    if (!l.name.equals(mContext!!.getString(R.string.send_courier_mail), true)) {
                        if (!l.isUploaded && !l.sendViaEmailOrAddress) {
                            l.isUploadLaterSelected = true
                        }
                    }
                }
            }

            mDocumentTypeInteractionInterface!!.submitClicked()
        }

        return mBinding!!.root
    }


    /**
     * Rows change only when the response text is exactly "Documents deleted successfully."; then
     * the remembered row's uploaded names are cleared and it is marked not uploaded, if it had a
     * names list. The adapter is refreshed for any response.
     */
    fun onEvent(documents: DeleteDocumentOutputModel) {
        if (documents != null) {
            DialogUtils.cancelProgressDialog()
            if (!TextUtils.isEmpty(documents.response)) {
                if (documents.response == "Documents deleted successfully.") {
                    if (documentTypeModelList!![docTobeDeleted].uploadedDocNames != null) {
                        documentTypeModelList!![docTobeDeleted].uploadedDocNames!!.clear()
                        documentTypeModelList!![docTobeDeleted].isUploaded = false
                    }
                    changeButtontext()
                }
            }
            mDocumentTypeAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Closes the progress dialog opened by deleteClicked before showing the API error.
     */
    fun onEvent(errorModel: ErrorModel) {
        DialogUtils.cancelProgressDialog()
        Utilities.showApiError(mContext, errorModel)
    }

    /**
     * Wraps a plain error string in an ErrorModel and reuses the handler above.
     */
    fun onEvent(error: String) {
        DialogUtils.cancelProgressDialog()
        onEvent(ErrorModel(error))
    }

    /**
     * Runs the shared attach setup on every API level through the Context overload.
     */
    @TargetApi(23)
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachToContext(context)
    }

    /**
     * Deprecated in API 23.
     */
    override fun onAttach(activity: Activity) {
        // The SDK check keeps this Activity overload from repeating the attach setup on API 23 and
        // above.
        super.onAttach(activity)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            onAttachToContext(activity)
    }

    /**
     * Both casts throw ClassCastException if the host does not implement DocumentTypeInterface and
     * DocumentTypeViewInteractionListener.
     */
    fun onAttachToContext(context: Context) {
        mContext = context
        mDocumentTypeInterface = context as DocumentTypeInterface
        mDocumentTypeInteractionInterface = context as DocumentTypeViewInteractionListener

    }

    override fun onStop() {
        super.onStop()
        val documents = DocumentHelperModel()
        documents.documentData = documentTypeModelList!!
    }


    /**
     * Drops only the submit listener; mContext and mDocumentTypeInterface keep their references.
     */
    override fun onDetach() {
        super.onDetach()
        mDocumentTypeInteractionInterface = null
    }

    /**
     * Pairs with the registration in onCreate so that no more EventBus events reach this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    /**
     * Marks every row whose id matches, ignoring case, as sent by email/courier with the chosen
     * document and clears its upload-later flag. Then it shows the panel and updates the label.
     */
    fun sendViaEmail(doc: DocumentsDataModel, selectedDocument: Document) {
        for (item in documentTypeModelList!!) {
            if (item.id.equals(doc.id, true)) {
                item.sendViaEmailOrAddress = true
                item.selectedDocForEmailCourier = selectedDocument
                item.isUploadLaterSelected = false
            }
        }
        mDocumentTypeAdapter!!.notifyDataSetChanged()
        mBinding!!.llEmailAndAddress.visibility = View.VISIBLE

        changeButtontext()
    }

}
