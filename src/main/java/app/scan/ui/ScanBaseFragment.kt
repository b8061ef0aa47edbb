/*
 * Base fragment for scan screens that turns the system back press into a cancellation. Pressing
 * back pops the back stack and posts a fragment result, so the screen closes and the listener is
 * told in one step. Subclasses supply a title and may override cancelWithResult to change that.
 */
package app.scan.ui

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult

abstract class ScanBaseFragment : Fragment(), WindowUiConfigProvider {

    abstract fun getScreenTitle(): String

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is bound to the view lifecycle, so it is removed when the view is destroyed
        // and registered again on each onViewCreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            cancelWithResult()
        }
    }

    // Pops this screen and reports the cancellation to the listener of "key.cancel.request".
    open fun cancelWithResult() {
        requireActivity().supportFragmentManager.popBackStack()
        // The bundle always carries false under "key.cancel.result", so a listener can read the
        // cancel outcome.
        setFragmentResult("key.cancel.request", bundleOf("key.cancel.result" to false))
    }

    companion object
}
