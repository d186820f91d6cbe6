/*
 * Shows one form control's choices as a single-select picker: up to three popular options become
 * icon radio buttons in a row, and the other options go into a list behind a more button.
 * setViewData must run first. It orders the options popular-first into controlDataList, builds the
 * buttons, then builds a MoreAdapter over the rest, so list row p is controlDataList index p plus
 * the button count. Radio checks arrive through onCheckedChanged and list taps through the adapter
 * callback. Both end in onItemSelected, which moves the view state and passes the option's name
 * and code to the InteractionListener.
 */
package com.ralnovel.activities.formbuilder.controller

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.support.constraint.ConstraintLayout
import android.support.v4.content.res.ResourcesCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import butterknife.ButterKnife

import com.ralnovel.activities.R
import com.ralnovel.activities.formbuilder.LabelledElementController
import com.ralnovel.activities.formbuilder.models.Control
import com.ralnovel.activities.formbuilder.models.ControlDatum
import com.ralnovel.activities.utils.Logger
import com.ralnovel.activities.utils.Utilities

/**
 * Implements the RadioGroup listener itself; setViewData registers this view on rbgSwitchView, so
 * button checks reach onCheckedChanged.
 */
class MultiTypeOptionView : ConstraintLayout, RadioGroup.OnCheckedChangeListener {
    val TAG = MultiTypeOptionView::class.java.simpleName
    /**
     * View states: 0 is nothing chosen, 1 a radio button checked, 2 a list option chosen and shown
     * in tvSelectedPosition, 3 the more list expanded; state is written only inside changeState.
     */
    private val STATE_OPTIONS_EXPANDED = 3
    private val STATE_NON_POPULAR_SELECTED = 2
    private val STATE_POPULAR_SELECTED = 1
    private var STATE_INITIAL = 0
    private var state = STATE_INITIAL
    /**
     * Base for radio button ids. Ids are base + button position + controlId*5, so
     * onCheckedChanged, changeState and getSelectedName treat any checked id at or above base +
     * controlId*5 as a popular button.
     */
    private val DEFAULT_POPULAR_ID = 12121248
    /**
     * When true, setEnable returns without changing anything; setViewData sets it when the control
     * disallows resumed interaction.
     */
    private var lockInteraction: Boolean = false

    lateinit var tvError: TextView

    lateinit var parentLayout: ConstraintLayout

    lateinit var btMore: LinearLayout

    lateinit var rvMoreOption: RecyclerView

    lateinit var tvMoreButton: TextView

    lateinit var cvStateMoreSelected: ConstraintLayout

    private lateinit var rbgSwitchView: RadioGroup

    private lateinit var tvSwitchViewLabel: TextView

    lateinit var tvSelectedPosition: TextView

    interface InteractionListener {
        fun notifyDataChangeValue(value: String?)
        fun setValueCode(code: String?)
    }

    private var interactionListener: InteractionListener? = null

    private var adapter: MoreAdapter? = null
    /**
     * Tracks whether rvMoreOption is shown; only the no-argument toggleMoreOption flips it.
     */
    private var isMoreOptionExpanded: Boolean = false
    /**
     * Popular options first, then the rest, each group in input order; indexes below
     * rbgSwitchView.childCount match the radio buttons by position.
     */
    private lateinit var controlDataList: ArrayList<ControlDatum>

    /**
     * The options shown, popular ones first; empty until setViewData has run.
     */
    val options: ArrayList<ControlDatum>
        get() = if (this::controlDataList.isInitialized) controlDataList else ArrayList()
    private lateinit var control: Control

