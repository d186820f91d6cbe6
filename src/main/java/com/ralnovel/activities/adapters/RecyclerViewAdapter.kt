/*
 * Shows a list of FeatureContent items as image-and-text cells inflated from view_holder, each
 * sized after layout to a fraction of the parent's width. setData swaps the whole list and
 * triggers a full rebind, and each bind hands one item to its holder.
 */
package com.ralnovel.activities.adapters

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.ralnovel.activities.R
import com.ralnovel.activities.models.homeAndCategory.FeatureContent
import com.squareup.picasso.Picasso

import javax.inject.Inject

class RecyclerViewAdapter @Inject constructor(
        var planInfoPoints: ArrayList<FeatureContent>) : RecyclerView.Adapter<RecyclerViewAdapter.PlanInfoViewHolder>() {


    override fun getItemCount(): Int {
        return planInfoPoints.size
    }

    override fun onBindViewHolder(holder: PlanInfoViewHolder, position: Int) {
        holder.setData(planInfoPoints[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanInfoViewHolder {
        val view = LayoutInflater
                .from(parent.context).inflate(R.layout.view_holder, parent, false)
        // The width is set in a posted runnable because measuredWidth is only known once the
        // parent has been measured. For a 700 px parent, each cell becomes 700 / 3.5 = 200 px, so
        // three and a half cells fit across.
        parent.post {
            val linearLayoutWidth = parent.measuredWidth
            val weight = 3.5
            val viewWidth = linearLayoutWidth/weight
            view.layoutParams.width = viewWidth.toInt()
        }
        return PlanInfoViewHolder(parent.context, view)
    }

    fun setData(subList: ArrayList<FeatureContent>) {
        planInfoPoints = subList
        notifyDataSetChanged()
    }

    class PlanInfoViewHolder(val context: Context, val view: View) : RecyclerView.ViewHolder(view) {

        val imageView: ImageView = view.findViewById(R.id.imageView)
        val textView: TextView = view.findViewById(R.id.textView)

         fun setData(planInfo: FeatureContent) {
             // onlyScaleDown keeps images smaller than 80x80 at their own size instead of
             // enlarging them.
             Picasso.get().load(planInfo.imageUrl).resize(80,80).onlyScaleDown().into(imageView)
             textView.text = planInfo.text
        }
    }
}
