/*
 * Shows a web page loaded from the URL in the fragment's navigation arguments. When the view is
 * bound, it sets up a toolbar with a back button, registers itself with the injected presenter and
 * records a launch event, then hands control to the base class. The binding's teardown block
 * detaches the presenter again. The overridden properties give the base class the web view, its
 * error overlay and the presenter.
 */
package com.ixlelia.lhgroupapp.midavia

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import arguments.DarksiteViewModel
import com.ixlelia.lhgroupapp.ui.view.infoOverlay.OverlayInfoLayout
import databinding.ContentOverlayBinding
import databinding.FragmentSubpageBinding
import javax.inject.Inject
import app.navigation4.HttpRequestViewModel
import app.navigation4.UiComponent
import navigation.WebViewLayout
import app.navigation4.WebViewPresenter
import app.toolbar2.ToolbarBinder
import app.toolbar2.ToolbarConfiguration
import app.tracking8.TrackingStarter
import viewbinding.viewBinding

class MidaviaFragment : BaseWebFragment() {

    /**
     * The trailing block runs at binding teardown and calls onDetach on the presenter through
     * uiComponent.
     */
    private val binding by viewBinding(FragmentSubpageBinding::bind) {
        with(uiComponent) {
            // Guess: the web view component's teardown with the view (WebView2Presenter has no retry).
            onDetach()
        }
    }

    @Inject
    lateinit var webViewClientUiComponent: WebViewPresenter

    @Inject
    lateinit var toolbarConfigurator: ToolbarBinder

    @Inject
    lateinit var trackingManager: TrackingStarter

    /**
     * The URL comes from the arguments of the route that opened this fragment.
     */
    private val viewModel: DarksiteViewModel by navArgs()

    override val layoutId = WebViewLayout.layoutId

    override val requestViewModel: HttpRequestViewModel by viewModels()

    override val webView: ContentOverlayBinding
        get() = binding.componentWebView

    override val uiComponent: UiComponent
        get() = webViewClientUiComponent

    /**
     * The overlay is read through binding on each access, so a bound view is needed.
     */
    override val overlayInfoLayout: OverlayInfoLayout
        get() = webView.componentOverlayError

    override fun onBoundView(savedInstanceState: Bundle?) {
        configureToolbar()

        // The fragment registers itself as the presenter's event target.
        webViewClientUiComponent.attach(this)

        trackingManager.trackLaunch()

        // The base call comes last, so the toolbar, presenter link and tracking are set up before
        // the base class continues.
        super.onBoundView(savedInstanceState)
    }

    override fun onLoadData() {
        // The URL is passed on without any check.
        loadUrl(viewModel.url)
    }

    private fun configureToolbar() {
        val config = ToolbarConfiguration(
            hasBackButton = true,
        )
        toolbarConfigurator.bindDefaultToolbar(binding.componentToolbar, config)
    }
}
