/*
 * Binds add-on data points to rows showing an icon, title, HTML description and an add button, and
 * reports button taps by row position through AddonClickListener. When the add-on title is
 * Critical Illness or Income Benefit, the configured phrase inside the description becomes a link
 * that opens an information dialog built from string resources. The two span classes are inner so
 * they can reach the adapter's context.
 */
package com.ralnovel.activities.c2pp3d.ui.planDetails

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.model.DataPoint
import com.ralnovel.activities.utils.DialogUtils
import com.ralnovel.activities.utils.Utilities

internal class PlanInfoAddOnsAdapter(
    private val mContext: Context,
    private val mList: List<DataPoint>,
    private val mListener: PlanInfoAddOnsAdapterInteractionListener, private var addOnclicklistener: AddonClickListener
) : RecyclerView.Adapter<PlanInfoAddOnsAdapter.DetailsViewHolder>() {

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Each bind sets the row's text, icon, listener and description again, so a recycled holder
     * shows only this row's values.
     */
    override fun onBindViewHolder(holder: DetailsViewHolder, position: Int) {
        holder.mTvAddOnTitle.text = mList[position].title
        holder.mIvAddOnIcon.setImageDrawable(Utilities.getDrawable(mContext, mList[position].icon))
        // The lambda captures the position at bind time, so the listener reports the index the row
        // had when it was bound.
        holder.mBtAddOnCost.setOnClickListener { addOnclicklistener.addOnClicked(position) }
        val myCs = mList[position].cardContent.text
        // Html.fromHtml removes the markup, so the link indices below count characters of the
        // rendered text, not of the HTML source.
        var ss = SpannableString(Html.fromHtml(myCs))
        if (!TextUtils.isEmpty(mList[position].cardContent.clickableText)) {
            // The search is case-sensitive and returns the first occurrence; for text "See the
            // list here" and phrase "list", start is 8 and end is 12.
            var startIndexOfLink = ss.indexOf(mList[position].cardContent.clickableText, 0, false)
            var endIndexOfLink = ss.indexOf(mList[position].cardContent.clickableText, 0, false) + mList[position].cardContent.clickableText.length
            var clickableSpan: ClickableSpan
            // Titles are compared ignoring case; with any other title the phrase stays plain text.
            if (mList[position].title.equals("Critical Illness", true)) {
                clickableSpan = CriticalillnessClickableSpan()
                ss.setSpan(clickableSpan, startIndexOfLink, endIndexOfLink, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) // make it clickable
            } else if (mList[position].title.equals("Income Benefit", true)) {
                clickableSpan = AccidentalbenifitClickableSpan()
                ss.setSpan(clickableSpan, startIndexOfLink, endIndexOfLink, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) // make it clickable
            }
        }
        holder.mBtAddOnCost.text = mList[position].buttonText
        holder.mTvAddOnDescription.text = ss
        // LinkMovementMethod passes touches on the TextView to its ClickableSpans; without it
        // onClick would not fire.
        holder.mTvAddOnDescription.movementMethod = LinkMovementMethod() // make it into clickable

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailsViewHolder {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        val viewHolder = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_add_riders, parent, false)
        return DetailsViewHolder(viewHolder)
    }

    interface PlanInfoAddOnsAdapterInteractionListener

     inner class DetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mIvAddOnIcon = itemView.findViewById<View>(R.id.iv_addon_icon) as ImageView
        val mTvAddOnTitle = itemView.findViewById<View>(R.id.tv_addon_title) as TextView
        val mTvAddOnDescription = itemView.findViewById<View>(R.id.tv_addon_description) as TextView
        val mBtAddOnCost = itemView.findViewById<View>(R.id.bt_addon_add) as TextView
    }

    internal interface AddonClickListener {
        fun addOnClicked(position: Int)
    }

    inner class CriticalillnessClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            DialogUtils.showC2p3dInfoDialogWithLargeContent(mContext, mContext.getString(R.string.Critical_Illness), "", mContext.getString(R.string._19_critical_illness_list))
        }

        /**
         * super applies the default link styling, such as the underline, and the colour is then
         * replaced with primary blue.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = mContext.resources.getColor(R.color.primary_blue)
        }
    }

    inner class AccidentalbenifitClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            DialogUtils.showC2p3dInfoDialogWithLargeContent(mContext, mContext.getString(R.string.hdfc_life_income_benefit), mContext.getString(R.string.the_definition_of_disability), mContext.getString(R.string.permanent_disability_description))
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = mContext.resources.getColor(R.color.primary_blue)
        }
    }
}
