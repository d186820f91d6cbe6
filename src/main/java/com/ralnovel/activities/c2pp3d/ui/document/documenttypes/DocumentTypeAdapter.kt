/*
 * Shows a RecyclerView list of document types for one quote, each card with an icon, a name, a
 * state label and any uploaded filenames. updateList supplies a copied list and refreshes the
 * view. onBindViewHolder resets each recycled holder, refills it and then routes taps to the
 * DocumentTypeInterface listener. Card and upload-more taps open the type together with quoteID,
 * and the delete dialog passes the row position.
 */
package com.ralnovel.activities.c2pp3d.ui.document.documenttypes

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.ui.document.models.DocumentsDataModel
import com.ralnovel.activities.utils.DialogUtils
import com.ralnovel.activities.utils.Utilities
import com.ralnovel.activities.utils.interfaces.ProceedToRetry

class DocumentTypeAdapter(val mContext: Context,
                          val mListener: DocumentTypeInterface?,
                          val quoteID: String) : RecyclerView.Adapter<DocumentTypeAdapter.DocumentTypeHolder>() {
    /**
     * Created lazily from the parent's context in onCreateViewHolder, then reused for every item
     * card.
     */
    private var mInflater: LayoutInflater? = null
    private var mDocumentTypeModels: List<DocumentsDataModel>? = null
    /**
     * Built from mContext in init. It inflates the filename rows and the upload-more button during
     * binding.
     */
    private var inflater: LayoutInflater

    init {
        inflater = mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    fun getDrawable(proofFontIcon: String?): Drawable {
        return Utilities.getDrawable(mContext, proofFontIcon)
    }

    override fun getItemCount(): Int {
        // Stays 0 until updateList runs, so binding never reaches the null list.
        return if (mDocumentTypeModels != null) mDocumentTypeModels!!.size else 0
    }

    override fun onBindViewHolder(holder: DocumentTypeAdapter.DocumentTypeHolder, position: Int) {

        val entityModel = mDocumentTypeModels!![position]

        // getIdentifier looks the icon up by name among the app's drawables and yields 0 when no
        // drawable has that name.
        val id = mContext.resources.getIdentifier(entityModel.proofFontIcon, "drawable", mContext.packageName)
        holder.ivDocumentIcon.setImageResource(id)

        holder.documentType.text = entityModel.name
        // Holders are recycled, so text and visibility left over from an earlier item are cleared
        // before refilling.
        holder.tvDocumetTypeUploaded.text = ""

        holder.tvDocumetTypeUploaded.visibility = View.GONE
        // Without this, filename rows from a previously bound item would stack up in the reused
        // container.
        holder.llContainerForDocNames.removeAllViews()
        if (entityModel.uploadedDocNames != null) {
            val uploadedDocNames = entityModel.uploadedDocNames
            if (uploadedDocNames!!.size > 0) {
                holder.llContainerForDocNames.visibility = View.VISIBLE
                holder.tvDocumetTypeUploaded.text = uploadedDocNames[0].name
                holder.tvDocumetTypeUploaded.visibility = View.VISIBLE


                // The header shows only the first entry's name, while each document adds its own
                // filename row below it.
                for (document in uploadedDocNames) {
                    val singleDocName = inflater.inflate(R.layout.row_document_uploaded_name, null)
                    holder.llContainerForDocNames.addView(singleDocName)
                    val tvUploadedDocName = singleDocName.findViewById<TextView>(R.id.tvUploadedDocName)
                    tvUploadedDocName.text = document.filename
                }
                // Offer an "upload more" button while the container holds fewer than four rows
                if (holder.llContainerForDocNames.childCount < 4) {
                    val singleDocName = inflater.inflate(R.layout.row_upload_more_btn, null)
                    val btnUploadMore = singleDocName.findViewById<Button>(R.id.btn_upload_more)
                    btnUploadMore.setOnClickListener { mListener!!.onDocumentTypeClick(entityModel, null, quoteID) }
                    holder.llContainerForDocNames.addView(singleDocName)
                }


            }
        }

        // Any of the three flags shows a state label. Only the uploaded state also offers delete.
        if (entityModel.isUploaded  || entityModel.sendViaEmailOrAddress || entityModel.isUploadLaterSelected) {

            holder.tvDocumentState.visibility = View.VISIBLE
            if (entityModel.isUploaded ) {
                holder.tvDocumentState.text = "Uploaded"
                holder.ivDelete.visibility = View.VISIBLE
                holder.ivDelete.setOnClickListener {
                    DialogUtils.dialogBoxWithButton(mContext,
                            mContext.getString(R.string.doc_delete_message), true,
                            mContext.getString(R.string.yes),
                            mContext.getString(R.string.no), false, object : ProceedToRetry {
                        override fun onCancel() {
                            // Deletion runs from the dialog's onCancel callback with the position
                            // captured at bind time. onRetry does nothing.
                            mListener!!.deleteClicked(position)
                        }

                        override fun onRetry() {

                        }
                    })
                }
            }
            else{
                // For example, isUploadLaterSelected gives "Upload Later". Otherwise, a name
                // exactly equal to the send_courier_mail string (case-sensitive) gives "Selected".
                // Any other case, such as sendViaEmailOrAddress alone, gives "Email/Courier".
                holder.tvDocumentState.text = if (entityModel.isUploadLaterSelected) "Upload Later" else if(entityModel.name != null && entityModel.name.equals(mContext.getString(R.string.send_courier_mail),false)) "Selected" else "Email/Courier"
                holder.ivDelete.visibility = View.GONE
            }

        }
        else{
            holder.tvDocumentState.visibility = View.GONE
            holder.ivDelete.visibility = View.GONE
            holder.tvDocumentState.text = ""
        }

        // Uses the same case-sensitive name match as the state label, so "or" appears only on the
        // courier/mail card.
        if (entityModel.name != null && entityModel.name.equals(mContext.getString(R.string.send_courier_mail),false)){
            holder.tvOr.visibility = View.VISIBLE
        }
        else{
            holder.tvOr.visibility = View.GONE
        }

        // The card itself only reacts while no uploaded documents are listed
        holder.cvDocumentType.setOnClickListener {
            // With one uploaded document the container holds a name row plus the upload-more
            // button, so childCount is 2 and card taps are ignored.
            if (holder.llContainerForDocNames.childCount == 0) {
                mListener!!.onDocumentTypeClick(entityModel, null, quoteID)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentTypeAdapter.DocumentTypeHolder {
        if (mInflater == null) {
            mInflater = LayoutInflater.from(parent.context)
        }
        val itemView = mInflater!!.inflate(R.layout.document_type_item, parent, false)
        return DocumentTypeHolder(itemView)
    }

    /**
     * Copying the list keeps later changes to the caller's list from reaching the adapter. A null
     * list becomes empty.
     */
    fun updateList(modelList: List<DocumentsDataModel>?) {
        mDocumentTypeModels = if (modelList != null) ArrayList(modelList) else ArrayList()
        notifyDataSetChanged()
    }

    /**
     * Looks up each child view once per inflated card so that binding can reuse them.
     */
    inner class DocumentTypeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivDocumentIcon: ImageView = itemView.findViewById(R.id.iv_document_icon)
        val documentType: TextView = itemView.findViewById(R.id.tv_document_type)
        val tvDocumetTypeUploaded: TextView = itemView.findViewById(R.id.tv_document_Uploaded)
        val cvDocumentType: CardView = itemView.findViewById(R.id.cv_document_type)
        val tvOr: TextView = itemView.findViewById(R.id.tv_or)
        val tvDocumentState: TextView = itemView.findViewById(R.id.tv_document_state)
        val llContainerForDocNames: LinearLayout = itemView.findViewById(R.id.llContainerForDocNames)
        val ivDelete: ImageView = itemView.findViewById(R.id.ivDelete)
    }
}
