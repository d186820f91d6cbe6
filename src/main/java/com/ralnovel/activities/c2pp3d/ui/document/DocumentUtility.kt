/*
 * Stateless object whose single function is callable from Java as a static method through
 * @JvmStatic.
 */
package com.ralnovel.activities.c2pp3d.ui.document

import com.ralnovel.activities.c2pp3d.ui.document.models.DocumentsDataModel

/**
 * Helpers for the document upload screens.
 */
object DocumentUtility {

    /**
     * The proof types a document of the given type counts for: the id of every proof (DocumentsDataModel) that lists
     * a document of that type. One document can serve several proofs, e.g. as identity and as address proof.
     */
    @JvmStatic
    fun getProofTypes(documentType: String, documentTypeModelList: ArrayList<DocumentsDataModel>): ArrayList<String> {
        val proofTypes = ArrayList<String>()
        for (proof in documentTypeModelList) {
            // Type matching ignores case, so "Passport" matches "PASSPORT". The contains check
            // keeps each proof id only once, even when several proofs share an id.
            if (proof.documents.any { it.type.equals(documentType, true) } && !proofTypes.contains(proof.id)) {
                proofTypes.add(proof.id)
            }
        }
        return proofTypes
    }
}
