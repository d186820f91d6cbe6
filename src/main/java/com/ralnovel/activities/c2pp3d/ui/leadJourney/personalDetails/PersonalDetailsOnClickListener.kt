/*
 * A singleton View.OnClickListener, so one instance serves every view it is set on.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.personalDetails

import android.view.View

internal object PersonalDetailsOnClickListener : View.OnClickListener
{
    override fun onClick(v: View?)
    {

    }
}
