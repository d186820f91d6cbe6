/*
 * Holds response and error text, both starting empty.
 */
package com.ralnovel.activities.c2pp3d.model

class DeleteDocumentOutputModel {
        var response  : String = ""
        var error : String = ""
}
