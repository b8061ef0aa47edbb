/*
 * Base fragment whose confirm and cancel hooks run replaceable lambdas that do nothing by default,
 * unless a subclass overrides onConfirm or onCancel.
 */
package app.scan.ui

import androidx.fragment.app.Fragment

abstract class CallbackFragment : Fragment(), WindowUiConfigProvider {

    var onConfirmAction: () -> Unit = {}
    var onCancelAction: () -> Unit = {}

    abstract fun getScreenName(): String

    open fun onConfirm() {
        onConfirmAction()
    }

    open fun onCancel() {
        onCancelAction()
    }
}
