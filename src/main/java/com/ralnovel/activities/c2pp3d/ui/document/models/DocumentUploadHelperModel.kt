/*
 * Declares an empty class with no fields or methods.
 */
package com.ralnovel.activities.c2pp3d.ui.document.models

class DocumentUploadHelperModel { }
