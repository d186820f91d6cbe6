/*
 * Describes one feature row with an order index and a difference flag, plus mutable view and value
 * text for the two options.
 */
package com.ralnovel.activities.c2pp3d.model

class CompareOptionModel (
    val orderIndex: Int,
    val benefitId: String = "",
    val isInfoIconVisible: Boolean = false,
    val infoContent: String = "",
    val benefitFeature: String = "",
    val clickableText: String = "",
    var isDifference: Boolean = false,
    var viewOptionOne: String = "",
    var viewOptionTwo: String = "",
    var valueOptionOne: String = "",
    var valueOptionTwo: String = "")
