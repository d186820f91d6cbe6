/*
 * Kotlin extensions for layouts: three of them set a View's visibility to one of its three states,
 * and a binding adapter hands an image URL to Picasso for an ImageView.
 */
package com.ralnovel.activities.utils

import android.databinding.BindingAdapter
import android.view.View
import android.widget.ImageView
import com.squareup.picasso.Picasso

/**
 * Makes the view visible.
 */
fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Hides the view but keeps its space in the layout.
 */
fun View.hide() {
    visibility = View.INVISIBLE
}

/**
 * Hides the view and frees its space in the layout.
 */
fun View.gone() {
    visibility = View.GONE
}

/**
 * Loads the image at url into this view with Picasso. A null or empty url leaves the view as it
 * is. Used by data-binding layouts through the imageUrl attribute.
 */
@BindingAdapter("imageUrl")
fun ImageView.loadImage(url: String?) {
    if (!url.isNullOrEmpty()) {
        // Picasso.get() gives the shared Picasso instance, and into(this) makes this view the
        // target of the load.
        Picasso.get().load(url).into(this)
    }
}
