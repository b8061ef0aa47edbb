/*
 * Base for scan fragments: subclasses give a tag and an error handler, and callers set retry, skip
 * and confirm lambdas, which do nothing by default.
 */
package app.scan.ui

import androidx.fragment.app.Fragment

abstract class ScanFragment : Fragment(), WindowUiConfigProvider {

    abstract fun getFragmentTag(): String

    open fun isCancelable(): Boolean = false

    abstract fun <E> onError(error: E)

    var onRetryAction: () -> Unit = {}
    var onSkipAction: () -> Unit = {}
    var onConfirmAction: () -> Unit = {}
}
