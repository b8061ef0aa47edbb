package com.ixlelia.lhgroupapp.midavia

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.fragment.BaseFragment
import app.navigation4.HttpRequestViewModel
import app.navigation4.UiComponent
import app.navigation4.WebView2Presenter
import app.navigation4.WebViewEvents
import com.ixlelia.lhgroupapp.ui.view.infoOverlay.OverlayInfoLayout
import com.ixlelia.lhgroupapp.webview.databinding.ContentOverlayBinding
import dagger.hilt.EntryPoints
import di.FragmentInjector
import http.HttpRequest

/**
 * Base of the midavia page (Hilt style): its members come from the app component on attach, its
 * view model from the activity's factory. A new page loads its data ([onLoadData], [loadUrl]); the
 * web view component loads the prepared request.
 */
abstract class BaseWebFragment : BaseFragment() {

    abstract val requestViewModel: HttpRequestViewModel

    abstract val webView: ContentOverlayBinding

    abstract val uiComponent: UiComponent

    abstract val overlayInfoLayout: OverlayInfoLayout

    abstract fun onLoadData()

    fun loadUrl(url: String) = requestViewModel.prepareHttpRequest(HttpRequest.Get(url))

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() = viewModelFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EntryPoints.get(context.applicationContext, FragmentInjector::class.java).inject(this)
    }

    override fun onBoundView(savedInstanceState: Bundle?) {
        requestViewModel.httpRequestResults.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let(uiComponent::loadHttpRequest)
        }
        uiComponent.showWebView()
        if (savedInstanceState == null) onLoadData() else uiComponent.restoreState(savedInstanceState)
    }
}

/** Attaches the midavia page to the web view component, which reads the page's web view component. */
fun WebView2Presenter.attach(host: BaseWebFragment) = attach(object : WebViewEvents {
    override val binding get() = host.webView
    override val viewModel get() = host.requestViewModel
    override val overlayInfoLayout get() = host.overlayInfoLayout
    override fun popBackStack() {
        (host.requireActivity() as BaseActivity).navigator.canNavigateBack()
    }
    override fun getScreenState(): Bundle = host.getScreenState()
    override fun getViewContext(): Context = host.getViewContext()
    override fun requireViewLifecycle() = host.requireViewLifecycle()
})
