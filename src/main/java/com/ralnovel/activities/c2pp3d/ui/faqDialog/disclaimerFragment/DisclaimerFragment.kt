/*
 * Shows an HTML string passed in through newInstance inside a web view. The text travels in the
 * fragment's arguments bundle under PARAM_TEXT and is read into textToShow in onCreate. It is then
 * loaded into the view in onViewCreated, which also gives the web view a LoadingWebViewClient
 * holding the layout's progress bar.
 */
package com.ralnovel.activities.c2pp3d.ui.faqDialog.disclaimerFragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar

import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.ui.customComponents.LoadingWebViewClient

class DisclaimerFragment : Fragment() {
    /**
     * Set only in onCreate from the arguments, so a fragment built without newInstance leaves it
     * uninitialised, and reading it in onViewCreated then throws.
     */
    lateinit var textToShow: String

    companion object {
        const val PARAM_TEXT = "_param_text"

        @JvmStatic
        fun newInstance(stringExtra: String): DisclaimerFragment =
            DisclaimerFragment().apply {
                // Keeping the text in the arguments bundle rather than a plain field lets it
                // survive the system recreating the fragment.
                arguments = Bundle().apply {
                    putString(PARAM_TEXT, stringExtra)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            textToShow = it.getString(PARAM_TEXT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_desclaimer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Software rendering for the disclaimer web view
        getView()!!.findViewById<WebView>(R.id.webview_declaimer).setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // The encoding argument makes non-ASCII text decode as UTF-8.
        getView()!!.findViewById<WebView>(R.id.webview_declaimer).loadDataWithBaseURL(null, textToShow, "text/html", "utf-8", null)
        // The client is handed the progress bar from the same layout as the web view.
        getView()!!.findViewById<WebView>(R.id.webview_declaimer).webViewClient =
            LoadingWebViewClient(getView()!!.findViewById<ProgressBar>(R.id.pb_loading))
    }
}
