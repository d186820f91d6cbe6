// Stand-in for the Kotlin Android Extensions accessors of layout layout_base_plan_quote_details (the synthetic plugin is gone from Kotlin 2):
// one property per view the code uses, each a findViewById on the view.
package kotlinx.android.synthetic.main.layout_base_plan_quote_details.view

import android.view.View
import android.widget.ImageView
import com.ralnovel.activities.R
import com.ralnovel.activities.utils.views.SohoGothicTextView

/**
 * Unlike the plugin's accessor, which gives null, a view missing here throws.
 */
val View.ivPlanImage: ImageView
    get() = findViewById(R.id.ivPlanImage)

val View.tvPlanName: SohoGothicTextView
    get() = findViewById(R.id.tvPlanName)

val View.tvPolicyTermValue: SohoGothicTextView
    get() = findViewById(R.id.tvPolicyTermValue)

val View.tvSumAssuredValue: SohoGothicTextView
    get() = findViewById(R.id.tvSumAssuredValue)

val View.tvTotalPremium: SohoGothicTextView
    get() = findViewById(R.id.tvTotalPremium)
