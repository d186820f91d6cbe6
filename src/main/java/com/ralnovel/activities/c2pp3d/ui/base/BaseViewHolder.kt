/*
 * Base for RecyclerView holders whose subclasses fill their item view from an adapter position in
 * onBind.
 */
package com.ralnovel.activities.c2pp3d.ui.base

import android.support.v7.widget.RecyclerView
import android.view.View

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun onBind(position: Int)

}
