/*
 * A form widget that shows a state and city pair, kept as one "state|city" string, and lets the
 * user change them while editing is on. createView inflates the binding, caches the views, applies
 * the current edit mode, wires the listeners and then splits any initial value. Picking a city
 * from the top cities view runs onCitySelected, which looks up the matching states, fills in the
 * first one and reports "state|city" through notifyDataChange. Tapping the edit icon flips
 * isEditable, and its setter redraws the fields and listeners.
 */
package com.ralnovel.activities.c2pp3d.ui.widget

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView

import com.afollestad.materialdialogs.MaterialDialog
import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.model.WidgetModel
import com.ralnovel.activities.c2pp3d.ui.customView.TopCitiesTextView
import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyActivity
import com.ralnovel.activities.databinding.WidgetStateCityBinding
import com.ralnovel.activities.managers.StateCityDetailsManager
import com.ralnovel.activities.utils.DialogUtils
import com.ralnovel.activities.utils.Utilities

class StateCityWidget(
    context: Context?,
    value: String?,
    widgetModel: WidgetModel?,
    listener: BaseWidget.ControllerListener
) :
    BaseWidget(context, value, widgetModel, listener), View.OnClickListener {
    /**
     * Every assignment re-runs updateUI, so the lateinit views, and onCitySelected when setting
     * true, must already be initialised.
     */
    var isEditable: Boolean = false
        set(value) {
            field = value
            updateUI()
        }
    /**
     * States that match the selected city; the state dialog is built from this list, so its
     * indexes line up.
     */
    var stateList = ArrayList<String>()
    lateinit var binding: WidgetStateCityBinding

    lateinit var etState: EditText
    lateinit var etCity: EditText
    lateinit var ivEditIcon: ImageView
    lateinit var topCityTextView: TopCitiesTextView
    /**
     * Assigned in setListener; called on top city clicks and by updateUI when editing is switched
     * on.
     */
    lateinit var onCitySelected: (String) -> Unit

    private val stateDialogCallback: MaterialDialog.ListCallbackSingleChoice = object :
        MaterialDialog.ListCallbackSingleChoice {
        override fun onSelection(
            dialog: MaterialDialog,
            itemView: View?,
            which: Int,
            text: CharSequence?
        ): Boolean {
            // Only the field text changes here; no notifyDataChange is sent for a state picked
            // from the dialog.
            etState.setText(stateList[which])
            return true
        }
    }

    override fun createView(rootView: ViewGroup): View? {
        val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = WidgetStateCityBinding.inflate(inflater, null, false)
        binding.widgetModel = widgetModel
        etState = binding.etState
        etCity = binding.etCity
        ivEditIcon = binding.ivEditIcon
        topCityTextView = binding.tvTopCities

        updateUI()
        setListener()

        // The value must hold a "|": "Kerala|Kochi" splits into state "Kerala" and city "Kochi".
        if (!TextUtils.isEmpty(value)) {
            val parts = value!!.split("|")
            setStateCityValue(parts[0], parts[1])
        }

        return binding.root
    }

    fun onStateOptionClicked() {
        // The dialog only opens once a city lookup has filled the list.
        if (stateList.isNotEmpty()) {
            DialogUtils.listDialogue(
                context!!,
                context.getString(R.string.hint_state),
                stateList.toTypedArray(),
                true,
                stateDialogCallback,
                -1
            )
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // city field
            R.id.etCity -> {
                (context as LeadJourneyActivity).openSearchCityFragment()
            }
            R.id.etState -> {
                onStateOptionClicked()
            }
            // edit icon
            R.id.ivEditIcon -> {
                // Going through the setter makes the fields switch mode at once.
                isEditable = !isEditable
            }
        }
    }

    fun setListener() {
        ivEditIcon.setOnClickListener(this)
        etState.setOnClickListener(this)
        etCity.setOnClickListener(this)
        onCitySelected = lambda@{ selectedCityName ->
            etCity.setText(selectedCityName)

            // The lookup result replaces the list; a null or non-ArrayList result leaves it empty.
            stateList =
                (StateCityDetailsManager.getCorrespondingState(context!!, selectedCityName) as? ArrayList<String>) ?: ArrayList()
            // With no matching states, the city text is shown but neither the state field nor the
            // reported value changes.
            if (stateList.isEmpty()) return@lambda

            etState.setText(stateList[0])
            // With a single state there is nothing to choose, so taps on the state field are
            // ignored; with several, taps open the dialog.
            val selectStateListener = if (stateList.size == 1) {
                null
            } else {
                this@StateCityWidget
            }
            etState.setOnClickListener(selectStateListener)

            // For example, city "Pune" with states ["Maharashtra"] reports "Maharashtra|Pune".
            notifyDataChange("${stateList[0]}|$selectedCityName")
        }

        topCityTextView.setCityClickListener(object : TopCitiesTextView.OnCityClickListener {
            override fun onCityClicked(city: String?) {
                onCitySelected(city!!)
            }
        })
    }

    fun setStateCityValue(state: String, city: String) {
        etCity.setText(city)
        etState.setText(state)
        notifyDataChange("$state|$city")
    }

    fun updateUI() {
        if (isEditable) {
            // The background property setter needs API 16, so older versions use the deprecated
            // method.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                etState.setBackgroundDrawable(EditText(context).background)
                etCity.setBackgroundDrawable(EditText(context).background)
            } else {
                // The background of a new EditText brings back the default input look.
                etState.background = EditText(context).background
                etCity.background = EditText(context).background
            }
            etState.setOnClickListener(this@StateCityWidget)
            etCity.setOnClickListener(this@StateCityWidget)
            etState.isEnabled = true
            // Re-runs the lookup for the current city text, so stateList and the state field match
            // it.
            onCitySelected(etCity.text.toString())
            topCityTextView.visibility = View.VISIBLE
        } else {
            etState.setBackgroundColor(
                Utilities.getColor(
                    context!!,
                    R.color.transparent
                )
            )
            etCity.setBackgroundColor(Utilities.getColor(context!!, R.color.transparent))
            // Clearing the listeners makes the read-only fields ignore taps.
            etState.setOnClickListener(null)
            etCity.setOnClickListener(null)
            topCityTextView.visibility = View.GONE
        }
    }
}
