// Stand-in for the Kotlin Android Extensions accessors of layout activity_plan_details (the synthetic plugin is gone from Kotlin 2):
// one property per view the code uses, each a findViewById on the activity.
package kotlinx.android.synthetic.main.activity_plan_details

import android.app.Activity
import android.support.design.widget.TabLayout
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.RatingBar
import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.ui.customComponents.wrappingViewPager.WrappingViewPager
import com.ralnovel.activities.utils.views.SohoGothicButton
import com.ralnovel.activities.utils.views.SohoGothicTextView

/**
 * Each getter looks the view up afresh and throws when it is missing, where the plugin caches
 * views and gives null.
 */
val Activity.viewpager: WrappingViewPager
    get() = findViewById(R.id.viewpager)

/**
 * Unlike the plugin's accessors, names here may differ from the id, as tab_layout reads tabLayout.
 */
val Activity.tab_layout: TabLayout
    get() = findViewById(R.id.tabLayout)

val Activity.tvFaqTitle: SohoGothicTextView
    get() = findViewById(R.id.tv_faq_title)

val Activity.tvPlanName: SohoGothicTextView
    get() = findViewById(R.id.tv_plan_name)

val Activity.ratingBar: RatingBar
    get() = findViewById(R.id.ratingBar)

val Activity.tvPlanDescText: SohoGothicTextView
    get() = findViewById(R.id.tv_plan_desc_text)

val Activity.ivFavoriteIcon: ImageView
    get() = findViewById(R.id.iv_favorite_icon)

val Activity.tvRecentlyViewed: SohoGothicTextView
    get() = findViewById(R.id.tvRecentlyViewed)

val Activity.tvClaimsHonoured: SohoGothicTextView
    get() = findViewById(R.id.tv_claims_honoured)

val Activity.tvAddonBenefitTitle: SohoGothicTextView
    get() = findViewById(R.id.tv_addon_benefit_title)

val Activity.tv_disclaimer: SohoGothicTextView
    get() = findViewById(R.id.tvDisclaimer)

val Activity.btnBuyNow: SohoGothicButton
    get() = findViewById(R.id.btn_buy_now)

val Activity.btnResumeApplication: SohoGothicButton
    get() = findViewById(R.id.btn_resume_application)

val Activity.planImage: ImageView
    get() = findViewById(R.id.planImage)

val Activity.rvHeader: RecyclerView
    get() = findViewById(R.id.rv_header)

val Activity.rvRider: RecyclerView
    get() = findViewById(R.id.rv_rider)

val Activity.iv_cross: ImageView
    get() = findViewById(R.id.iv_cross)
