// Stand-in for the Kotlin Android Extensions accessors of layout fragment_news (the synthetic plugin is gone from Kotlin 2):
// one property per view the code uses, each a findViewById on the fragment's view.
package kotlinx.android.synthetic.main.fragment_news

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.View
import com.ralnovel.activities.R

/**
 * Throws without a fragment view; the plugin gives null.
 */
val Fragment.newsRv: RecyclerView
    get() = view!!.findViewById(R.id.newsRv)

val Fragment.mainLayout: View
    get() = view!!.findViewById(R.id.mainLayout)
