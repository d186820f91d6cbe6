/*
 * Adapts a list of DataPoint items to a RecyclerView in one of two layouts chosen by type: 1 gives
 * the grid layout with white text, and any other value gives the horizontal row layout. Each
 * created item view has its width set after the parent is measured. Each bind picks the dark or
 * light icon and renders the item text as HTML. setData swaps the whole list and redraws
 * everything.
 */
package com.ralnovel.activities.c2pp3d.ui.home

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.model.DataPoint
import com.ralnovel.activities.utils.Utilities

import javax.inject.Inject

class RecyclerViewAdapter @Inject constructor(
    var planInfoPoints: List<DataPoint>,
    val type: Int /* Horizontal- 0, Grid-1*/,
    val showDarkIcon: Boolean = true
) : RecyclerView.Adapter<RecyclerViewAdapter.PlanInfoViewHolder>() {

    // Total number of  the data set
    override fun getItemCount() = planInfoPoints.size

    override fun onBindViewHolder(holder: PlanInfoViewHolder, position: Int) {
        holder.setData(planInfoPoints[position], showDarkIcon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanInfoViewHolder {
        val view: View = when {
            type == 1 -> LayoutInflater.from(parent.context).inflate(
                R.layout.view_holder_grid,
                parent,
                false
            )
            else -> LayoutInflater.from(parent.context).inflate(
                R.layout.view_holder,
                parent,
                false
            )
        }
        // Posting waits until the parent has been measured. A type 0 item takes the parent width
        // divided by 3.5, so 1080 px gives 308, while any other type takes a third, which is 360
        // px.
        parent.post(
            if (type == 0) {
                {
                    val height = (parent.measuredWidth / 3.5).toInt()
                    view.layoutParams.width = height
                }
            } else {
                {
                    val height = (parent.measuredWidth / 3)
                    view.layoutParams.width = height
                }
            }
        )

        return PlanInfoViewHolder(
            parent.context,
            view,
            type
        )
    }

    fun setData(subList: List<DataPoint>) {
        planInfoPoints = subList
        // Rebinds every row, since no per-item difference is worked out.
        notifyDataSetChanged()
    }

    class PlanInfoViewHolder(
        val context: Context,
        val view: View,
        val type: Int /* Horizontal- 0, Grid-1*/
    ) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.imageView)
        val textView: TextView = view.findViewById(R.id.textView)

        fun setData(planInfo: DataPoint, showDarkIcon: Boolean) {
            // Only grid items switch their text to white; row items keep the colour set in their
            // layout.
            if (type == 1)
                textView.setTextColor(Utilities.getColor(context, R.color.white))
            val icon = if(showDarkIcon) planInfo.icon else planInfo.lightIcon
            imageView.setImageDrawable(Utilities.getDrawable(context, icon))
            // Item text may hold HTML markup, which Html.fromHtml turns into styled text.
            textView.text = Html.fromHtml(planInfo.text)
        }
    }
}
