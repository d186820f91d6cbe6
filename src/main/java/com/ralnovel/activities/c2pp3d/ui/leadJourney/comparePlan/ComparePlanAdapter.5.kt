package com.ralnovel.activities.c2pp3d.ui.leadJourney.comparePlan

import android.support.constraint.ConstraintLayout
import android.support.constraint.ConstraintSet
import android.support.constraint.Group
import android.support.v4.content.ContextCompat
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.model.PlanBenefit
import com.ralnovel.activities.c2pp3d.ui.customView.CustomIncDecView
import com.ralnovel.activities.utils.Utilities

class ComparePlanAdapter(private val fragment : ComparePlanFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both branches are empty, so nothing is bound per position here; in this class, values reach
     * the holders only through showInputField and setValues.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder?, position: Int) {
        when (viewHolder) {
            is CheckboxInputViewHolder -> {
            }
            is InputInputViewHolder -> {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // viewType is used directly as the layout resource id to inflate. Only
        // item_plan_feature_checkbox_input gets the checkbox holder. Any other viewType is
        // inflated and wrapped as InputInputViewHolder, so that layout must contain every id the
        // holder looks up.
        return when (viewType) {
            R.layout.item_plan_feature_checkbox_input -> {
                CheckboxInputViewHolder(ViewModelUtil.createView(parent, viewType))
            }
            else -> {
                InputInputViewHolder(ViewModelUtil.createView(parent, viewType), fragment)
            }
        }
    }

    /**
     * Each view is looked up once, when the holder is built, and stored as a non-null type. A
     * layout missing any of these ids fails at construction rather than at bind time.
     */
    class CheckboxInputViewHolder(view : View) : RecyclerView.ViewHolder(view) {
        val lytParent : ConstraintLayout = view.findViewById(R.id.lytParent)
        val cvFeatureValue : CardView = view.findViewById(R.id.cvFeatureValue)
        val chkBoxPlanFeatureLabel : CheckBox = view.findViewById(R.id.chkBoxPlanFeatureLabel)
        val ivInfoIcon : ImageView = view.findViewById(R.id.ivInfoIcon)

        val ivFeatureInputOne : CustomIncDecView = view.findViewById(R.id.ivFeatureInputOne)
        val ivFeatureInputTwo : CustomIncDecView = view.findViewById(R.id.ivFeatureInputTwo)
        val tvInputOneText : TextView = view.findViewById(R.id.tvInputOneText)
        val tvInputTwoText : TextView = view.findViewById(R.id.tvInputTwoText)
        val ivFeatureIconOne : ImageView = view.findViewById(R.id.ivFeatureIconOne)
        val ivFeatureIconTwo : ImageView = view.findViewById(R.id.ivFeatureIconTwo)

        // position 0 is the first compared plan, position 1 the second; flag shows the input instead of the icon
        fun showInputField(flag: Boolean, position: Int, planBenefit: PlanBenefit?, fragment: ComparePlanFragment, planName: String) {
            // Only positions 0 and 1 are handled; any other position leaves every view untouched.
            when (position) {
                0 -> {
                    if (flag) {
                        ivFeatureInputOne.visibility = View.VISIBLE
                        tvInputOneText.visibility = View.VISIBLE
                        ivFeatureIconOne.visibility = View.GONE

                        // With flag true, planBenefit, its incDecViewProperty, all six of its
                        // fields and benefitId must be non-null, or a NullPointerException is
                        // thrown here.
                        ivFeatureInputOne.setMinMaxValue(planBenefit!!.incDecViewProperty!!.minValue!!,
                                planBenefit.incDecViewProperty!!.maxValue!!,
                                planBenefit.incDecViewProperty!!.defaultValue!!,
                                planBenefit.incDecViewProperty!!.stepSize!!,
                                planBenefit.incDecViewProperty!!.maxLength!!,
                                planBenefit.incDecViewProperty!!.viewType!!)
                        // The column position is handed to the listener, so one listener type can
                        // serve both columns and report which plan changed.
                        ivFeatureInputOne.setIncDecListener(CustomIncDecListener(planName, planBenefit.benefitId!!, fragment, position, lytParent, cvFeatureValue))
                        tvInputOneText.text = planBenefit.incDecViewProperty!!.inputInfoText
                    } else {
                        ivFeatureInputOne.visibility = View.GONE
                        tvInputOneText.visibility = View.GONE
                        ivFeatureIconOne.visibility = View.VISIBLE
                        // A missing benefit or icon name falls back to the "cross_red_icon"
                        // drawable. fragment.activity must be non-null, so this only works while
                        // the fragment is attached.
                        ivFeatureIconOne.setImageDrawable(Utilities.getDrawable(fragment.activity!!, planBenefit?.benefitValueIcon ?: "cross_red_icon"))
                    }
                }
                1 -> {
                    if (flag) {
                        ivFeatureInputTwo.visibility = View.VISIBLE
                        tvInputTwoText.visibility = View.VISIBLE
                        ivFeatureIconTwo.visibility = View.GONE

                        // Same contract as the first column: every incDecViewProperty field used
                        // here must be non-null when flag is true.
                        ivFeatureInputTwo.setMinMaxValue(planBenefit!!.incDecViewProperty!!.minValue!!,
                                planBenefit.incDecViewProperty!!.maxValue!!,
                                planBenefit.incDecViewProperty!!.defaultValue!!,
                                planBenefit.incDecViewProperty!!.stepSize!!,
                                planBenefit.incDecViewProperty!!.maxLength!!,
                                planBenefit.incDecViewProperty!!.viewType!!)
                        ivFeatureInputTwo.setIncDecListener(CustomIncDecListener(planName, planBenefit.benefitId!!, fragment, position, lytParent, cvFeatureValue))
                        tvInputTwoText.text = planBenefit.incDecViewProperty!!.inputInfoText
                    } else {
                        ivFeatureInputTwo.visibility = View.GONE
                        tvInputTwoText.visibility = View.GONE
                        ivFeatureIconTwo.visibility = View.VISIBLE
                        ivFeatureIconTwo.setImageDrawable(Utilities.getDrawable(fragment.activity!!, planBenefit?.benefitValueIcon ?: "cross_red_icon"))
                    }
                }
            }
        }
    }

    /**
     * Each row shows one benefit for two plans side by side. Every "One" view belongs to the first
     * plan and every "Two" view to the second.
     */
    class InputInputViewHolder(view : View, private val fragment: ComparePlanFragment) : RecyclerView.ViewHolder(view) {

        /**
         * These are only assigned in setViewValues. The info-icon click reads them, so that click
         * must not fire before setValues has run once.
         */
        private lateinit var planNameOne : String
        private lateinit var planNameTwo : String
        private lateinit var benefitId: String

        private val lytParent : ConstraintLayout = view.findViewById(R.id.lytParent)
        private val cvFeatureValue : CardView = view.findViewById(R.id.cvFeatureValue)
        private val tvPlanFeatureLabel : TextView = view.findViewById(R.id.tvPlanFeatureLabel)
        private val ivInfoIcon : ImageView = view.findViewById(R.id.ivInfoIcon)

        private val ivFeatureInputOne : CustomIncDecView = view.findViewById(R.id.ivFeatureInputOne)
        private val ivFeatureInputTwo : CustomIncDecView = view.findViewById(R.id.ivFeatureInputTwo)
        private val tvInputOneText: TextView = view.findViewById(R.id.tvInputOneText)
        private val tvInputTwoText: TextView = view.findViewById(R.id.tvInputTwoText)
        private val ivFeatureIconOne: ImageView = view.findViewById(R.id.ivFeatureIconOne)
        private val ivFeatureIconTwo: ImageView = view.findViewById(R.id.ivFeatureIconTwo)
        private val etYearOne : EditText = view.findViewById(R.id.etFeatureInputOne)
        private val etYearTwo : EditText = view.findViewById(R.id.etFeatureInputTwo)
        private val tvYearLimitMessageOne: TextView = view.findViewById(R.id.tvYearLimitMessageOne)
        private val tvYearLimitMessageTwo: TextView = view.findViewById(R.id.tvYearLimitMessageTwo)

        private val groupPlanFeatureInputOne : Group = view.findViewById(R.id.groupPlanFeatureInputOne)
        private val groupPlanFeatureInputTwo : Group = view.findViewById(R.id.groupPlanFeatureInputTwo)
        private val groupYearEditTextOne : Group = view.findViewById(R.id.groupYearEditTextOne)
        private val groupYearEditTextTwo : Group = view.findViewById(R.id.groupYearEditTextTwo)

        /**
         * Holds 101 entries, "0" through "100", built in init and shared by both term dialogs.
         */
        private val termList :  ArrayList<String> = ArrayList()

        /**
         * The dialog preselects index 3, which is the entry "3", whatever the field currently
         * holds. Every list entry is numeric, so toIntOrNull never yields null for a picked item.
         * Returning true accepts the choice. setText then fires the text watchers, so the limit
         * message is re-evaluated.
         */
        private val termOneDialogCallback = MaterialDialog.ListCallbackSingleChoice { dialog, itemView, which, text ->
            val termName = text as String
            val term = termName.toIntOrNull()!!
            etYearOne.setText(term.toString())
            Log.d("IntegerChecking", term.toString())
            true
        }

        /**
         * Same as termOneDialogCallback, but it writes to the second plan's field.
         */
        private val termTwoDialogCallback = MaterialDialog.ListCallbackSingleChoice { dialog, itemView, which, text ->
            val termName = text as String
            val term = termName.toIntOrNull()!!
            etYearTwo.setText(term.toString())
            Log.d("IntegerChecking", term.toString())
            true
        }

        init {
            // selectable terms from 0 to 100
            termList.add("0")

            for(i in 1..100) {
                termList.add(i.toString())
            }
        }

        /**
         * Order matters. setViewValues assigns planNameOne, planNameTwo and benefitId and requires
         * a non-null first benefit. The click listener reads those names. The input fields are set
         * up last.
         */
        fun setValues(planNameOne : String, planNameTwo : String, benefitPlanMap: Pair<PlanBenefit?, PlanBenefit?>, fragment: ComparePlanFragment) {
            this.setViewValues(planNameOne, planNameTwo, benefitPlanMap, fragment)
            this.setOnClickListener(benefitPlanMap, fragment)
            this.setInputFieldValues(benefitPlanMap, fragment)
        }

        private fun setInputFieldValues(benefitPlanMap: Pair<PlanBenefit?, PlanBenefit?>, fragment: ComparePlanFragment) {
//            plan 1
            val tvPlanTitleOne = etYearOne.findViewById(R.id.tvPlanTitle) as? TextView
            val tvUnitOne = etYearOne.findViewById(R.id.tvUnit) as? TextView

            // With no benefit the field shows "0". With a benefit but a null value it shows empty
            // text, which the watcher treats as 0. This value is set before this call's watcher is
            // attached, so it does not toggle the limit message.
            if(benefitPlanMap.first != null) {
                val value = benefitPlanMap.first!!.benefitValue ?: ""
                etYearOne.setText(value)
            } else {
                etYearOne.setText("0")
            }

            val incDecViewProperty = benefitPlanMap.first?.incDecViewProperty

            if(incDecViewProperty != null) {
                tvPlanTitleOne?.text = incDecViewProperty?.planTitle
                tvUnitOne?.text = incDecViewProperty?.inputTypeSuffix

                // maxLength must be non-null whenever incDecViewProperty exists. The new array
                // replaces any earlier filters. Filters also apply to setText: with maxLength 2,
                // picking "100" in the dialog stores "10".
                val textMaxLength = incDecViewProperty?.maxLength
                val lengthFilter = InputFilter.LengthFilter(textMaxLength!!)
                etYearOne.filters = arrayOf(lengthFilter)

                // The error text is loaded but starts hidden; only the text watcher below makes it
                // visible.
                tvYearLimitMessageOne.visibility = View.GONE
                tvYearLimitMessageOne.text = incDecViewProperty?.tvYearInputError
            }

            // set up on click listener
            etYearOne.setOnClickListener {
//                open a material dialog with list items attached to it.
                val termDialog = MaterialDialog.Builder(fragment.activity!!)
                        .title("Select")
                        .items(termList)
                        .positiveColor(Utilities.getColor(fragment.activity!!, R.color.black))
                        .itemsGravity(GravityEnum.CENTER)
                        .itemsCallbackSingleChoice(3, termOneDialogCallback)
                        .show()

                // window is expected to exist after show(). The background is taken from a color
                // resource.
                termDialog.window!!.setBackgroundDrawable(ContextCompat.getDrawable(fragment.activity!!, R.color.transaprent_bg))

                Utilities.declineButtonColor(fragment.activity!!, termDialog)
            }
            // addTextChangedListener adds to the existing watchers rather than replacing them, so
            // each setValues call attaches one more watcher to this field.
            etYearOne.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                // The field text is parsed with toIntOrNull, so empty or non-numeric text counts
                // as 0. The check depends on comparePlanBasePlanId and then on the maxValueCF
                // label. For any plan id not listed, the message keeps its current visibility.
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    var term = termList.get(0).toInt()
                    val descLinkSupreme = Utilities.getString(fragment.activity!!, R.string.informationLinkSampoornaRakshaSupreme)
                    val descLinkPromise = Utilities.getString(fragment.activity!!, R.string.informationLinkSampoornaRakshaPromise)
                    when (comparePlanBasePlanId) {
                        PlanIds.SAMPOORNA_RAKSHA_SUPREME_ID -> {
                            // "Everyone": terms below 5 show the message. For example, "4" or
                            // empty shows it and "5" hides it.
                            when (incDecViewProperty?.maxValueCF) {
                                "Everyone" -> {
                                    term = etYearOne.text.toString().toIntOrNull() ?: 0
                                    if (term < 5) {
                                        tvYearLimitMessageOne.visibility = View.VISIBLE
                                    } else  {
                                        tvYearLimitMessageOne.visibility = View.GONE
                                    }
                                }
                                "Term 0-12 & 13-40" -> {
                                    // Only terms 1 to 12 show the message. 0, negatives and 13 or
                                    // more hide it; for example, "12" shows and "13" hides.
                                    term = etYearOne.text.toString().toIntOrNull() ?: 0
                                    if (term <= 0) {
                                        tvYearLimitMessageOne.visibility = View.GONE
                                    } else if (term in 1..12) {
                                        tvYearLimitMessageOne.visibility = View.VISIBLE
                                    } else if (term >= 13) {
                                        tvYearLimitMessageOne.visibility = View.GONE
                                    }
                                }
                                else -> {
                                    tvYearLimitMessageOne.visibility = View.GONE
                                }
                            }
                        }

                        PlanIds.SAMPOORNA_RAKSHA_PROMISE_ID -> {
                            when (incDecViewProperty?.maxValueCF) {
                                "Everyone" -> {
                                    term = etYearOne.text.toString().toIntOrNull() ?: 0
                                    if (term < 5) {
                                        tvYearLimitMessageOne.visibility = View.VISIBLE
                                    } else {
                                        tvYearLimitMessageOne.visibility = View.GONE
                                    }
                                }
                                "Term 0-12 & 13-40" -> {
                                    term = etYearOne.text.toString().toIntOrNull() ?: 0
                                    if (term <= 0) {
                                        tvYearLimitMessageOne.visibility = View.GONE
                                    } else if (term in 1..12) {
                                        tvYearLimitMessageOne.visibility = View.VISIBLE
                                    } else if (term >= 13) {
                                        tvYearLimitMessageOne.visibility = View.GONE
                                    }
                                }
                                else -> {
                                    tvYearLimitMessageOne.visibility = View.GONE
                                }
                            }
                        }

                        PlanIds.CLICKS2PROTECT3D_ID -> {
                            when (incDecViewProperty?.maxValueCF) {
                                "Everyone" -> {
                                    term = etYearOne.text.toString().toIntOrNull() ?: 0
                                    if (term < 5) {
                                        tvYearLimitMessageOne.visibility = View.VISIBLE
                                    } else {
                                        tvYearLimitMessageOne.visibility = View.GONE
                                    }
                                }
                                "Personal Accident" -> {
                                    // This rule is inverted compared with the others. Terms 1 to
                                    // 69 hide the message, while 0, empty, negatives and 70 or
                                    // more show it.
                                    term = etYearOne.text.toString().toIntOrNull() ?: 0
                                    if(term in 1..69) {
                                        tvYearLimitMessageOne.visibility = View.GONE
                                    } else {
                                        tvYearLimitMessageOne.visibility = View.VISIBLE
                                    }
                                }
                                "< 18 yrs term 65; >=18 term 70" -> {
                                    // Terms 1 to 69 show the message only when userAgeFlag is at
                                    // least 18; for example, age 18 with term 40 shows it and age
                                    // 17 hides it. Terms of 70 or more hide it. Terms of 0 or
                                    // below leave the visibility as it was. userAgeFlag's value
                                    // must print as an integer, otherwise toInt throws.
                                    val ageInYear = 18
                                    term = etYearOne.text.toString().toIntOrNull() ?: 0
                                    if(term in 1..69) {
                                        if(fragment.presenter.userAgeFlag.value.toString().toInt() >= ageInYear) {
                                            tvYearLimitMessageOne.visibility = View.VISIBLE
                                        } else {
                                            tvYearLimitMessageOne.visibility = View.GONE
                                        }
                                    } else if(term >= 70) {
                                        tvYearLimitMessageOne.visibility = View.GONE
                                    }
                                }
                                else -> {
                                    tvYearLimitMessageOne.visibility = View.GONE
                                }
                            }
                        }

                        else -> {

                        }
                    }
                }
            })

//            plan 2
            val tvPlanTitleTwo = etYearTwo.findViewById(R.id.tvPlanTitle) as? TextView
            val tvUnitTwo = etYearTwo.findViewById(R.id.tvUnit) as? TextView

            // The second column follows exactly the same rules as the first. Thresholds changed
            // above must be changed here too.
            if(benefitPlanMap.second != null) {
                val value = benefitPlanMap.second!!.benefitValue ?: ""
                etYearTwo.setText(value)
            } else {
                etYearTwo.setText("0")
            }

            val incDecViewPropertyTwo = benefitPlanMap.second?.incDecViewProperty

            if(incDecViewPropertyTwo != null) {
                tvPlanTitleTwo?.text = incDecViewPropertyTwo?.planTitle
                tvUnitTwo?.text = incDecViewPropertyTwo?.inputTypeSuffix

                val textMaxLength = incDecViewPropertyTwo?.maxLength
                // maxLength must be non-null when incDecViewPropertyTwo exists. The same
                // truncation applies: with maxLength 2, "100" becomes "10".
                val lengthFilter = InputFilter.LengthFilter(textMaxLength!!)
                etYearTwo.filters = arrayOf(lengthFilter)

                tvYearLimitMessageTwo.visibility = View.GONE
                tvYearLimitMessageTwo.text = incDecViewPropertyTwo?.tvYearInputError
            }

            // set up on click listener
            etYearTwo.setOnClickListener {
//                open a material dialog with list items attached to it.
                val termDialog = MaterialDialog.Builder(fragment.activity!!)
                        .title("Select")
                        .items(termList)
                        .positiveColor(Utilities.getColor(fragment.activity!!, R.color.black))
                        .itemsGravity(GravityEnum.CENTER)
                        .itemsCallbackSingleChoice(3, termTwoDialogCallback)
                        .show()

                // Same dialog setup as the first column; window is expected to exist after show().
                termDialog.window!!.setBackgroundDrawable(ContextCompat.getDrawable(fragment.activity!!, R.color.transaprent_bg))

                Utilities.declineButtonColor(fragment.activity!!, termDialog)
            }
            etYearTwo.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {

                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                // Mirrors the first column's watcher: empty or non-numeric text counts as 0, and
                // unlisted plan ids leave the message unchanged.
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    var term = termList.get(0).toInt()
                    val descLinkSupreme = Utilities.getString(fragment.activity!!, R.string.informationLinkSampoornaRakshaSupreme)
                    val descLinkPromise = Utilities.getString(fragment.activity!!, R.string.informationLinkSampoornaRakshaPromise)
                    when (comparePlanBasePlanId) {
                        PlanIds.SAMPOORNA_RAKSHA_SUPREME_ID -> {
                            when (incDecViewPropertyTwo?.maxValueCF) {
                                "Everyone" -> {
                                    term = etYearTwo.text.toString().toIntOrNull() ?: 0
                                    if (term < 5) {
                                        tvYearLimitMessageTwo.visibility = View.VISIBLE
                                    } else  {
                                        tvYearLimitMessageTwo.visibility = View.GONE
                                    }
                                }
                                "Term 0-12 & 13-40" -> {
                                    term = etYearTwo.text.toString().toIntOrNull() ?: 0
                                    if (term <= 0) {
                                        tvYearLimitMessageTwo.visibility = View.GONE
                                    } else if (term in 1..12) {
                                        tvYearLimitMessageTwo.visibility = View.VISIBLE
                                    } else if (term >= 13) {
                                        tvYearLimitMessageTwo.visibility = View.GONE
                                    }
                                }
                                else -> {
                                    tvYearLimitMessageTwo.visibility = View.GONE
                                }
                            }
                        }

                        PlanIds.SAMPOORNA_RAKSHA_PROMISE_ID -> {
                            when (incDecViewPropertyTwo?.maxValueCF) {
                                "Everyone" -> {
                                    term = etYearTwo.text.toString().toIntOrNull() ?: 0
                                    if (term < 5) {
                                        tvYearLimitMessageTwo.visibility = View.VISIBLE
                                    } else {
                                        tvYearLimitMessageTwo.visibility = View.GONE
                                    }
                                }
                                "Term 0-12 & 13-40" -> {
                                    term = etYearTwo.text.toString().toIntOrNull() ?: 0
                                    if (term <= 0) {
                                        tvYearLimitMessageTwo.visibility = View.GONE
                                    } else if (term in 1..12) {
                                        tvYearLimitMessageTwo.visibility = View.VISIBLE
                                    } else if (term >= 13) {
                                        tvYearLimitMessageTwo.visibility = View.GONE
                                    }
                                }
                                else -> {
                                    tvYearLimitMessageTwo.visibility = View.GONE
                                }
                            }
                        }

                        PlanIds.CLICKS2PROTECT3D_ID -> {
                            when (incDecViewPropertyTwo?.maxValueCF) {
                                "Everyone" -> {
                                    term = etYearTwo.text.toString().toIntOrNull() ?: 0
                                    if (term < 5) {
                                        tvYearLimitMessageTwo.visibility = View.VISIBLE
                                    } else {
                                        tvYearLimitMessageTwo.visibility = View.GONE
                                    }
                                }
                                "Personal Accident" -> {
                                    term = etYearTwo.text.toString().toIntOrNull() ?: 0
                                    if(term in 1..69) {
                                        tvYearLimitMessageTwo.visibility = View.GONE
                                    } else {
                                        tvYearLimitMessageTwo.visibility = View.VISIBLE
                                    }
                                }
                                "< 18 yrs term 65; >=18 term 70" -> {
                                    // Same age rule as the first column: terms 1 to 69 show the
                                    // message only from age 18. Terms of 0 or below leave the
                                    // visibility unchanged.
                                    val ageInYear = 18
                                    term = etYearTwo.text.toString().toIntOrNull() ?: 0
                                    if(term in 1..69) {
                                        if(fragment.presenter.userAgeFlag.value.toString().toInt() >= ageInYear) {
                                            tvYearLimitMessageTwo.visibility = View.VISIBLE
                                        } else {
                                            tvYearLimitMessageTwo.visibility = View.GONE
                                        }
                                    } else if(term >= 70) {
                                        tvYearLimitMessageTwo.visibility = View.GONE
                                    }
                                }
                                else -> {
                                    tvYearLimitMessageTwo.visibility = View.GONE
                                }
                            }
                        }

                        else -> {

                        }
                    }
                }
            })
        }

        /**
         * Descriptions are chosen when the icon is tapped, from the pair captured at bind time. A
         * missing plan shows "No benefit Available".
         */
        private fun setOnClickListener(benefitPlanMap: Pair<PlanBenefit?, PlanBenefit?>, fragment: ComparePlanFragment) {
            ivInfoIcon.setOnClickListener{

                val benefitOne = if(benefitPlanMap.first != null) benefitPlanMap.first!!.benefitLongDesc else "No benefit Available"

                val benefitTwo = if(benefitPlanMap.second != null) benefitPlanMap.second!!.benefitLongDesc else "No benefit Available"

                showBenefitDetails(planNameOne, planNameTwo, benefitOne, benefitTwo)

                // The event fires on every tap, after the details are shown, and carries both plan
                // names.
                Analytics.send(EventParams.EVT_COMPARE_PLAN, EventParams.PRD_CPP3D, EventParams.SCN_COMPARE_PLAN, EventParams.TAP, EventParams.LBL_SEE_DETAILS) {
                    param(EventParams.PRD, flowPlanSelection)
                    param(EventParams.SCN, screenName)
                    param(EventParams.CP3D_BASE_PLAN, comparePlanBasePlanId)
                    param(EventParams.CP3D_PLAN_NAME_1, planNameOne)
                    param(EventParams.CP3D_PLAN_NAME_2, planNameTwo)
                }
            }
        }

        private fun setViewValues(planNameOne: String, planNameTwo: String, planList: Pair<PlanBenefit?, PlanBenefit?>, fragment: ComparePlanFragment) {
            this.planNameOne = planNameOne
            this.planNameTwo = planNameTwo
            // The first benefit and its benefitId must be non-null; the second benefit may be null
            // and is not read here.
            benefitId = planList.first!!.benefitId!!

            tvPlanFeatureLabel.text = planList.first!!.benefitName

            (cvFeatureValue.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Constraining the card to both the top and bottom of the parent centres it
                // vertically within the row.
                topToTop = ConstraintSet.PARENT_ID
                bottomToBottom = ConstraintSet.PARENT_ID
            }
            // The layout params are changed in place, and that alone does not trigger a new layout
            // pass; this call makes the new constraints take effect.
            cvFeatureValue.requestLayout()
        }
    }
}