    /**
     * Lists the non-popular options and tracks one chosen row; its positions are offsets into the
     * sublist it was given, not into controlDataList.
     */
    class MoreAdapter(
        val context: Context,
        private val mList: List<ControlDatum>,
        private val clickListener: OnItemClickListener
    ) : RecyclerView.Adapter<MoreAdapter.ViewHolder>() {
        interface OnItemClickListener {
            fun onItemClicked(position: Int)
        }

        /**
         * -1 means no row is chosen.
         */
        private var selectedPos = -1
        /**
         * Setting it redraws every row so the tick moves; setFieldValue uses it to show a restored
         * choice.
         */
        var selectedPosition: Int
            get() = selectedPos
            set(value) {
                selectedPos = value
                notifyDataSetChanged()
            }

        /**
         * Drops the chosen row; changeState calls it when going to the initial or popular state.
         */
        fun clearCheck() {
            selectedPos = -1
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = mList.size

        class ViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
            val ivIsSelected: ImageView? =
                this.itemView.findViewById(R.id.iv_is_selected)

            val tvOption: TextView? =
                this.itemView.findViewById(R.id.tv_more_option)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            Log.d(LabelledElementController.TAG, "OnBindViewHolder : ${mList[position].name}")

            // The text is set in a posted runnable, so it is applied after the current bind
            // returns.
            holder.tvOption?.post {
                holder.tvOption.text = mList[position].name
            }

            // The chosen row shows the tick and the selected color; other rows hide the tick with
            // INVISIBLE, so it keeps its space and the text does not shift.
            if (selectedPos == position) {
                holder.ivIsSelected?.visibility = View.VISIBLE
                holder.tvOption?.setTextColor(context.resources.getColor(R.color.selected_option_text_color))
            } else {
                holder.ivIsSelected?.visibility = View.INVISIBLE
                holder.tvOption?.setTextColor(context.resources.getColor(R.color.label_dark_grey))
            }

            // position is the value at bind time; notifyDataSetChanged rebinds all rows, so
            // handlers are refreshed after each change. selectedPos is set before the callback, so
            // anything reading selectedPosition during it sees the new row.
            holder.itemView.setOnClickListener {
                selectedPos = position
                clickListener.onItemClicked(position)
                notifyDataSetChanged()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.layout_multi_option_more_row, parent, false)
            return ViewHolder(view)
        }
    }

    constructor(ctx: Context?) : super(ctx) {
        initView(ctx, null, 0)
    }

    constructor(ctx: Context?, attrs: AttributeSet?) : super(ctx, attrs) {
        initView(ctx, attrs, 0)
    }

    constructor(ctx: Context?, attrs: AttributeSet?, defStyle: Int) : super(ctx, attrs, defStyle) {
        initView(ctx, attrs, defStyle)
    }

