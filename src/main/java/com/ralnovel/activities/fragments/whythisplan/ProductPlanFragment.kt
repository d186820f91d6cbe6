/*
 * Shows one product plan as a titled page with HTML content and an optional disclaimer.
 * getInstance stores the plan as a Parcelable in the fragment's arguments, and onCreate reads it
 * back, so the plan survives the fragment being recreated. Once the activity exists,
 * onActivityCreated writes the title into this view and into the host activity's toolbar. It then
 * sets up the WebView and loads the plan's HTML, and shows or hides the disclaimer. Without a
 * plan, the views keep their layout defaults.
 */
package com.ralnovel.activities.fragments.whythisplan

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.requireView
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import com.ralnovel.activities.R
import com.ralnovel.activities.activities.HdfcBaseActivity
import com.ralnovel.activities.models.productoption.ProductPlanModel
import com.ralnovel.activities.utils.CustomWebViewClient
import com.ralnovel.activities.utils.gone
import com.ralnovel.activities.utils.show
import com.ralnovel.activities.utils.views.ScrollableTextView
import com.ralnovel.activities.utils.views.SohoGothicTextView

class ProductPlanFragment : Fragment() {

    /**
     * Bundle key shared by getInstance and onCreate; the two must match or the plan is never read
     * back.
     */
    private val PRODUCT_PLAN_KAY = "PRODUCT_PLAN"

    private var product: ProductPlanModel? = null

    companion object {
        @JvmStatic
        fun getInstance(product: ProductPlanModel) = ProductPlanFragment().apply {
            arguments = Bundle().apply {
                putParcelable(PRODUCT_PLAN_KAY, product)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            product = it.getParcelable(PRODUCT_PLAN_KAY)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_product_plan, container, false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        product?.let {
            requireView().findViewById<SohoGothicTextView>(R.id.title).text = it.title
            // The host must be an HdfcBaseActivity, because the cast fails for any other activity
            // and the toolbar text view is looked up in it.
            val baseActivity: HdfcBaseActivity = (activity as HdfcBaseActivity)
            baseActivity.findViewById<SohoGothicTextView>(R.id.toolbar_text).text = it.title
            val html: Spanned
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                html = Html.fromHtml(it.content, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                html = Html.fromHtml(it.content)
            }
            requireView().findViewById<WebView>(R.id.content).settings.javaScriptEnabled = true
            requireView().findViewById<WebView>(R.id.content).settings.domStorageEnabled = true
            requireView().findViewById<WebView>(R.id.content).settings.userAgentString = resources.getString(R.string.hdfc_web_user_agent)
            // Lowers the zoom by ten percentage points from its current value, so a default of 100
            // becomes 90.
            requireView().findViewById<WebView>(R.id.content).settings.textZoom =
                requireView().findViewById<WebView>(R.id.content).settings.textZoom - 10
            requireView().findViewById<WebView>(R.id.content).webViewClient = CustomWebViewClient(baseActivity)
            // A null base URL means relative links and resources in the HTML have no origin to
            // resolve against.
            requireView().findViewById<WebView>(R.id.content).loadDataWithBaseURL(null, it.content, "text/html", "UTF-8", null)
            // The disclaimer keeps its layout title unless the plan supplies one.
            if (it.disclaimerTitle != null) {
                requireView().findViewById<ScrollableTextView>(R.id.disclaimer).setTitle(
                        it.disclaimerTitle)
            }
            // The disclaimer is shown only when the flag is set and text exists; otherwise it is
            // removed from the layout, not just made invisible.
            if (it.isDisclaimerVisible && it.disclaimerText != null) {
                requireView().findViewById<ScrollableTextView>(R.id.disclaimer).show()
                requireView().findViewById<ScrollableTextView>(R.id.disclaimer).setData(it.disclaimerText!!, true)
            } else {
                requireView().findViewById<ScrollableTextView>(R.id.disclaimer).gone()
            }

        }
    }
}
