/*
 * View model for the bulletin screen that adds nothing to BaseViewModel.
 */
package com.ralnovel.activities.c2pp3d.ui.benefitsDialogActivity.bulletinNews

import com.ralnovel.activities.c2pp3d.ui.base.BaseViewModel

class BulletinNewsViewModel : BaseViewModel() {
}
