package com.ixlelia.lhgroupapp.baggagedimensions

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
 * Base of BaggageDimensionsFragment (Hilt style): its members come from the app component on
 * attach, its view model from the activity's factory. A new page reads its URL ([readUrlArgument],
 * [setUrl]) and submits it; the web view component loads the prepared request.
 */
abstract class BaggageDimensionsFragmentBase : BaseFragment() {

    private var url: String? = null

    abstract fun webViewComponent(): ContentOverlayBinding

    abstract fun webViewClientUiComponent(): UiComponent

    abstract fun errorOverlay(): OverlayInfoLayout

    abstract fun webViewModel(): HttpRequestViewModel

    abstract fun readUrlArgument()

    fun setUrl(url: String) {
        this.url = url
    }

    fun navigator() = (requireActivity() as BaseActivity).navigator

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() = viewModelFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EntryPoints.get(context.applicationContext, FragmentInjector::class.java).inject(this)
    }

    override fun onBoundView(savedInstanceState: Bundle?) {
        webViewModel().httpRequestResults.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let(webViewClientUiComponent()::loadHttpRequest)
        }
        webViewClientUiComponent().showWebView()
        if (savedInstanceState == null) {
            readUrlArgument()
            url?.let { webViewModel().prepareHttpRequest(HttpRequest.Get(it)) }
        } else {
            webViewClientUiComponent().restoreState(savedInstanceState)
        }
    }
}

/** Attaches the dimensions page to the web view component, which reads the page's web view component. */
fun WebView2Presenter.attach(host: BaggageDimensionsFragmentBase) = attach(object : WebViewEvents {
    override val binding get() = host.webViewComponent()
    override val viewModel get() = host.webViewModel()
    override val overlayInfoLayout get() = host.errorOverlay()
    override fun popBackStack() {
        host.navigator().canNavigateBack()
    }
    override fun getScreenState(): Bundle = host.getScreenState()
    override fun getViewContext(): Context = host.getViewContext()
    override fun requireViewLifecycle() = host.requireViewLifecycle()
})
