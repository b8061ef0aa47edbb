/*
 * Declares the sub page's marker interface and gives short property names to getter calls on
 * events, screens and the sub page binding.
 */
package app.webauth

import androidx.lifecycle.LifecycleOwner
import app.events.PublishEvent
import app.ui.base.BaseView
import com.ixlelia.lhgroupapp.webview.databinding.ContentOverlayBinding
import com.ixlelia.lhgroupapp.webview.databinding.FragmentSubpageBinding

/** The sub page screen as the OneId authorization component sees it. */
interface OneIdAuthorizationUrlUi

val <T> PublishEvent<T>.contentIfNotHandled: T? get() = getContentIfNotHandled()

val BaseView.lifecycleOwner: LifecycleOwner get() = lifecycleOwner()

/**
 * The overlay name reads the binding's web view component.
 */
val FragmentSubpageBinding.contentOverlay: ContentOverlayBinding get() = componentWebView
