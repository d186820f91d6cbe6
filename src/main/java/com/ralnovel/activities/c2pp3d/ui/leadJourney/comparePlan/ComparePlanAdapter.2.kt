package com.ralnovel.activities.c2pp3d.ui.leadJourney.comparePlan

import android.support.constraint.ConstraintLayout
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.model.CompareOptionModel
import com.ralnovel.activities.c2pp3d.model.PlanOptionModel
import com.ralnovel.activities.c2pp3d.ui.customView.CustomIncDecView
import com.ralnovel.activities.utils.DialogUtils
import com.ralnovel.activities.utils.Utilities
import java.util.ArrayList

/**
 * Rows are built from the view type alone. Both lateinit lists are empty until setComparePlanList
 * runs, and reading either before then throws UninitializedPropertyAccessException.
 */
class ComparePlanAdapter(val fragment: ComparePlanFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var comparePlanOptionModel: ArrayList<PlanOptionModel>
    lateinit var compareOptionModelList: ArrayList<CompareOptionModel>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        // Types 3, 7, 8 and 9 share one layout and mode ("icon_type"). Type 6 uses the same layout
        // with "input_type".
        return when (viewType) {
            2 -> {
                TopUpViewHolder(
                    layoutInflater.inflate(
                        R.layout.view_holder_compare_top_up,
                        parent,
                        false
                    )
                )
            }
            3 -> {
                InputViewHolder(layoutInflater.inflate(R.layout.view_holder_compare_input, parent, false), "icon_type")
            }
            6 -> {
                InputViewHolder(layoutInflater.inflate(R.layout.view_holder_compare_input, parent, false), "input_type")
            }
            7 -> {
                InputViewHolder(layoutInflater.inflate(R.layout.view_holder_compare_input, parent, false), "icon_type")
            }
            8 -> {
                InputViewHolder(layoutInflater.inflate(R.layout.view_holder_compare_input, parent, false), "icon_type")
            }
            9 -> {
                InputViewHolder(layoutInflater.inflate(R.layout.view_holder_compare_input, parent, false), "icon_type")
            }
            0 -> {
                PremiumViewHolder(
                    layoutInflater.inflate(
                        R.layout.view_holder_compare_premium,
                        parent,
                        false
                    )
                )
            }
            4 -> {
                InputInputViewHolder(
                    layoutInflater.inflate(
                        R.layout.view_holder_compare_input_input,
                        parent,
                        false
                    ), fragment
                )
            }
            5 -> {
                CheckboxInputViewHolder(
                    layoutInflater.inflate(
                        R.layout.view_holder_compare_checkbox_input,
                        parent,
                        false
                    )
                )
            }
            1 -> {
                TextViewHolder(
                    layoutInflater.inflate(
                        R.layout.view_holder_compare_text,
                        parent,
                        false
                    )
                )
            }
            else -> {
                // Unknown view types fall back to the plain text row, the same as type 1.
                TextViewHolder(
                    layoutInflater.inflate(
                        R.layout.view_holder_compare_text,
                        parent,
                        false
                    )
                )
            }

        }
    }

    fun setAdapter(highlightDifference: Boolean, showDifference: Boolean) {
        Utilities.hideKeyboard(fragment.context)
        // The flags live in the companion object, so every adapter instance shares them and they
        // outlast this adapter.
        ComparePlanAdapter.highlightDifferenceFlag = highlightDifference
        ComparePlanAdapter.showDifferenceFlag = showDifference
        // The row list is fetched again from the view model on every call, so the rebind reflects
        // its current state.
        compareOptionModelList = fragment.mViewModel.compareOptionList()
        notifyDataSetChanged()
    }

    // Turns clickableString into a link opening its info dialog and greys the text before it.
    fun setClickableSpannableInput(inputString: String, clickableString: String): SpannableString {
        val result = SpannableString(inputString)

        // An empty link text returns the input unstyled, with no grey prefix either.
        if (clickableString.isEmpty()) {
            return result
        }

        // Only the first occurrence of clickableString is linked.
        val startIndexOfLink = inputString.indexOf(clickableString)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Matching ignores case. Any other link text does nothing when tapped.
                if (clickableString.equals("Terminal Illness", true)) {
                    DialogUtils.showC2p3dInfoDialogWithLargeContent(fragment.context, clickableString, "", fragment.context!!.getString(R.string.terminal_illness_text))
                } else {
                    if (clickableString.equals("Critical Illnesses", true)) {
                        DialogUtils.showC2p3dDialogProvidedLayout(fragment.context, R.layout.fragment_wopcritical_illnesses)
                    }
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // With the underline off, colour alone marks the link.
                ds.isUnderlineText = false
                ds.color = Utilities.getColor(fragment.activity!!, R.color.primary_blue)
            }
        }

        result.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + clickableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val fcsOrange: ForegroundColorSpan =
            ForegroundColorSpan(Utilities.getColor(fragment.activity!!, R.color.label_dark_grey))
        // The grey span stops one character before the link. For "Covers Terminal Illness", the
        // link starts at 7 and the grey covers 0 to 6, "Covers" without the space.
        result.setSpan(fcsOrange, 0, startIndexOfLink - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return result
    }


    companion object {

        private var highlightDifferenceFlag: Boolean = false
        private var showDifferenceFlag: Boolean = false

    }

    /**
     * Rebinding here reuses the last flags chosen, so a new plan list keeps the current highlight
     * and difference settings.
     */
    fun setComparePlanList(comparePlanList: ArrayList<PlanOptionModel>){
        this.comparePlanOptionModel = comparePlanList
        setAdapter(highlightDifferenceFlag, showDifferenceFlag)
    }

    /**
     * Views are looked up once per holder. The inflated layout must contain every id, because a
     * null result cannot be stored in these non-null properties.
     */
    class TextViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val lytParent: ConstraintLayout = view.findViewById(R.id.lytParent)
        val cvFeatureValue: CardView = view.findViewById(R.id.cvFeatureValue)
        val tvPlanFeatureLabel: TextView = view.findViewById(R.id.tvPlanFeatureLabel)
        val ivInfoIcon: ImageView = view.findViewById(R.id.ivInfoIcon)
        val tvFeatureOne: TextView = view.findViewById(R.id.tvFeatureOne)
        val tvFeatureTwo: TextView = view.findViewById(R.id.tvFeatureTwo)
    }

    class TopUpViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val lytParent: ConstraintLayout = view.findViewById(R.id.lytParent)
        val cvFeatureValue: CardView = view.findViewById(R.id.cvFeatureValue)
        val tvPlanFeatureLabel: TextView = view.findViewById(R.id.tvPlanFeatureLabel)
        val ivInfoIcon: ImageView = view.findViewById(R.id.ivInfoIcon)
        val tvTopUpOne: TextView = view.findViewById(R.id.tvTopUpOne)
        val tvTopUpTwo: TextView = view.findViewById(R.id.tvTopUpTwo)
        val incDecTopUpViewOne: CustomIncDecView = view.findViewById(R.id.incDecTopUpViewOne)
        val incDecTopUpViewTwo: CustomIncDecView = view.findViewById(R.id.incDecTopUpViewTwo)
    }
}
