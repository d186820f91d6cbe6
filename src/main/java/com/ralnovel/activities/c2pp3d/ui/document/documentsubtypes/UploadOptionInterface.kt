/*
 * The upload options sheet actions, one per source; DocumentSubTypesView implements them and binds
 * itself to that sheet in startUploadProcess.
 */
package com.ralnovel.activities.c2pp3d.ui.document.documentsubtypes

interface UploadOptionInterface {
    fun onCameraClick()
    fun onGalleryClick()
    fun onEVaultClick()
    fun onDropboxClick()
    fun onGoogleDriveClick()
    fun onOneDriveClick()
}
