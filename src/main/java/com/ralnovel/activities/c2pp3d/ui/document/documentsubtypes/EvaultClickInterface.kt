/*
 * A callback the host implements so the fragment can start a vault upload for a document type and
 * name.
 */
package com.ralnovel.activities.c2pp3d.ui.document.documentsubtypes

interface EvaultClickInterface {
    fun onEvaultUpload(type: String, name: String)
}
