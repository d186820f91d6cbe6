/*
 * Holds a mutable list of document data entries, starting empty.
 */
package com.ralnovel.activities.c2pp3d.model

import com.ralnovel.activities.c2pp3d.ui.document.models.DocumentsDataModel

class DocumentHelperModel(
) {
    var documentData: ArrayList<DocumentsDataModel> = arrayListOf()
}
