// Stand-in for the Kotlin Android Extensions accessors of layout frag_claims_main_list (the synthetic plugin is gone from Kotlin 2):
// one property per view the code uses, each a findViewById on the fragment's view.
package kotlinx.android.synthetic.main.frag_claims_main_list

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import com.ralnovel.activities.R

/**
 * Throws with no fragment view; the plugin gives null.
 */
val Fragment.rv_claim_list: RecyclerView
    get() = view!!.findViewById(R.id.rv_claim_list)
