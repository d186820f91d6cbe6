/*
 * Shows the visible benefits of one plan option in a RecyclerView and picks one of five row
 * layouts from each benefit's type string. Binding fills a holder with the benefit's label, info
 * icons and input ranges. Some rows subscribe to LiveData on the fragment's quote view model so
 * their amounts refresh, and those subscriptions are tracked per holder and removed on every
 * rebind or recycle. User input from the inc/dec views, the checkbox and the year picker goes back
 * to the view model through the fragment. setPlanBenefitAdapterList swaps in a new model and
 * redraws every row.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.planOption

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.content.Context
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.model.PlanBenefit
import com.ralnovel.activities.c2pp3d.model.PlanOptionModel
import com.ralnovel.activities.c2pp3d.ui.customView.CustomIncDecView
import com.ralnovel.activities.utils.DialogUtils
import com.ralnovel.activities.utils.Utilities

/**
 * The fragment is the lifecycle owner for every LiveData observer here, and it is also where each
 * bind gets the activity, the context and mQuoteViewModel.
 */
class PlanBenefitAdapter(
        val fragment: PlansOptionFragment,
        var planOptionModel: PlanOptionModel,
        val sumAssured:String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every position in this adapter indexes this filtered list, not the model's full benefitList.
     * A model with 5 benefits, 2 of them hidden, gives 3 rows. A null benefitList or a null
     * visibility flag throws here.
     */
    var planBenefitList: List<PlanBenefit> = planOptionModel.benefitList!!.filter { it.isBenefitVisible!! }
        private set

    /**
     * The returned ints must match the cases in onCreateViewHolder. Matching is exact and
     * case-sensitive, and an unknown or null type falls back to 0, the text-text row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (planBenefitList[position].benefitType) {
            "Text_Text" -> 0
            "Text_Icon" -> 1
            "Text_Input" -> 2
            "Text_Input_Input" -> 3
            "Checkbox_Input" -> 4
            else -> 0
        }
    }

    override fun getItemCount(): Int {
        return planBenefitList.size
    }

    // Observers each holder's bind added, dropped when the holder is bound again or recycled, so
    // only the row a holder shows now updates it.
    private val holderObservers = HashMap<RecyclerView.ViewHolder, ArrayList<Pair<LiveData<*>, Observer<*>>>>()

    /**
     * The pair is recorded before observing so that onViewRecycled can find and remove it later.
     * Because the fragment is the lifecycle owner, LiveData delivers nothing while the fragment is
     * inactive. It may also deliver the current value as soon as the fragment is active.
     */
    private fun <T> observeForHolder(holder: RecyclerView.ViewHolder, liveData: LiveData<T>, observer: Observer<T>) {
        holderObservers.getOrPut(holder) { ArrayList() }.add(Pair(liveData, observer))
        liveData.observe(fragment, observer)
    }

    /**
     * Also called at the start of every bind. The unchecked casts are needed because the list
     * stores wildcard types. A holder with no recorded observers gets null from remove, and
     * nothing happens.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        @Suppress("UNCHECKED_CAST")
        holderObservers.remove(holder)?.forEach { (it.first as LiveData<Any?>).removeObserver(it.second as Observer<Any?>) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val planBenefitData = planBenefitList[position]
        // Clears the observers this holder registered for its previous row before new ones are
        // added. Without this, a reused holder would get updates for both rows and write values
        // from a benefit it no longer shows.
        onViewRecycled(holder)

        when (holder) {
            is TextTextViewHolder -> {
                // The label may contain a clickable span, and LinkMovementMethod is what makes a
                // ClickableSpan inside a TextView respond to taps.
                holder.tvPlanFeatureLabel.text =
                        setClickableSpannableInput(planBenefitData.benefitFeature!!, planBenefitData.clickableText!!)
                holder.tvPlanFeatureLabel.movementMethod = LinkMovementMethod.getInstance()
                holder.ivInfoIcon.visibility = if (planBenefitData.isInfoIconVisible!!) View.VISIBLE else View.GONE
                holder.ivInfoIcon.setOnClickListener(InfoDialogClickListener(fragment.activity!!, planBenefitData.infoContent!!))

                // Sets the payout text once now, then again on every emission. The emitted value
                // is ignored, and updateLumpsumPayout re-reads everything from planBenefitList.
                updateLumpsumPayout(holder,planBenefitData)
                observeForHolder(holder, fragment.mQuoteViewModel.incomeReplacementLumpsumObservable, Observer {
                    updateLumpsumPayout(holder,planBenefitData)
                })

                // updateLumpsumPayout owns the value text for Income Replacement, so the sum
                // assured is written only for other plans. A null planName compares as not equal,
                // so the sum assured is shown in that case.
                observeForHolder(holder, fragment.mQuoteViewModel.sumAssuredSelected, Observer {
                    if(!planOptionModel.planName.equals("Income Replacement", false)) {
                        holder.tvPlanFeatureValue.text=  Utilities.INRFormat(fragment.activity!!,it.toString())
                    }
                })

            }
            is TextIconViewHolder -> {
                holder.tvPlanFeatureLabel.text =
                        setClickableSpannableInput(planBenefitData.benefitFeature!!, planBenefitData.clickableText!!)
                holder.tvPlanFeatureLabel.movementMethod = LinkMovementMethod.getInstance()
                // The icon is looked up by the benefit's benefitValueIcon through
                // Utilities.getDrawable.
                holder.ivPlanFeatureValue.setImageDrawable(
                        Utilities.getDrawable(fragment.activity!!, planBenefitData.benefitValueIcon!!)
                )
                holder.ivInfoIcon.visibility = if (planBenefitData.isInfoIconVisible!!) View.VISIBLE else View.GONE
                holder.ivInfoIcon.setOnClickListener(InfoDialogClickListener(fragment.activity!!, planBenefitData.infoContent!!))
            }
            is TextInputViewHolder -> {
                holder.tvPlanFeatureLabel.text =
                        setClickableSpannableInput(planBenefitData.benefitFeature!!, planBenefitData.clickableText!!)
                holder.tvPlanFeatureLabel.movementMethod = LinkMovementMethod.getInstance()

                // This builds the same text as updateaccidentaldeathLumpsum, so the first bind
                // shows it before any LiveData emits. Extra Life appends the death-benefit lumpsum
                // for the input's default value. Extra Life Income also adds a monthly income line
                // computed from that default and the whole visible list. Every other plan shows
                // only the input text.
                if(!TextUtils.isEmpty(planOptionModel.planName) && planOptionModel.planName!! == "Extra Life") {
                    holder.tvInputLabel.text = planBenefitData.incDecViewProperty!!.inputInfoText!!+" "+Utilities.INRFormatForDecimalValues(fragment.context, fragment.mQuoteViewModel.getLumpsumForDeathBenefit(planBenefitData.incDecViewProperty!!.defaultValue))
                }else if(!TextUtils.isEmpty(planOptionModel.planName) && planOptionModel.planName!! == "Extra Life Income"){
                    holder.tvInputLabel.text = planBenefitData.incDecViewProperty!!.inputInfoText!!+" "+
                            Utilities.INRFormatForDecimalValues(fragment.context, fragment.mQuoteViewModel.getLumpsumForDeathBenefit(planBenefitData.incDecViewProperty!!.defaultValue))+"\n" +
                            "2. Monthly Income - ${Utilities.INRFormatForDecimalValues(fragment.context, fragment.mQuoteViewModel.getMonthlyForDeathBenefit(planBenefitData.incDecViewProperty!!.defaultValue,planBenefitList))}"
                }else{
                    holder.tvInputLabel.text = planBenefitData.incDecViewProperty!!.inputInfoText!!
                }
                // A change to the accidental benefit or to the sum assured recomputes the label.
                // Neither observer reads the emitted value.
                observeForHolder(holder, fragment.mQuoteViewModel.accidentialBenefitLiveData, Observer {
                    updateaccidentaldeathLumpsum(holder,planBenefitData)
                })

                observeForHolder(holder, fragment.mQuoteViewModel.sumAssuredSelected, Observer {
                    updateaccidentaldeathLumpsum(holder,planBenefitData)
                })

                holder.ivInfoIcon.visibility = if (planBenefitData.isInfoIconVisible!!) View.VISIBLE else View.GONE
                holder.ivInfoIcon.setOnClickListener(InfoDialogClickListener(fragment.activity!!, planBenefitData.infoContent!!))

                // The range, default, step, max length and view type all come from
                // incDecViewProperty, and each must be non-null or the bind throws.
                holder.incDecView.setMinMaxValue(
                        planBenefitData.incDecViewProperty!!.minValue!!, planBenefitData.incDecViewProperty!!.maxValue!!,
                        planBenefitData.incDecViewProperty!!.defaultValue!!, planBenefitData.incDecViewProperty!!.stepSize!!,
                        planBenefitData.incDecViewProperty!!.maxLength!!,planBenefitData.incDecViewProperty!!.viewType!!)

                holder.ivInputFieldInfoIcon.visibility = if (planBenefitData.incDecViewProperty!!.isInfoIconVisible!!) View.VISIBLE else View.GONE
                holder.ivInputFieldInfoIcon.setOnClickListener(
                        InfoDialogClickListener(fragment.activity!!, planBenefitData.incDecViewProperty!!.infoContent!!)
                )

                // A new listener is made on every bind, carrying this row's plan name and benefit
                // id. This way each value change is reported against the benefit the holder shows
                // now.
                holder.incDecView.setIncDecListener(CustomIncDecListener(planOptionModel.planName!!,
                        planBenefitData.benefitId!!, fragment))

            }
            is TextInputInputViewHolder -> {
                holder.tvPlanFeatureLabel.text =
                        setClickableSpannableInput(planBenefitData.benefitFeature!!, planBenefitData.clickableText!!)
                holder.tvPlanFeatureLabel.movementMethod = LinkMovementMethod.getInstance()
                holder.ivInfoIcon.visibility = if (planBenefitData.isInfoIconVisible!!) View.VISIBLE else View.GONE
                holder.ivInfoIcon.setOnClickListener(InfoDialogClickListener(fragment.activity!!, planBenefitData.infoContent!!))

                holder.incDecView.setMinMaxValue(
                        planBenefitData.incDecViewProperty!!.minValue!!, planBenefitData.incDecViewProperty!!.maxValue!!,
                        planBenefitData.incDecViewProperty!!.defaultValue!!, planBenefitData.incDecViewProperty!!.stepSize!!,
                        planBenefitData.incDecViewProperty!!.maxLength!!,planBenefitData.incDecViewProperty!!.viewType!!)

                holder.ivInputFieldInfoIcon.visibility = if (planBenefitData.incDecViewProperty!!.isInfoIconVisible!!) View.VISIBLE else View.GONE
                holder.ivInputFieldInfoIcon.setOnClickListener(
                        InfoDialogClickListener(fragment.activity!!, planBenefitData.incDecViewProperty!!.infoContent!!)
                )

                // The label is hidden when inputInfoText is null or empty.
                if (planBenefitData.incDecViewProperty!!.inputInfoText?.isNotEmpty() == true) {
                    holder.tvInputLabel.visibility = View.VISIBLE
                } else {
                    holder.tvInputLabel.visibility = View.GONE
                }
                holder.tvInputLabel.text = planBenefitData.incDecViewProperty!!.inputInfoText!!


                // The year field shows the default from yearEditTextView as plain text. Picking a
                // year happens through the dialog opened on touch.
                holder.etYear.setOnKeyListener(null)
                holder.etYear.setText(planBenefitData.yearEditTextView!!.defaultValue!!.toString())
                holder.tvYearLimitMessage.text = planBenefitData.yearEditTextView!!.inputInfoText!!

                holder.etYear.setOnTouchListener { _, event ->
                    if(event!=null && event.action == MotionEvent.ACTION_UP) {
                        // Passes this row's year range and benefit id. The holder keeps the id so
                        // the dialog callback can report the chosen term for the right benefit.
                        holder.onMonthlyIncomeTermClicked(fragment.context!!,
                            planBenefitData.yearEditTextView!!.minValue!!,
                            planBenefitData.yearEditTextView!!.maxValue!!, planBenefitData.benefitId!!
                        )
                    }

                    // Returning false leaves the touch unconsumed, so the EditText still handles
                    // it as usual after the dialog is requested.
                    false
                }


                holder.incDecView.setIncDecListener(CustomIncDecListener(planOptionModel.planName!!,
                        planBenefitData.benefitId!!, fragment))

            }
            is CheckBoxInputViewHolder -> {
                holder.tvPlanFeatureLabel.text =
                        setClickableSpannableInput(planBenefitData.benefitFeature!!, planBenefitData.clickableText!!)
                holder.tvPlanFeatureLabel.movementMethod = LinkMovementMethod.getInstance()
                // The checkbox state is set from the model before this bind attaches its change
                // listener. The previous bind's listener is removed first, so a recycled holder
                // reports no change for the row it showed before.
                holder.tvPlanFeatureLabel.setOnCheckedChangeListener(null)
                // Applied after the previous listener is detached (see above), so setting it here
                // does not call onSubPlanOptionChanged.
                holder.tvPlanFeatureLabel.isChecked = planBenefitData.checkboxValue!!
                holder.ivInfoIcon.visibility = if (planBenefitData.isInfoIconVisible!!) View.VISIBLE else View.GONE
                holder.ivInfoIcon.setOnClickListener(InfoDialogClickListener(fragment.activity!!, planBenefitData.infoContent!!))

                holder.incDecView.setMinMaxValue(
                        planBenefitData.incDecViewProperty!!.minValue!!, planBenefitData.incDecViewProperty!!.maxValue!!,
                        planBenefitData.incDecViewProperty!!.defaultValue!!, planBenefitData.incDecViewProperty!!.stepSize!!,
                        planBenefitData.incDecViewProperty!!.maxLength!!,planBenefitData.incDecViewProperty!!.viewType!!)

                holder.ivInputFieldInfoIcon.visibility = if (planBenefitData.incDecViewProperty!!.isInfoIconVisible!!) View.VISIBLE else View.GONE
                holder.ivInputFieldInfoIcon.setOnClickListener(
                        InfoDialogClickListener(fragment.activity!!, planBenefitData.incDecViewProperty!!.infoContent!!)
                )

                holder.tvInputLabel.text = planBenefitData.incDecViewProperty!!.inputInfoText!!

                holder.incDecView.setIncDecListener(CustomIncDecListener(planOptionModel.planName!!,
                        planBenefitData.benefitId!!, fragment))

                // Sets the inc/dec view's enabled state and opacity from the current checkboxValue
                // before the change listener is attached.
                updateCheckBoxState(holder, planBenefitData)

                // The view model is told first. updateCheckBoxState then reads checkboxValue from
                // the benefit object rather than the isChecked argument.
                holder.tvPlanFeatureLabel.setOnCheckedChangeListener { _, isChecked ->
                    fragment.mQuoteViewModel.onSubPlanOptionChanged(planOptionModel.planName!!, planBenefitData.benefitId!!, isChecked)
                    updateCheckBoxState(holder, planBenefitData)
                }
            }
        }
    }

    /**
     * A checked benefit gets an opaque inc/dec view, and it is also made editable except for
     * Income Replacement, whose edit state is left as it was. An unchecked one is made
     * non-editable and drawn at 0.4 alpha.
     */
    fun updateCheckBoxState(holder: CheckBoxInputViewHolder, planBenefitData: PlanBenefit) {
        if (planBenefitData.checkboxValue!!) {
            if(planOptionModel.planName!! != "Income Replacement") {
                holder.incDecView.changeEditState(true)
            }
            holder.incDecView.alpha = 1.0f
        } else {
            holder.incDecView.changeEditState(false)
            holder.incDecView.alpha = 0.4f
        }
    }

    /**
     * The ints from getItemViewType choose the layout. Each layout is inflated with attachToRoot
     * false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                TextTextViewHolder(
                        inflater.inflate(R.layout.view_holder_text_text, parent, false),
                        fragment
                )
            }
            1 -> {
                TextIconViewHolder(
                        inflater.inflate(R.layout.view_holder_text_icon, parent, false),
                        fragment.context!!
                )
            }
            2 -> {
                TextInputViewHolder(
                        inflater.inflate(R.layout.view_holder_text_input, parent, false)
                )
            }
            3 -> {
                // Gets the adapter itself so its year dialog callback can call setIncomeTerm.
                TextInputInputViewHolder(
                        inflater.inflate(R.layout.view_holder_text_input_input, parent, false),
                        this
                )
            }
            4 -> {
                CheckBoxInputViewHolder(
                        inflater.inflate(R.layout.view_holder_checkbox_input, parent, false)
                )
            }
            else -> {
                TextTextViewHolder(
                        inflater.inflate(R.layout.view_holder_text_text, parent, false),
                        fragment
                )
            }
        }
    }

    /**
     * The holder for the text-text row, which shows a label with a possible clickable span, a
     * value text and an info icon.
     */
    class TextTextViewHolder(view: View, fragment: Fragment) : RecyclerView.ViewHolder(view) {
        val tvPlanFeatureLabel: TextView = view.findViewById(R.id.tvPlanFeatureLabel)
        val tvPlanFeatureValue: TextView = view.findViewById(R.id.tvPlanFeatureValue)
        val ivInfoIcon: ImageView = view.findViewById(R.id.ivInfoIcon)

        /**
         * Writes any value it receives into the value text, formatted as INR using the fragment's
         * activity.
         */
        val valueObserver: Observer<String> = Observer {
            tvPlanFeatureValue.text = Utilities.INRFormat(fragment.activity!!, it.toString())
        }
    }

    class TextIconViewHolder(view: View, val context: Context) : RecyclerView.ViewHolder(view) {
        val tvPlanFeatureLabel: TextView = view.findViewById(R.id.tvPlanFeatureLabel)
        val ivPlanFeatureValue: ImageView = view.findViewById(R.id.ivPlanFeatureValue)
        val ivInfoIcon: ImageView = view.findViewById(R.id.ivInfoIcon)
    }

    class TextInputViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvPlanFeatureLabel: TextView = view.findViewById(R.id.tvPlanFeatureLabel)
        val ivInfoIcon: ImageView = view.findViewById(R.id.ivInfoIcon)
        /**
         * The inc/dec view is found by its tag rather than by an id.
         */
        val incDecView: CustomIncDecView = view.findViewWithTag<CustomIncDecView>("incDecView")
        val ivInputFieldInfoIcon: ImageView = view.findViewById(R.id.ivInputFieldInfoIcon)
        val tvInputLabel = view.findViewById<TextView>(R.id.tvInputLabel)
    }

    class TextInputInputViewHolder(view: View, planBenefitAdapter: PlanBenefitAdapter) : RecyclerView.ViewHolder(view) {
        val tvPlanFeatureLabel: TextView = view.findViewById(R.id.tvPlanFeatureLabel)
        val ivInfoIcon: ImageView = view.findViewById(R.id.ivInfoIcon)
        val incDecView: CustomIncDecView = view.findViewWithTag<CustomIncDecView>("incDecView")
        val ivInputFieldInfoIcon: ImageView = view.findViewById(R.id.ivInputFieldInfoIcon)
        val tvInputLabel = view.findViewById<TextView>(R.id.tvInputLabel)
        val etYear = view.findViewById<EditText>(R.id.etYear)
        val tvYearLimitMessage = view.findViewById<TextView>(R.id.tvYearLimitMessage)

        /**
         * termList is rebuilt on each click. benefitId holds the benefit of the latest click for
         * the dialog callback.
         */
        val termList = ArrayList<String>()
        var benefitId: String = ""

        /**
         * Utilities.removeYears turns the chosen label back into a number. That number becomes the
         * field's text and is passed to the adapter as the income term.
         */
        private val termDialogCallback: MaterialDialog.ListCallbackSingleChoice =
                MaterialDialog.ListCallbackSingleChoice { _, _, _, text ->
                    etYear.setText(Utilities.removeYears(text.toString()).toString())
                    planBenefitAdapter.setIncomeTerm(Utilities.removeYears(text.toString()), benefitId)
                    true
                }

        /**
         * Builds one label for each year from minValue to maxValue inclusive, so min 10 and max 12
         * give three entries made by appendYears. If min is greater than max, the list is empty.
         * The -1 passed to the dialog is a selected index, and no such entry exists.
         */
        fun onMonthlyIncomeTermClicked(context: Context, minValue: Int, maxValue: Int, benefitId: String) {
            termList.clear()
            if (minValue <= maxValue) {
                for (i in minValue..maxValue) {
                    termList.add(Utilities.appendYears(i))
                }
            }

            this.benefitId = benefitId
            DialogUtils.listDialogue(
                    context,
                    context.getString(R.string.monthly_income_term),
                    termList.toTypedArray(),
                    true,
                    termDialogCallback,
                    -1
            )
        }
    }

    /**
     * Here the feature label is a CheckBox, so the label text and the on/off choice share one
     * view.
     */
    class CheckBoxInputViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvPlanFeatureLabel: CheckBox = view.findViewById(R.id.tvPlanFeatureLabel)
        val ivInfoIcon: ImageView = view.findViewById(R.id.ivInfoIcon)
        val incDecView: CustomIncDecView = view.findViewWithTag("incDecView")
        val ivInputFieldInfoIcon: ImageView = view.findViewById(R.id.ivInputFieldInfoIcon)
        val tvInputLabel = view.findViewById<TextView>(R.id.tvInputLabel)

        /**
         * Writes the feature text plainly, with none of the spans that onBindViewHolder adds.
         */
        fun setView(planBenefit: PlanBenefit) {
            tvPlanFeatureLabel.text = planBenefit.benefitFeature
        }
    }

    /**
     * Shows the given content in the info dialog with an empty title.
     */
    class InfoDialogClickListener(val context: Context, val infoContent: String) : View.OnClickListener {
        override fun onClick(v: View?) {
            DialogUtils.showNewInfoDialog(context, "", infoContent)
        }
    }

    /**
     * All three events make the same view model call with the new value, so the view model cannot
     * tell a tap from typed text.
     */
    class CustomIncDecListener(val planOption: String, val benefitId: String, val fragment: PlansOptionFragment)
        : CustomIncDecView.IncDecListener {
        override fun onDecClick(value: Int) {
            fragment.mQuoteViewModel.onIncDecBenefitValueSelected(planOption, benefitId, value)
        }

        override fun onIncClick(value: Int) {
            fragment.mQuoteViewModel.onIncDecBenefitValueSelected(planOption, benefitId, value)
        }

        override fun onTextChanged(value: Int) {
            fragment.mQuoteViewModel.onIncDecBenefitValueSelected(planOption, benefitId, value)
        }
    }

    /**
     * With an empty clickable string, the plain text is returned with no spans. Otherwise only the
     * first occurrence of the clickable string becomes a link.
     */
    fun setClickableSpannableInput(inputString: String, clickableString: String): SpannableString {

        val spannableString = SpannableString(inputString)
        if (clickableString.isEmpty()) {
            return spannableString
        }

        val start = spannableString.indexOf(clickableString)
        val end = start + clickableString.length

        // This local class uses the adapter's fragment for context and colours. A tap opens the
        // long-content dialog for "Terminal Illness" and the layout dialog for "Critical
        // Illnesses", matched without regard to case, and does nothing for any other text.
        class ClickableTextSpan(private val clickableString: String) :
                ClickableSpan() {
            override fun onClick(widget: View) {
                if (clickableString.equals("Terminal Illness", true)) {
                    DialogUtils.showC2p3dInfoDialogWithLargeContent(
                            fragment.context,
                            clickableString,
                            "",
                            fragment.context!!.getString(R.string.terminal_illness_text)
                    )
                } else if (clickableString.equals("Critical Illnesses", true)) {
                    DialogUtils.showC2p3dDialogProvidedLayout(
                            fragment.context,
                            R.layout.fragment_wopcritical_illnesses
                    )

                }
            }

            /**
             * Draws the link in primary blue with no underline, keeping the paint's other settings
             * from the default link style.
             */
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Utilities.getColor(fragment.activity!!, R.color.primary_blue)
            }
        }

        // The grey span covers everything before the link. With "Covers Terminal Illness", start
        // is 7 and characters 0 to 6 turn grey; a link at the very start leaves nothing grey.
        spannableString.setSpan(
                ClickableTextSpan(clickableString),
                start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Text before the clickable part is drawn in dark grey
        spannableString.setSpan(
                ForegroundColorSpan(Utilities.getColor(fragment.activity!!, R.color.label_dark_grey)),
                0, start,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    /**
     * Reports the term under the current plan's name. This is what the year dialog calls after a
     * selection.
     */
    fun setIncomeTerm(incomeTerm: Int, planBenefitId: String) {
        fragment.mQuoteViewModel.onIncomeTermChanged(planOptionModel.planName!!, planBenefitId, incomeTerm)
    }

    /**
     * Replaces the model and recomputes the visible list. notifyDataSetChanged rebinds every
     * visible row, and each bind drops and re-adds its holder's observers.
     */
    fun setPlanBenefitAdapterList(planOptionModel: PlanOptionModel) {
        this.planOptionModel = planOptionModel
        this.planBenefitList = planOptionModel.benefitList!!.filter { it.isBenefitVisible!! }
        notifyDataSetChanged()
    }

    /**
     * For plans other than Extra Life and Extra Life Income, this does nothing, and the label
     * keeps the text from the bind.
     */
    private fun updateaccidentaldeathLumpsum(holder : TextInputViewHolder,planBenefitData:PlanBenefit){
        if(planOptionModel.planName.equals("Extra Life", false)) {
            holder.tvInputLabel.text = planBenefitData.incDecViewProperty!!.inputInfoText!!+" "+Utilities.INRFormatForDecimalValues(fragment.context, fragment.mQuoteViewModel.getLumpsumForDeathBenefit(planBenefitData.incDecViewProperty!!.defaultValue))
        }else if(planOptionModel.planName.equals("Extra Life Income", false)){
            holder.tvInputLabel.text = planBenefitData.incDecViewProperty!!.inputInfoText!!+" "+ Utilities.INRFormatForDecimalValues(fragment.context, fragment.mQuoteViewModel.getLumpsumForDeathBenefit(planBenefitData.incDecViewProperty!!.defaultValue))+"\n" +
                    "2. Monthly Income - ${Utilities.INRFormatForDecimalValues(fragment.context, fragment.mQuoteViewModel.getMonthlyForDeathBenefit(planBenefitData.incDecViewProperty!!.defaultValue,planBenefitList))}"
        }
    }

    /**
     * Does nothing for plans other than Income Replacement. For that plan, the visible list must
     * contain benefits with ids increasing_monthly_income and monthly_income, or get(0) throws.
     */
    fun updateLumpsumPayout(holder : TextTextViewHolder,planBenefitData:PlanBenefit){
        if( planOptionModel.planName.equals("Income Replacement", false)) {
            val isIncreasingSelected = planBenefitList.filter { it.benefitId == "increasing_monthly_income" }.get(0).checkboxValue!!

            // When increasing income is chosen, the benefit's own HTML text is shown at 12 dip.
            // Otherwise the yearly payout is the monthly income default times 12, so 25000 becomes
            // 300000, formatted as INR at 15 dip.
            if(isIncreasingSelected) {
                holder.tvPlanFeatureValue.text =Html.fromHtml(planBenefitData.benefitValueText!!)
                holder.tvPlanFeatureValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            }else{
                val payout = planBenefitList.filter { it.benefitId == "monthly_income" }.get(0).incDecViewProperty!!.defaultValue!!*12
                holder.tvPlanFeatureValue.text = Utilities.INRFormat(fragment.activity!!,payout.toString())
                holder.tvPlanFeatureValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            }
        }
    }
}
