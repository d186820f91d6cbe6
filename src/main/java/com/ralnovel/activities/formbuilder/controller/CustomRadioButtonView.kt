/*
 * Renders a form control's options as radio buttons inside a RadioGroup and reports the chosen
 * option to an InteractionListener. setViewData must run before the other public methods, since it
 * stores the control that every button id depends on. It orders the options with popular ones
 * first, builds buttons for at most the first three, attaches the checked listener and applies the
 * lock and enabled state. Each button id is built from a base id, the child index and the control
 * id. onCheckedChanged and getSelectedName reverse that sum to map a checked id back to a position
 * in controlDataList. onItemSelected then sends that option's name and code to the listener.
 */
package com.ralnovel.activities.formbuilder.controller

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v4.content.res.ResourcesCompat
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import butterknife.ButterKnife

import com.ralnovel.activities.R
import com.ralnovel.activities.formbuilder.models.Control
import com.ralnovel.activities.formbuilder.models.ControlDatum
import com.ralnovel.activities.utils.Logger
import com.ralnovel.activities.utils.Utilities

class CustomRadioButtonView : ConstraintLayout, RadioGroup.OnCheckedChangeListener {

    val TAG = CustomRadioButtonView::class.java.simpleName
    lateinit var parentLayout: LinearLayout
    private lateinit var control: Control
    /**
     * Holds popular options first and then the rest, so the button at child index i stands for
     * controlDataList[i]. Entries past the third have no button.
     */
    private lateinit var controlDataList: ArrayList<ControlDatum>
    private lateinit var rbgSwitchView: RadioGroup
    private lateinit var tvSwitchViewLabel: TextView
    private lateinit var tvError: TextView
    private var interactionListener: InteractionListener? = null
    /**
     * When true, buttons are text-only and the checked one gets white text in onCheckedChanged.
     */
    private var isBooleanRadioBtn: Boolean = false
    /**
     * Set by setViewData when control.isResumeInteraction is false. While true, setEnable returns
     * at once, so the view stays disabled.
     */
    private var lockInteraction: Boolean = false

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
     * Base for generated button ids. For controlId 3 and a third button (childCount 2): 12121248 +
     * 2 + 3*5 = 12121265.
     */
    private val DEFAULT_POPULAR_ID = 12121248

    /**
     * Builds a text-only button whose empty StateListDrawable replaces the radio indicator, so
     * only the background selector shows the checked state. On any exception it logs, and no
     * button is added.
     */
    private fun addButton(text: String) {
        try {
            val button = RadioButton(context)
            button.buttonDrawable = StateListDrawable()
            button.text = text
            button.gravity = Gravity.CENTER
            button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            button.setPadding(
                    context.resources.getDimension(R.dimen._8idp).toInt(),
                    context.resources.getDimension(R.dimen._8idp).toInt(),
                    context.resources.getDimension(R.dimen._8idp).toInt(),
                    context.resources.getDimension(R.dimen._8idp).toInt())
            button.compoundDrawablePadding = 12
            val params = RadioGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.setMargins(10, 5, 10, 5)
            button.layoutParams = params
            button.setBackgroundResource(R.drawable.custom_radio_btn_selector)
            button.setTextColor(ContextCompat.getColor(context, R.color.cardview_dark_background))
            button.typeface = ResourcesCompat.getFont(context, R.font.lato_regular)
            // Ids are offset by the control id so buttons of different controls do not clash
            button.id = DEFAULT_POPULAR_ID.plus(rbgSwitchView.childCount).plus(control.controlId.toInt().times(5))
            rbgSwitchView.addView(button)


        } catch (e: Exception) {
            Log.e(TAG, e.toString())
        }
    }


    /**
     * Builds a button with an icon above its text, taken from a StateListDrawable. The checked
     * state shows the selected image tinted white on one layer list. Every other state shows the
     * unselected image tinted dark on another.
     */
    private fun addButton(text: String, unselectedImageName: String, selectedImageName: String) {
        try {
            val button = RadioButton(context)
            button.buttonDrawable = StateListDrawable()
            button.text = text
            button.gravity = Gravity.CENTER
            button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            button.setTextColor(context.resources.getColor(R.color.label_dark_grey))
            button.setPadding(
                    context.resources.getDimension(R.dimen._8idp).toInt(),
                    context.resources.getDimension(R.dimen._8idp).toInt(),
                    context.resources.getDimension(R.dimen._8idp).toInt(), 0)
            button.compoundDrawablePadding = 12
            val params = RadioGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.setMargins(0, 5, 0, 5)
            button.layoutParams = params


            // getIdentifier returns 0 for a missing drawable name. getDrawable then throws, the
            // catch below logs it and adds a plain text button in its place.
            val selected = context.resources.getIdentifier(selectedImageName, "drawable", context.packageName)
            val unselected = context.resources.getIdentifier(unselectedImageName, "drawable", context.packageName)
            val imagePadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics).toInt()
            val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, resources.getDimension(R.dimen.icons_size), context.resources.displayMetrics).toInt()

