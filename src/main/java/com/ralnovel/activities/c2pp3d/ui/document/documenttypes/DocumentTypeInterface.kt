/*
 * Declares the list callbacks: opening a document type for a quote, deleting by row position, and
 * looking up an icon drawable.
 */
package com.ralnovel.activities.c2pp3d.ui.document.documenttypes

import android.graphics.drawable.Drawable

import com.ralnovel.activities.c2pp3d.ui.document.models.DocumentsDataModel

interface DocumentTypeInterface {

    fun onDocumentTypeClick(documentTypeModel: DocumentsDataModel, documentList: ArrayList<DocumentsDataModel>?,quoteID:String)

    fun deleteClicked(positionForProof: Int)
    fun getDrawable(proofFontIcon: String?): Drawable
}
