package app.ui.base

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner

/**
 * A screen as its presenters and UI components see it (implemented by app.fragment.BaseFragment):
 * the state it keeps across recreation, its context and the lifecycle of its view.
 */
interface BaseView {
    /** The screen's state bundle, saved and restored with the screen. */
    fun getScreenState(): Bundle

    fun getViewContext(): Context

    /** The lifecycle of the screen's current view; only while the view exists. */
    fun requireViewLifecycle(): LifecycleOwner

    /** The lifecycle that observers of the screen bind to: the view's, unless a host has another. */
    fun lifecycleOwner(): LifecycleOwner = requireViewLifecycle()
}
