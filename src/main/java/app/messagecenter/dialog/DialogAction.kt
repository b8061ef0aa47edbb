/*
 * One-shot actions the fragment carries out: redirect with the given data, or dismiss the dialog.
 */
package app.messagecenter.dialog

import app.messagecenter.RedirectData

sealed class DialogAction {
    data class Navigate(val redirectData: RedirectData) : DialogAction()
    data object DismissDialog : DialogAction()
}
