// Stand-in for the Kotlin Android Extensions accessors of layout custom_inc_dec_view (the synthetic plugin is gone from Kotlin 2):
// one property per view the code uses, each a findViewById on the view.
package kotlinx.android.synthetic.main.custom_inc_dec_view.view

import android.view.View
import com.ralnovel.activities.R

/**
 * Throws on a missing view; the plugin gives null.
 */
val View.btnAdd: View
    get() = findViewById(R.id.btnAdd)

val View.btnSubtract: View
    get() = findViewById(R.id.btnSubtract)

val View.tvPercentSign: View
    get() = findViewById(R.id.tvPercentSign)

val View.tvRupeeSign: View
    get() = findViewById(R.id.tvRupeeSign)
