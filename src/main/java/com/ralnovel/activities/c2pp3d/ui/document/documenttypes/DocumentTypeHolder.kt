/*
 * Binds one documents data model through a data-binding item layout and forwards card taps with a
 * null list and an empty quote ID.
 */
package com.ralnovel.activities.c2pp3d.ui.document.documenttypes

import android.support.v7.widget.RecyclerView
import android.view.View

import com.ralnovel.activities.c2pp3d.ui.document.models.DocumentsDataModel
import com.ralnovel.activities.databinding.DocumentTypeItemBinding

class DocumentTypeHolder(private val mDocumentTypeItemBinding: DocumentTypeItemBinding, private val mDocumentTypeInterface: DocumentTypeInterface?) : RecyclerView.ViewHolder(mDocumentTypeItemBinding.root) {

    fun bindData(entityModel: DocumentsDataModel) {
        // Sets the binding's documentType variable, which the layout's expressions read.
        mDocumentTypeItemBinding.documentType = entityModel
        mDocumentTypeItemBinding.cvDocumentType.setOnClickListener { mDocumentTypeInterface!!.onDocumentTypeClick(entityModel,null,"") }
    }
}
