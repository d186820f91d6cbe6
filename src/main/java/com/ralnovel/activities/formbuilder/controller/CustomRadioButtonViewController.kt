/*
 * Shows a list of ControlDatum options as a CustomRadioButtonView and reports the chosen value
 * back to the form. Options and the enabled state are kept in fields, so they can be set before
 * the view exists; createFieldView then applies them, and setOptions redraws the view if it
 * already exists. The view calls back through InteractionListener, with this controller registered
 * as its listener. Value changes go to notifyDataChange, and some control ids also post events on
 * the default EventBus.
 */
package com.ralnovel.activities.formbuilder.controller

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import com.ralnovel.activities.formbuilder.LabelledElementController
import com.ralnovel.activities.formbuilder.listener.ControllerListener
import com.ralnovel.activities.formbuilder.models.Control
import com.ralnovel.activities.formbuilder.models.ControlDatum
import com.ralnovel.activities.models.YearlyIncomeModel
import com.ralnovel.activities.utils.NriValueChangedEvent

import de.greenrobot.event.EventBus

class CustomRadioButtonViewController(ctx : Context?,
                                      control: Control?,
                                      listener: ControllerListener?,
                                      controllerValue: String?,
                                      applicationId: Long,
                                      formKey: String?) :LabelledElementController(ctx, control, listener, controllerValue, applicationId, formKey), CustomRadioButtonView.InteractionListener
{

    val TAG = CustomRadioButtonViewController::class.java.simpleName
    // Stays uninitialized until setOptions runs; createFieldView puts in an empty list if it is
    // still unset.
    private lateinit var controlDataList : ArrayList<ControlDatum>
    private var fieldValue: String? = null
    private lateinit var rootView: CustomRadioButtonView
    // Holds the requested enabled state while no view exists, so createFieldView can apply it
    // later.
    private var isEnabled = true

    override fun createFieldView(): View
    {
        Log.i(TAG, "createFieldView :${control.controlId!!}")
        rootView = CustomRadioButtonView(context)
        rootView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        if (!this::controlDataList.isInitialized)
        {
            controlDataList = ArrayList()
        }
        //if the options have no unselected image set, it draws the default circle radio button.
        if (controlDataList.size > 1 && controlDataList[0].unselectedImage != null)
        {
            rootView.setViewData(controlDataList, control, false)
        }
        else
        {
            rootView.setViewData(controlDataList, control, true)
        }
        rootView.setListener(listener = this)
        rootView.setEnable(isEnabled) // Pass the current enabled state of this controller
        // Runs after setViewData, so the stored controllerValue is applied to the options just
        // given to the view.
        setFeildValue(controllerValue)
        // Runs last; the control's initial-interaction flag can disable the field but keeps any
        // disabled state stored earlier.
        setEnable(isEnabled && control.isInitialInteraction)
        return rootView
    }

    override fun getOptions(): ArrayList<ControlDatum>
    {
        Log.d(TAG, "getOptions :${control.controlId!!}")
        // Before the view exists this returns a new empty list, not controlDataList.
        if (this::rootView.isInitialized)
        {
            return rootView.getOptions()
        }
        return ArrayList()
    }


    override fun notifyDataChangeValue(value: String?) {
        // The form is notified first, and only then are the EventBus events posted.
        notifyDataChange(value)
        // Income related fields refresh the yearly income data; field 12 posts an NRI value change
        if(control.controlId == 84L || control.controlId == 20030L  ||
            control.controlId == 85L || control.controlId == 20031L)
            EventBus.getDefault().post(YearlyIncomeModel(true))
        if(control.controlId == 12L)
            EventBus.getDefault().post(NriValueChangedEvent(value))
    }

    override fun setEnable(enable : Boolean)
    {
        Log.d(TAG, "setEnable :${control.controlId!!} $enable")
        // Stored even when there is no view yet, so the state is not lost.
        isEnabled = enable
        if (this::rootView.isInitialized)
        {
            rootView.setEnable(enable)
        }
    }

    override fun setFeildValue(value: String?)
    {
        Log.d(TAG, "setFieldValue :${control.controlId!!} $value")
        // With no view yet the value is dropped here; createFieldView applies controllerValue
        // again later.
        if (this::rootView.isInitialized)
        {
            rootView.setFieldValue(value)
        }
    }

    override fun setFieldLabel(label: String?)
    {
        Log.d(TAG, "setFieldLabel :${control.controlId!!}")
        // rootView is not checked here, so this must only be called after createFieldView, or the
        // lateinit access throws.
        rootView.setFieldLabel(label)
    }

    override fun setOptions(options: ArrayList<ControlDatum>?)
    {
        Log.d(TAG, "setOptions :${control.controlId!!}")
        // A new list copies the options, so later changes to the caller's list do not reach it;
        // null leaves it empty.
        controlDataList = ArrayList()
        if (options != null)
        {
            controlDataList.addAll(options)
        }
        if (this::rootView.isInitialized)
        {
            if (controlDataList.size > 1 && controlDataList[0].unselectedImage != null)
            {
                rootView.setViewData(controlDataList, control, false)
            }
            else
            {
                rootView.setViewData(controlDataList, control, true)
            }
        }
        // After the options are replaced, the stored controllerValue is applied again.
        if (isViewCreated() && controllerValue != null)
        {
            setFeildValue(controllerValue)
        }
    }




}
