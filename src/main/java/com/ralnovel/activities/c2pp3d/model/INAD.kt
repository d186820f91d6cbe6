/*
 * Holds four nullable string values, with data-class equality and copy.
 */
package com.ralnovel.activities.c2pp3d.model

data class INAD(
        val premium_paying_term: String?,
        val premium_paying_term_option: String?,
        val term: String?,
        val sum_assured: String?
)
