/*
 * Shows a title and an HTML-formatted description passed in as intent extras, with a cross icon
 * that closes the screen. onCreate only copies the extras into the two fields, and onResume binds
 * them to the views each time the activity returns to the foreground. A missing extra leaves its
 * field as an empty string.
 */
package com.ralnovel.activities.c2pp3d.ui.info

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.Html
import android.view.View
import android.widget.ImageView

import com.ralnovel.activities.R
import com.ralnovel.activities.utils.AppConstants
import com.ralnovel.activities.utils.views.SohoGothicTextView

class InfoActivity : AppCompatActivity() {

    var title: String = ""
    var description: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_info)

        val intent = intent
        if (intent != null) {
            if (intent.hasExtra(AppConstants.INFO_TITLE))
                title = intent.getStringExtra(AppConstants.INFO_TITLE)

            if (intent.hasExtra(AppConstants.INFO_DESCRIPTION))
                description = intent.getStringExtra(AppConstants.INFO_DESCRIPTION)
        }
    }

    override fun onResume() {
        super.onResume()
        findViewById<SohoGothicTextView>(R.id.tvTitle).also {
            if (title.isNotEmpty()) it.text = title
            // An empty title collapses the title view with GONE, so it takes no space; otherwise
            // the view is shown with the passed text.
            it.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        }
        // The description is always parsed as HTML, so tags in the extra are rendered and not
        // shown literally; an empty description yields an empty text.
        findViewById<SohoGothicTextView>(R.id.tvDescriptionText).text =
            Html.fromHtml(description)

        findViewById<ImageView>(R.id.ivCrossIcon).setOnClickListener { finish() }
    }
}