    /**
     * All three constructors call this; it inflates the layout into this view and caches the child
     * views the rest of the class uses.
     */
    private fun initView(ctx: Context?, attrs: AttributeSet?, defStyle: Int) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_multi_type_list_view, this)

        parentLayout = findViewById(R.id.parent_layout)
        btMore = findViewById(R.id.bt_more)
        tvError = findViewById(R.id.tv_error)
        rvMoreOption = findViewById(R.id.rv_more_option)
        tvMoreButton = findViewById(R.id.btn_more)
        cvStateMoreSelected = findViewById(R.id.cl_state_more_selected)
        rbgSwitchView = findViewById(R.id.rbg_switch_view)
        tvSwitchViewLabel = findViewById(R.id.tv_switch_view_label)
        tvSelectedPosition = findViewById(R.id.tv_selected_option)

        // Hides the label until setFieldLabel supplies text.
        if (TextUtils.isEmpty(tvSwitchViewLabel.text))
            tvSwitchViewLabel.visibility = View.GONE


        ButterKnife.bind(this, view)
    }

    /**
     * Appends one radio button for a popular option: text under a top icon whose drawable switches
     * between the selected and unselected layer lists with the checked state.
     */
    private fun addButton(
        name: String,
        unselectedImage: String,
        selectedImage: String
    ) {
        try {
            val button = RadioButton(context)
            // An empty StateListDrawable replaces the default radio circle, so only the icon and
            // text show.
            button.buttonDrawable = StateListDrawable()
            button.text = name
            button.gravity = Gravity.CENTER
            button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            button.setTextColor(context.resources.getColor(R.color.label_dark_grey))
            button.setPadding(
                context.resources.getDimension(R.dimen._8idp).toInt(),
                context.resources.getDimension(R.dimen._8idp).toInt(),
                context.resources.getDimension(R.dimen._8idp).toInt(),
                0
            )
            button.compoundDrawablePadding = 12
            // Width 0 with weight 1 makes the buttons share the row equally, e.g. three buttons
            // each get a third.
            button.layoutParams = RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)

            // getIdentifier returns 0 for an unknown name. A transparent icon is used then, so
            // the button is still added and the group keeps one child per popular option.
            val selectedImageId = context.resources.getIdentifier(selectedImage, "drawable", context.packageName)
            val unselectedImageId = context.resources.getIdentifier(unselectedImage, "drawable", context.packageName)
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, context.resources.displayMetrics).toInt()
            val strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, resources.getDimension(
                    R.dimen.icons_size), context.resources.displayMetrics)

            val alertIcon = context.resources.getDrawable(R.drawable.swith_view_selected_layer_list) as LayerDrawable
            alertIcon.setDrawableByLayerId(R.id.ic_badge,
                if (selectedImageId != 0) context.resources.getDrawable(selectedImageId) else ColorDrawable(Color.TRANSPARENT))
            // Insets layer index 1 by 3dp on every side; the unselected list gets the same inset
            // below.
            alertIcon.setLayerInset(1, padding /*l*/, padding /*t*/, padding /*r*/, padding)

            val alertIcon1 = context.resources.getDrawable(R.drawable.swith_view_unselected_layer_list) as LayerDrawable
            alertIcon1.setDrawableByLayerId(R.id.ic_badge,
                if (unselectedImageId != 0) context.resources.getDrawable(unselectedImageId) else ColorDrawable(Color.TRANSPARENT))
            alertIcon1.setLayerInset(1, padding /*l*/, padding /*t*/, padding /*r*/, padding)

            // The checked entry must be added first, because a StateListDrawable uses the first
            // matching entry and the empty state set matches every state.
            val gradientSelect = StateListDrawable()
            gradientSelect.addState(intArrayOf(android.R.attr.state_checked), alertIcon)
            gradientSelect.addState(intArrayOf(), alertIcon1)
            button.setTypeface(ResourcesCompat.getFont(context, R.font.lato_regular))
            button.setCompoundDrawablesWithIntrinsicBounds(null, gradientSelect, null, null)
            // Ids are offset by the control id so buttons of different controls do not collide
            button.id = DEFAULT_POPULAR_ID + rbgSwitchView.childCount + (control.controlId.toInt() * 5)



            // Adding raises childCount, which the next button's id and the list offset in
            // setRecyclerViewAdapter both rely on.
            rbgSwitchView.addView(button)
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
        }
    }

    /**
     * index is a controlDataList position: below childCount it is a radio button, otherwise a list
     * row. The popular branch only moves the state, since the radio check has already happened;
     * the other copies the name into tvSelectedPosition before showing that panel.
     */
    private fun onItemSelected(index: Int) {

        val rbId = rbgSwitchView.childCount
        if (index >= 0 && rbId > index) {
            changeState(STATE_POPULAR_SELECTED)
        } else if (index >= rbgSwitchView.childCount) {
            tvSelectedPosition.text = controlDataList[index].name
            changeState(STATE_NON_POPULAR_SELECTED)
        }

        // The listener always gets the name; setValueCode is called only when the option has a
        // non-empty code.
        var controlData = controlDataList[index].name
        var controlDataCode = controlDataList[index].code
        this@MultiTypeOptionView.interactionListener?.notifyDataChangeValue(controlData)
        if(!controlDataCode.isNullOrEmpty())
            this@MultiTypeOptionView.interactionListener?.setValueCode(controlDataCode)
        // A choice hides any shown error and resets the label color.
        tvError.visibility = View.GONE
        tvSwitchViewLabel.setTextColor(Utilities.getColor(context, R.color.hdfc_grey))

    }

    /**
     * Must run after setPopularOptions. Every option past the button count goes into the list, so
     * with four popular options the fourth appears in the list. With no leftovers the more button
     * is hidden.
     */
    private fun setNonPopularOptions(controlDatas: List<ControlDatum>) {
        var size = this.controlDataList.size
        if (size > this.rbgSwitchView.childCount) {
            this.btMore.visibility = View.VISIBLE
            val list = this.controlDataList.subList(this.rbgSwitchView.childCount, this.controlDataList.size)
            setRecyclerViewAdapter(list)
        } else
            this.btMore.visibility = View.GONE
    }

    /**
     * Rebuilds the buttons only in the initial or popular state; setViewData resets to the initial
     * state first, so there they are always rebuilt. Only the first three popular options get
     * buttons.
     */
    private fun setPopularOptions(controlDatas: List<ControlDatum>) {
        if (state == STATE_INITIAL || state == STATE_POPULAR_SELECTED) {
            rbgSwitchView.visibility = View.VISIBLE
            this.rbgSwitchView.removeAllViews()
            var popularList = controlDatas.filter { it.popular == true }
            popularList.forEachIndexed { index, it ->
                if (index < 3) {
                    addButton(it.name, it.unselectedImage, it.selectedImage)
                }
            }
        } else {
            rbgSwitchView.visibility = View.GONE
        }
    }

    /**
     * Rows reported by the adapter are shifted by the button count before reaching onItemSelected,
     * e.g. row 0 with three buttons is controlDataList index 3.
     */
    private fun setRecyclerViewAdapter(list: List<ControlDatum>) {
        adapter = MoreAdapter(context, list, clickListener = object : MoreAdapter.OnItemClickListener {
            override fun onItemClicked(position: Int) {
                onItemSelected(position + rbgSwitchView.childCount)
            }
        })
        val mLayoutManager = LinearLayoutManager(context)
        rvMoreOption.addItemDecoration(
            DividerItemDecoration(
                rvMoreOption.context,
                mLayoutManager.getOrientation()
            )
        )
        rvMoreOption.adapter = adapter
        rvMoreOption.layoutManager = mLayoutManager

        val vto = rvMoreOption.getViewTreeObserver()
        // One-shot: the listener removes itself on the first layout. For fewer than four rows the
        // list height becomes rows × the _34idp dimension, e.g. two rows give twice it; with four
        // or more the layout's own height stays.
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                rvMoreOption.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                if (list.size < 4) {
                    val optionHeight =
                        (context.resources.getDimensionPixelSize(R.dimen._34idp) * list.size).toFloat()
                    val rlParam =
                        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, optionHeight.toInt())
                    rvMoreOption.layoutParams = rlParam
                }
            }
        })
    }

    /**
     * Restores a choice by matching value against option names. A popular match checks its radio
     * button, which fires onCheckedChanged and so notifies the listener; a list match only sets
     * the adapter row and panel text, with no listener call. With duplicate names each match is
     * applied in turn, so the last decides the state.
     */
    fun setFieldValue(value: String?) {
        Log.d(TAG, "setFieldValue :${control.controlId!!}")
        value?.let {
            controlDataList.forEachIndexed { index, controlDatum ->
                if (controlDatum.name == value) {
                    var newState = STATE_INITIAL
                    if (index < rbgSwitchView.childCount) {
                        val childAt = rbgSwitchView.getChildAt(index)
                        val radioButton = childAt as RadioButton
                        radioButton.isChecked = true
                        newState = STATE_POPULAR_SELECTED
                    } else {
                        tvSelectedPosition.text = controlDataList[index].name
                        adapter?.selectedPosition = index - rbgSwitchView.childCount
                        newState = STATE_NON_POPULAR_SELECTED
                    }
                    changeState(newState)
                }
            }
        }

        // Null or empty resets to the initial state; a non-empty value that matches no name leaves
        // the state as it was.
        if (TextUtils.isEmpty(value)) {
            changeState(STATE_INITIAL)
        }
    }

    @SuppressLint("ResourceType")
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        Logger.d(TAG, "onCheckedChanged controlId ${control.controlId} value $checkedId")
        // Ids below this control's base are ignored, which covers the -1 a RadioGroup reports when
        // cleared. Subtracting the base gives the button position, e.g. controlId 2 and id base +
        // 12 give index 2.
        if (checkedId >= (DEFAULT_POPULAR_ID + (this.control.controlId.toInt() * 5))) {
            val rb = group?.findViewById<RadioButton>(checkedId) as RadioButton
            if (rb.isChecked) {
                val index = group!!.checkedRadioButtonId - DEFAULT_POPULAR_ID - (control.controlId.toInt() * 5)
                onItemSelected(index)
            }
        }
    }

    /**
     * Sets which of the radio row, the chosen-option panel and the list are visible, and clears
     * the selection the new state no longer shows: popular clears the list tick, non-popular
     * unchecks the radio row, initial clears both.
     */
    private fun changeState(state: Int) {
        this.state = state
        if (state == STATE_INITIAL) {
            rbgSwitchView.visibility = View.VISIBLE
            cvStateMoreSelected.visibility = View.GONE
            rbgSwitchView.clearCheck()
            adapter?.let {
                it.clearCheck()
            }
            toggleMoreOption(false)
        } else if (state == STATE_POPULAR_SELECTED) {
            rbgSwitchView.visibility = View.VISIBLE
            cvStateMoreSelected.visibility = View.GONE
            toggleMoreOption(false)
            adapter?.let {
                it.clearCheck()
            }
        } else if (state == STATE_NON_POPULAR_SELECTED) {
            rbgSwitchView.visibility = View.GONE
            cvStateMoreSelected.visibility = View.VISIBLE
            toggleMoreOption(false)
            rbgSwitchView.clearCheck()
        } else if (state == STATE_OPTIONS_EXPANDED) {
            if (!isMoreOptionExpanded) {
                rbgSwitchView.visibility = View.VISIBLE
                cvStateMoreSelected.visibility = View.GONE
                toggleMoreOption(true)
            } else {
                val newState = if (rbgSwitchView.checkedRadioButtonId >= (DEFAULT_POPULAR_ID + (this.control.controlId.toInt() * 5)))
                    STATE_POPULAR_SELECTED else if (adapter!!.selectedPosition >= 0) {
                    STATE_NON_POPULAR_SELECTED
                } else
                    STATE_INITIAL
                changeState(newState)
                toggleMoreOption(false)
            }
        }
        invalidate()
    }

    /**
     * Flips the list's visibility and swaps the button label between more and less.
     */
    private fun toggleMoreOption() {
        isMoreOptionExpanded = !isMoreOptionExpanded;
        if (isMoreOptionExpanded) {
            rvMoreOption.visibility = View.VISIBLE
            tvMoreButton.text = context.getString(R.string.less)
        } else {
            rvMoreOption.visibility = View.GONE
            tvMoreButton.text = context.getString(R.string.more)
        }
    }

    private fun toggleMoreOption(expanded: Boolean) {
        // Toggles only when the flag differs, so passing the current value does nothing.
        if (isMoreOptionExpanded != expanded) {
            toggleMoreOption()
        }
    }

    fun clearSelection() {
        changeState(STATE_INITIAL)
    }

    /**
     * Entry point; must run before setFieldValue, onCheckedChanged and getSelectedName, which read
     * control and controlDataList. Null options give an empty list, no buttons and a hidden more
     * button.
     */
    fun setViewData(options: ArrayList<ControlDatum>?, control: Control) {
        changeState(STATE_INITIAL)
        this.controlDataList = ArrayList()
        options?.let {
            // Two passes keep input order within each group; popular is compared with true, so a
            // null flag counts as non-popular.
            controlDataList.addAll(options.filter { it.popular == true })
        }
        options?.let {
            controlDataList.addAll(options.filter { it.popular != true })
        }
        this.control = control
        setPopularOptions(controlDataList)
        setNonPopularOptions(controlDataList)
        btMore.setOnClickListener {
            changeState(STATE_OPTIONS_EXPANDED)
        }
        rbgSwitchView.setOnCheckedChangeListener(this)

        // The loop repeats the button enabling because a lock left from an earlier call makes
        // setEnable do nothing.
        setEnable(control.isInitialInteraction)
        for (i in 0 until rbgSwitchView.childCount) {
            rbgSwitchView.getChildAt(i).isEnabled = control.isInitialInteraction

        }
        if (control.isResumeInteraction) {
            lockInteraction = false
        } else {
            // setEnable(false) runs before the lock is set, since setEnable does nothing once
            // lockInteraction is true.
            setEnable(false)
            for (i in 0 until rbgSwitchView.childCount) {
                rbgSwitchView.getChildAt(i).isEnabled = false

            }
            lockInteraction = true
        }
        setFieldLabel(control.controlLabel)
    }

    /**
     * A label containing an asterisk gets its final character colored red, e.g. "Name*" shows a
     * red "*"; empty or null hides the label.
     */
    fun setFieldLabel(label: String?) {
        if (!TextUtils.isEmpty(label)) {
            if (label!!.contains("*")) {
                val spanString = SpannableString(label)
                spanString.setSpan(
                    (ForegroundColorSpan(Color.RED)),
                    label.length - 1,
                    label.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvSwitchViewLabel.setText(spanString)
            } else
                tvSwitchViewLabel.text = label

        }
        tvSwitchViewLabel.visibility = if (TextUtils.isEmpty(label)) View.GONE else View.VISIBLE
    }

    fun setListener(listener: InteractionListener) {
        this.interactionListener = listener
    }

    /**
     * Reads the choice from the widgets, not from state: a checked radio button's text first, else
     * the list row mapped back through the button count, else null.
     */
    fun getSelectedName(): String? {
        var valueString: String? = null
        val rbId: Int = rbgSwitchView.checkedRadioButtonId
        if (rbId >= (DEFAULT_POPULAR_ID + (this.control.controlId.toInt() * 5))) {
            val rb: RadioButton = rbgSwitchView.findViewById(rbgSwitchView.checkedRadioButtonId)
            valueString = rb.text.toString()
        } else {
            if (adapter != null) {
                if (this.adapter!!.selectedPosition >= 0) {
                    var index = this.rbgSwitchView.childCount + this.adapter!!.selectedPosition
                    valueString = this.controlDataList[index].name
                }
            }
        }
        return valueString
    }

    /**
     * Also dims the whole layout to half opacity when disabled; the alpha reads isEnabled just
     * after it is set.
     */
    fun setEnable(bool: Boolean) {
        if (!lockInteraction) {
            this.isEnabled = bool
            for (i in 0 until this.rbgSwitchView.childCount) {
                rbgSwitchView.getChildAt(i).isEnabled = bool
            }
            btMore.isEnabled = bool
            for (i in 0 until btMore.childCount) {
                btMore.getChildAt(i).isEnabled = bool
            }
            rvMoreOption.isEnabled = bool
            parentLayout.alpha = if (isEnabled) 1f else 0.5f
        }
    }
}
