package com.ralnovel.activities.c2pp3d.ui.document.documentsubtypes

import com.ralnovel.activities.c2pp3d.ui.document.models.Document
import com.ralnovel.activities.formbuilder.controller.MultiTypeOptionView
import com.ralnovel.activities.formbuilder.models.Control
import com.ralnovel.activities.formbuilder.models.ControlDatum

/**
 * Method to format a list of `com.ralnovel.activities.c2pp3d.ui.document.models.Document`
 * to list of `com.ralnovel.activities.formbuilder.models.ControlDatum` and then set it to the
 * MultiTypeOptionView
 */
fun MultiTypeOptionView.setViewData(documentList: ArrayList<Document>, control: Control?) {
    // The first three options start visible and the rest start hidden. The selected icon goes to
    // icon_path and the plain icon to unicode.
    val options = documentList.mapIndexedTo(ArrayList<ControlDatum>()) { index, document ->
        ControlDatum(
            icon_path = document.documentFontIconSelected,
            unicode = document.documentFontIcon,
            defaultVisibility = index < 3
        ).apply {
            name = document.name
            // code carries the document type for the option.
            code = document.type
        }
    }
    setViewData(options, control)
}