            val stateListDrawable = StateListDrawable()

            val checkedDrawable = ContextCompat.getDrawable(context, R.drawable.swith_view_selected_layer_list) as LayerDrawable;

            val checkedImageDrawable = ContextCompat.getDrawable(context, selected);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && checkedImageDrawable != null)
                // mutate() before setTint keeps the tint from reaching other drawables loaded from
                // the same resource.
                checkedImageDrawable.mutate()?.setTint(ContextCompat.getColor(context, R.color.white))


            // Puts the image into the layer with id ic_badge, then insets layer index 1 by one dip
            // on each side.
            checkedDrawable.setDrawableByLayerId(R.id.ic_badge, checkedImageDrawable)
            checkedDrawable.setLayerInset(1, imagePadding, imagePadding, imagePadding, imagePadding);
            stateListDrawable.addState(intArrayOf(android.R.attr.state_checked), checkedDrawable);


            val unCheckedDrawable = ContextCompat.getDrawable(context, R.drawable.custom_radio_view_unselected_layer_list) as LayerDrawable;

            val unCheckedImageDrawable = ContextCompat.getDrawable(context, unselected);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && unCheckedImageDrawable != null)
                unCheckedImageDrawable.mutate()?.setTint(ContextCompat.getColor(context, R.color.cardview_dark_background))


            unCheckedDrawable.setDrawableByLayerId(R.id.ic_badge, unCheckedImageDrawable)
            unCheckedDrawable.setLayerInset(1, imagePadding, imagePadding, imagePadding, imagePadding);
            // The empty state set matches every state, so it must be added after the checked
            // state. StateListDrawable picks the first match, so adding it first would hide the
            // checked image.
            stateListDrawable.addState(intArrayOf(), unCheckedDrawable)

            button.typeface = ResourcesCompat.getFont(context, R.font.lato_regular)
            button.setCompoundDrawablesWithIntrinsicBounds(null, stateListDrawable, null, null)
            button.id = DEFAULT_POPULAR_ID.plus(rbgSwitchView.childCount).plus(control.controlId.toInt().times(5))
            rbgSwitchView.addView(button)


        } catch (e: Exception) {
            // addView is the last step of the try block, so reaching here means nothing was added.
            // The fallback therefore adds exactly one text button.
            Log.e(TAG, e.toString())
            addButton(text)
        }
    }


    /**
     * Inflates the layout with this view as root, then looks up the group, label, error text and
     * parent layout by id.
     */
    private fun initView(ctx: Context?, attrs: AttributeSet?, defStyle: Int) {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.custom_radio_btn, this)


        parentLayout = findViewById(R.id.parent_layout)
        rbgSwitchView = findViewById(R.id.rbg_switch_view)
        tvSwitchViewLabel = findViewById(R.id.btn_text)
        tvError = findViewById(R.id.text_error)
        ButterKnife.bind(this, view)


    }

    /**
     * Only indexes 0 to 2 get buttons, in list order, which keeps child index equal to list
     * position.
     */
    private fun setPopularOptions(list: List<ControlDatum>, isBooleanRadioBtn: Boolean) {

        list.forEachIndexed { index, controlDatum ->
            if (index < 3) if (isBooleanRadioBtn) addButton(controlDatum.name)
            else addButton(controlDatum.name, controlDatum.unselectedImage, controlDatum.selectedImage)
        }
    }

    fun getOptions(): ArrayList<ControlDatum> = controlDataList


    /**
     * When nothing is checked, checkedRadioButtonId is -1, which is below the threshold, so the
     * result is null.
     */
    fun getSelectedName(): String? {
        return if (rbgSwitchView.checkedRadioButtonId >= DEFAULT_POPULAR_ID.plus(control.controlId.toInt().times(5))) {
            (rbgSwitchView.findViewById<View>(rbgSwitchView.checkedRadioButtonId) as RadioButton).text.toString()
        } else null
    }


    @SuppressLint("ResourceType")
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        Logger.d(TAG, "onCheckedChanged controlId ${control.controlId} value $checkedId")
        if (checkedId >= DEFAULT_POPULAR_ID.plus(control.controlId.toInt().times(5))) {
            val radioButton = group?.findViewById<View>(checkedId) as RadioButton
            if (radioButton.isChecked) {
                onItemSelected(group.checkedRadioButtonId - DEFAULT_POPULAR_ID - control.controlId.toInt().times(5))
            }
            if (isBooleanRadioBtn) {
                for (i in 0 until rbgSwitchView.childCount) {
                    val btn = rbgSwitchView.getChildAt(i) as RadioButton
                    btn.setTextColor(ContextCompat.getColor(context, R.color.cardview_dark_background))
                }
                radioButton.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
        }
    }

    /**
     * Sends the option name, then its code only when the code is non-null and non-empty. It then
     * hides the error text and resets the label colour.
     */
    fun onItemSelected(position: Int) {
        if (interactionListener != null)
            interactionListener?.notifyDataChangeValue(controlDataList[position].name)

        val valueCode = controlDataList[position].code
        if (valueCode != null && valueCode.isNotEmpty())
            interactionListener?.setValueCode(valueCode)
        tvError.visibility = View.GONE
        tvSwitchViewLabel.setTextColor(Utilities.getColor(context, R.color.hdfc_grey))

    }

    /**
     * Enables or disables this view and each button, and dims parentLayout to half opacity when
     * disabled. It does nothing while lockInteraction is set.
     */
    fun setEnable(bool: Boolean) {
        if (lockInteraction)
            return


        isEnabled = bool

        for (i in 0 until rbgSwitchView.childCount) {
            val button: View = rbgSwitchView.getChildAt(i)
            button.isEnabled = bool
        }
        parentLayout.alpha = if (isEnabled) 1f else .5f


    }


    /**
     * When the label contains an asterisk anywhere, the red span covers only its final character.
     * A null or empty label hides the label view and leaves its previous text in place.
     */
    fun setFieldLabel(label: String?) {
        if (!TextUtils.isEmpty(label)) {
            // Lets the compiler treat label as non-null; isEmpty already returns true for null.
            label ?: throw NullPointerException()
            if (label.contains("*")) {
                val spannable = SpannableString(label)
                spannable.setSpan(
                        ForegroundColorSpan(Color.RED),
                        label.length - 1, label.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvSwitchViewLabel.text = spannable
            } else {
                tvSwitchViewLabel.text = label
            }
        }
        if (!TextUtils.isEmpty(label))
            tvSwitchViewLabel.visibility = View.VISIBLE
        else
            tvSwitchViewLabel.visibility = View.GONE

    }


    /**
     * Needs setViewData first, because control and controlDataList are lateinit. Every option
     * whose name matches and that has a button gets checked; as the group allows one checked
     * button, the last match wins. Checking fires onCheckedChanged and so notifies the listener. A
     * null or empty value clears the check, and the -1 that follows is ignored.
     */
    fun setFieldValue(value: String?) {
        Log.d(TAG, "setFieldValue :${control.controlId ?: throw NullPointerException()}")
        value?.let {
            controlDataList.forEachIndexed { index, controlDatum ->
                if (controlDatum.name == value) {
                    if (index < rbgSwitchView.childCount) {
                        (rbgSwitchView.getChildAt(index) as RadioButton).isChecked = true
                    }
                }
            }
        }
        if (TextUtils.isEmpty(value)) {
            rbgSwitchView.clearCheck()
        }
    }

    fun setListener(listener: InteractionListener) {
        interactionListener = listener
    }


    /**
     * Fills controlDataList with popular == true options, then all others, each keeping its input
     * order; null options leave it empty. control is stored before the buttons are built because
     * their ids use controlId.
     */
    fun setViewData(options: ArrayList<ControlDatum>?, control: Control, isBooleanRadioBtn: Boolean) {
        this.isBooleanRadioBtn = isBooleanRadioBtn


        controlDataList = ArrayList()


        options?.let {
            controlDataList.addAll(it.filter { it.popular == true })
        }
        options?.let {
            controlDataList.addAll(it.filter { it.popular != true })
        }
        this.control = control
        setPopularOptions(controlDataList, isBooleanRadioBtn)
        // Attached after the buttons are added.
        rbgSwitchView.setOnCheckedChangeListener(this)
        // A locked control is disabled here, so the setEnable call below returns early. Otherwise
        // the enabled state comes from isInitialInteraction.
        if (!control.isResumeInteraction) {
            isEnabled = false
            for (i in 0 until rbgSwitchView.childCount) {
                val view: View = rbgSwitchView.getChildAt(i)
                view.isEnabled = false
            }
            lockInteraction = true
        } else
            lockInteraction = false
        setEnable(control.isInitialInteraction)
        setFieldLabel(control.controlLabel)

    }


    /**
     * Receives the selected option's name and, when present, its code.
     */
    interface InteractionListener {
        fun notifyDataChangeValue(value: String?)
        fun setValueCode(code: String?)
    }


}
