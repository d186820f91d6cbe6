// Stand-in for the Kotlin Android Extensions accessors of layout fragment_product_landing (the synthetic plugin is gone from Kotlin 2):
// one property per view the code uses, each a findViewById on the view.
package kotlinx.android.synthetic.main.fragment_product_landing.view

import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.view.View
import com.ralnovel.activities.R

/**
 * Throws on a missing view; the plugin gives null.
 */
val View.productsTabs: TabLayout
    get() = findViewById(R.id.productsTabs)

val View.productsViewPager: ViewPager
    get() = findViewById(R.id.productsViewPager)
