/*
 * Empty view model that DialogActivity binds to the layout's viewModel variable.
 */
package com.ralnovel.activities.c2pp3d.ui.faqDialog

class DialogViewModel {
}
