/*
 * Holds a quote id, a list of proof types and a nullable is_combo.
 */
package com.ralnovel.activities.c2pp3d.model

class DeleteDocumentInputModel {
                               var is_combo:String?=null
                               var proof_type : ArrayList<String> = ArrayList()
                               var quote_id : String = ""
}
