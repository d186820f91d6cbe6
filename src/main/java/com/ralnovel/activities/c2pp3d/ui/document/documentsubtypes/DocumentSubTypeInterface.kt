/*
 * Single-method callback that DocumentSubTypeAdapter passes into each row's binding as
 * actionListener.
 */
package com.ralnovel.activities.c2pp3d.ui.document.documentsubtypes

import com.ralnovel.activities.c2pp3d.ui.document.models.Document

/**
 * Callback for a picked document sub type (a proof document); isFromLayout is true when the user tapped it.
 */
interface DocumentSubTypeInterface {
    fun onSubTypeClick(document: Document, isFromLayout: Boolean)
}
