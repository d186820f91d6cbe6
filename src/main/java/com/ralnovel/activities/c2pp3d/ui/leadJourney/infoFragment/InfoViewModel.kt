/*
 * View model for InfoFragment, with no state or behaviour beyond BaseViewModel.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.infoFragment

import com.ralnovel.activities.c2pp3d.ui.base.BaseViewModel

class InfoViewModel : BaseViewModel() {

}
