/*
 * Shows a banner image loaded from a URL with Picasso, plus a close icon, and reports taps on
 * either through IExitBannerClick. newInstance stores the URL in the arguments bundle and assigns
 * the listener directly on the new instance. onCreate reads the URL back. onViewCreated shows a
 * progress bar and starts the load. On success or failure it hides the progress bar and only then
 * makes the banner clickable, and on failure it shows a bundled drawable instead. The close icon
 * is clickable as soon as the view is set up.
 */
package com.ralnovel.activities.fragments

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import com.ralnovel.activities.R
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class ExitBannerFragment : Fragment() {
    private lateinit var bannerUrl: String

    lateinit var listener: IExitBannerClick

    companion object {
        const val PARAM_TEXT = "_param_text"

        @JvmStatic
        fun newInstance(stringExtra: String, listener: IExitBannerClick) =
            ExitBannerFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAM_TEXT, stringExtra)
                }
                // The listener is kept as a field, not in the bundle, so it exists only on the
                // instance built here.
                this.listener = listener
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // onViewCreated later uses this value as the image URL.
            bannerUrl = it.getString(PARAM_TEXT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_exit_banner, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress bar stays visible until one of the Picasso callbacks hides it.
        getView()!!.findViewById<ProgressBar>(R.id.progressbar)?.visibility = View.VISIBLE

        val picasso = Picasso.get()
        picasso.load(bannerUrl)
            .into(
                getView()!!.findViewById<ImageView>(R.id.ivExitBanner),
                object : Callback {
                    override fun onSuccess() {
                        actionOnceLoaded()
                    }

                    override fun onError(e: Exception?) {
                        // The fallback drawable keeps the banner visible and still clickable when
                        // the URL fails to load.
                        getView()?.findViewById<ImageView>(R.id.ivExitBanner)
                            ?.setImageResource(
                                R.drawable.exit_banner
                            )
                        actionOnceLoaded()
                    }

                    // Both callback paths share this step. It attaches the banner click only after
                    // loading ends, so the banner cannot be tapped mid-load. It uses getView()?
                    // because the view may already be destroyed when Picasso responds.
                    private fun actionOnceLoaded() {
                        getView()?.findViewById<ProgressBar>(R.id.progressbar)?.visibility =
                            View.GONE

                        getView()?.findViewById<ImageView>(
                            R.id.ivExitBanner
                        )?.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                listener.onExitBannerClick()
                            }
                        })

                    }
                })
        // The close icon is wired immediately, whatever the outcome of the image load.
        getView()!!.findViewById<ImageView>(R.id.ivTopCross)
            ?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    listener.onBannerCloseClick()
                }
            })
    }

    interface IExitBannerClick {
        fun onBannerCloseClick()
        fun onExitBannerClick()
    }
}
