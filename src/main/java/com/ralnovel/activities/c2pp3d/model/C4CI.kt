/*
 * Holds premium paying term, its option, policy term and sum assured, all as nullable strings.
 */
package com.ralnovel.activities.c2pp3d.model

data class C4CI(val premium_paying_term: String?,
                val premium_paying_term_option:String?,
                val term: String?,
                val sum_assured: String?)
