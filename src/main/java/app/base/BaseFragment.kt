package app.base

import android.os.Bundle

/**
 * [app.fragment.BaseFragment] for screens that keep view state of their own (an app bar's
 * collapse state) in the screen state bundle: [stateBundle] is that bundle, and [onSaveState] runs
 * when the fragment saves its state, before the bundle is written out.
 */
abstract class BaseFragment : app.fragment.BaseFragment() {

    /** The screen state bundle, saved and restored with the fragment. */
    protected val stateBundle: Bundle
        get() = getSavedScreenState()

    /** Writes the screen's own view state into [stateBundle]. */
    open fun onSaveState(savedInstanceState: Bundle?) {}

    override fun onSaveInstanceState(outState: Bundle) {
        onSaveState(outState)
        super.onSaveInstanceState(outState)
    }
}
