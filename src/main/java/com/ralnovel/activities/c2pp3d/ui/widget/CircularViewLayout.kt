/*
 * A CoordinatorLayout that can only be built from code with a Context, and whose dispatchDraw
 * override leaves the body empty, so child views never render.
 */
package com.ralnovel.activities.c2pp3d.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.support.design.widget.CoordinatorLayout

class CircularViewLayout(context: Context) : CoordinatorLayout(context) {
    init {
        Path()
    }

    // Children are not drawn
    override fun dispatchDraw(canvas: Canvas?) {
    }
}
