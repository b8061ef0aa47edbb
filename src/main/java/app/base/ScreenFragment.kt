package app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.ui.base.BaseView

/**
 * A screen with one layout: inflates [layoutId], hands the created view to [onBoundView] and keeps
 * a screen-state bundle across recreation. The base of the onboarding and privacy-settings screens.
 */
abstract class ScreenFragment : androidx.fragment.app.Fragment(), BaseView {

    private var screenState = Bundle()

    abstract val layoutId: Int

    /** Called once the view exists (from onViewCreated). */
    open fun onBoundView(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getBundle(SCREEN_STATE_KEY)?.let { screenState = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBoundView(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBundle(SCREEN_STATE_KEY, screenState)
    }

    override fun getScreenState(): Bundle = screenState

    override fun getViewContext(): Context = requireContext()

    override fun requireViewLifecycle(): LifecycleOwner = viewLifecycleOwner

    private companion object {
        const val SCREEN_STATE_KEY = "screenState"
    }
}
