package com.ralnovel.activities.c2pp3d.ui.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.ralnovel.activities.c2pp3d.model.WidgetModel
import com.ralnovel.activities.utils.Logger

/**
 *  Abstract class for all the Widgets.
 *  Methods for generating Widget View and set/get value
 */

abstract class BaseWidget(
    val context: Context?,
    var value: String?,
    var widgetModel: WidgetModel?,
    val listener: ControllerListener? = null
) {
    protected var view: View? = null
    protected var isVisible: Boolean? = null
    protected var isValid: Boolean? = null

    /**
     * Method to create the widget view
     */
    protected abstract fun createView(rootView: ViewGroup): View?

    /**
     * Return the widget view, creating it on first use
     * rootView has the ViewGroup which will be the parentView of the widget Layout
     */
    fun getView(rootView: ViewGroup): View? {
        // The view is built once and then cached, so later calls ignore rootView. A null result is
        // retried on the next call.
        if (this.view == null) {
            this.view = createView(rootView)
        }
        return this.view
    }

    /**
     * Return if view has been created or not
     */
    fun isViewCreated(): Boolean? = this.view != null

    /**
     * Listener for communication between widgets and controller
     * Provides callback for value change
     */
    interface ControllerListener {
        // triggered when any value change happen in the widget
        fun onControlValueChanged(newValue: String, inputType: String?)
    }

    /**
     * Notify listener on data change in the widget's controller
     */
    protected fun notifyDataChange(value: String) {
        Logger.i("BaeseWidget", "notifyDataChange: $value")
        // The value is stored before the callback runs, so the listener reads the new value. A
        // null listener or widgetModel throws.
        this.value = value
        listener!!.onControlValueChanged(value,widgetModel!!.inputType)
    }
}
