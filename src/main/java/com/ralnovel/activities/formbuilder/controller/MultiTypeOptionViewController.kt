/*
 * Wraps a MultiTypeOptionView as a form-builder labelled field controller. It keeps the option
 * list and the enabled flag itself, so calls made before createFieldView are not lost and are
 * applied once the view is built. The view reports user changes back through InteractionListener.
 * notifyDataChangeValue passes each change to the base controller, and for four control ids it
 * also posts a YearlyIncomeModel event. setOptions may be called before or after the view exists.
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
import de.greenrobot.event.EventBus

class MultiTypeOptionViewController(
    ctx: Context?,
    control: Control?,
    listener: ControllerListener?,
    value: String?,
    applicationId: Long,
    formKey: String?
) : LabelledElementController(ctx, control, listener, value, applicationId, formKey), MultiTypeOptionView.InteractionListener {

    val TAG = MultiTypeOptionViewController::class.java.simpleName

    /**
     * Holds the options between setOptions and view creation. It stays uninitialised until
     * setOptions or createFieldView first assigns it.
     */
    private lateinit var controlDataList: ArrayList<ControlDatum>
    /**
     * Remembers the last requested enabled state so that a view created later starts with it.
     */
    private var isEnabled = true

    private var fieldValue: String? = null
    private lateinit var rootView: MultiTypeOptionView

    @Override
    override fun createFieldView(): View {
        Log.i(TAG, "createFieldView :" + getControl().controlId!!)
        rootView = MultiTypeOptionView(getContext())
        rootView.setLayoutParams(LinearLayout.LayoutParams(-1, -2))
        // Reading an unassigned lateinit would throw, so a field whose options were never set gets
        // an empty list here.
        if (!this::controlDataList.isInitialized) {
            controlDataList = ArrayList()
        }
        rootView.setViewData(controlDataList, control)
        rootView.setListener(this)
        rootView.setEnable(isEnabled)
        setFeildValue(getControllerValue())
        // The control's initial interaction flag can disable the field but keeps any disabled
        // state stored earlier.
        setEnable(isEnabled && getControl().isInitialInteraction)
        return rootView
    }

    @Override
    override fun getOptions(): ArrayList<ControlDatum> {
        Log.d(TAG, "getOptions :" + getControl().controlId!!)
        // Before the view exists this returns a new empty list, even when setOptions has already
        // stored options.
        return if (this::rootView.isInitialized) {
            rootView.options
        } else ArrayList()
    }

    @Override
    override fun notifyDataChangeValue(value: String?) {
        notifyDataChange(value)
        // The id is null-checked here, so the change is still reported for a null id and only the
        // event is skipped.
        if (getControl().controlId != null && (getControl().controlId == 84L || getControl().controlId == 20030L || getControl().controlId == 85L || getControl().controlId == 20031L)) {
            EventBus.getDefault().post(YearlyIncomeModel(true))
        }
    }

    @Override
    override fun setEnable(enabled: Boolean) {
        Log.d(
            TAG,
            "setEnable :" + getControl().controlId!! + " " + java.lang.Boolean.toString(enabled)
        )
        isEnabled = enabled
        // Before creation only the flag is stored, and createFieldView applies it later.
        if (this::rootView.isInitialized) {
            rootView.setEnable(enabled)
        }
    }

    @Override
    override fun setFeildValue(value: String?) {
        Log.d(TAG, "setFieldValue :" + getControl().controlId!! + " " + value)
        if (this::rootView.isInitialized) {
            rootView.setFieldValue(value)
        }
    }

    @Override
    override fun setFieldLabel(label: String?) {
        Log.d(TAG, "setFieldLabel :" + getControl().controlId!!)
        rootView.setFieldLabel(label)
    }

    @Override
    override fun setOptions(options: ArrayList<ControlDatum>?) {
        Log.d(TAG, "setOptions :" + getControl().controlId!!)
        // A new list is built instead of clearing in place, so the list handed to the view earlier
        // is left as it was. Null options give an empty list.
        controlDataList = ArrayList()
        if (options != null) {
            controlDataList.addAll(options)
        }
        if (this::rootView.isInitialized) {
            rootView.setViewData(controlDataList, control)
        }
        // The stored value is applied again after the options are replaced, but only once the view
        // exists and a value is present.
        if (isViewCreated() && getControllerValue() != null) {
            setFeildValue(getControllerValue())
        }
    }
}
