/*
 * Renders a form control as a centred header above a two-column grid of option tiles, each showing
 * an optional drawable and the option's name. setOptions must run before createFieldView, because
 * building the view hands controlDataList to the adapter. The header text comes from the control's
 * label through setFieldLabel. The control stores no value, and setting a value or enabling it
 * does nothing.
 */
package com.ralnovel.activities.formbuilder.controller

import android.content.Context
import android.support.v4.content.res.ResourcesCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.ralnovel.activities.R
import com.ralnovel.activities.formbuilder.LabelledElementController
import com.ralnovel.activities.formbuilder.listener.ControllerListener
import com.ralnovel.activities.formbuilder.models.Control
import com.ralnovel.activities.formbuilder.models.ControlDatum

public class DMATBenefitsController(ctx: Context, control: Control, listener: ControllerListener, value: String?, applicationId: Long, formKey: String) : LabelledElementController
(ctx, control, listener, value, applicationId, formKey) {

    // Assigned only by setOptions. createFieldView and getOptions both read it and throw
    // UninitializedPropertyAccessException if setOptions has not run yet.
    private lateinit var controlDataList: ArrayList<ControlDatum>
    private lateinit var rootView: LinearLayout
    private lateinit var tvHeader:TextView
    private lateinit var rvBenefits:RecyclerView

    // Builds the view tree in order: a vertical root, then the header, then the grid. The adapter
    // receives the same list reference that getOptions returns.
    override fun createFieldView(): View {
        rootView  = LinearLayout(getContext())
        rootView.orientation = LinearLayout.VERTICAL
        rootView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        tvHeader = TextView(getContext())
        var layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity= android.view.Gravity.CENTER
        tvHeader.layoutParams = layoutParams
        tvHeader.gravity = android.view.Gravity.CENTER

        tvHeader.typeface = ResourcesCompat.getFont(getContext(), R.font.verdana)
        tvHeader.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14f)
        tvHeader.setTextColor(getContext().resources.getColor(R.color.primary_blue))

        rootView.addView(tvHeader)

        rvBenefits = RecyclerView(getContext())
        // With nested scrolling off, the grid does not take scroll gestures itself, so an
        // enclosing scrolling form moves as one piece.
        rvBenefits.isNestedScrollingEnabled = false
        rvBenefits.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        rootView.addView(rvBenefits)

        val adapter = BenefitsAdapter(controlDataList, getContext())

        // Two spans per row, so five options fill three rows, with a single tile in the last row.
        rvBenefits.layoutManager = GridLayoutManager(getContext(), 2)
        rvBenefits.adapter = adapter

        // This call comes last because setFieldLabel writes to tvHeader, which is assigned earlier
        // in this method.
        setFieldLabel(control.controlLabel)
        return rootView
    }

    override fun setFieldLabel(label: String?) {
        tvHeader.text = label
    }

    // Incoming values are ignored, since the grid only displays options and records no selection.
    override fun setFeildValue(value: String?) {

    }

    override fun setOptions(options: ArrayList<ControlDatum>?) {
        // A fresh list is built on each call, so later changes to the caller's list do not reach
        // the grid, and null options give an empty grid.
        controlDataList = ArrayList<ControlDatum>()
        if(options != null) {
            controlDataList.addAll(options)
        }
    }

    override fun getOptions(): ArrayList<ControlDatum> {
        return controlDataList
    }

    override fun setEnable(enable: Boolean) {}


    class BenefitsAdapter(
            private val controlDataList: ArrayList<ControlDatum>,
            val context: Context
    ) : RecyclerView.Adapter<BenefitsAdapter.BenefitsViewHolder>() {

        /**
         * The item layout must contain an ImageView with id imageView and a TextView with id
         * textView; otherwise the casts fail when a row is created.
         */
        class BenefitsViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
            val mPlanInfoPointImage: ImageView = itemView!!.findViewById<View>(R.id.imageView) as ImageView
            val mPlanInfoPointTitle: TextView = itemView!!.findViewById<View>(R.id.textView) as TextView
        }

        override fun onBindViewHolder(holder: BenefitsViewHolder, position: Int) {
            // The option's image is looked up as a drawable resource by its name
            val imageResource = if (controlDataList.get(position).selectedImage == null) 0
                else context.resources.getIdentifier(controlDataList.get(position).selectedImage, "drawable", context.packageName)
            // getIdentifier returns 0 when no drawable has that name, and the image is then
            // cleared.
            if (imageResource != 0) {
                holder.mPlanInfoPointImage.setImageDrawable(context.resources.getDrawable(imageResource))
            } else {
                holder.mPlanInfoPointImage.setImageDrawable(null)
            }
            holder.mPlanInfoPointTitle.text =  controlDataList.get(position).name
            holder.mPlanInfoPointTitle.setTextColor(context.resources.getColor(R.color.label_dark_grey))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitsViewHolder {
            // attachToRoot is false because RecyclerView adds the row itself. The parent is still
            // passed so the item layout's params are resolved against it.
            return BenefitsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_grid, parent, false))
        }

        override fun getItemCount(): Int {
            // One tile per option, with nothing added for the header, which lives outside the
            // grid.
            return controlDataList.size
        }
    }

}
