/*
 * Hosts a web page in a fragment whose members are injected from the activity's Hilt entry point
 * on attach and whose view models come from the injected factory. When the view is bound, the web
 * view is shown and each request the view model prepares is loaded into it. On a first start the
 * subclass loads its content; otherwise the web view's saved state is restored. The page's own
 * requests go to the view model through the web-host callbacks, while booking, URL and dismissal
 * requests go to the subclass's abstract methods.
 */
package com.ixlelia.lhgroupapp.booking.norrino

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.fragment.BaseFragment
import com.ixlelia.lhgroupapp.navigation.booking.WebDradeMex
import com.ixlelia.lhgroupapp.ui.view.infoOverlay.OverlayInfoLayout
import com.ixlelia.lhgroupapp.webview.databinding.ContentOverlayBinding
import dagger.hilt.EntryPoints
import http.HttpRequest
import norrino.NorriNoFragmentInjector
import norrino.NorriNoView
import norrino.NorriNoWebHost
import norrino.NorriNoWebViewPresenter

/**
 * Base of NorriNoWebViewFragment (Hilt style): its members come from the activity component
 * (NorriNoFragmentInjector) on attach, its view models from the activity's (Hilt) factory. It shows
 * the web view, loads the requests the page's view model prepares and then the page's content.
 */
abstract class NorriNoHiltBase : BaseFragment(), NorriNoView, NorriNoWebHost {

    val navigator get() = (requireActivity() as BaseActivity).navigator

    /**
     * View models read through the default factory come from viewModelFactory instead of the
     * fragment's own default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() = viewModelFactory

    override val overlayInfoLayout: OverlayInfoLayout get() = getOverlayError()

    /**
     * The page host counts as ready only while the fragment is resumed.
     */
    override val isReady: Boolean get() = isResumed

    abstract fun getContentOverlayBinding(): ContentOverlayBinding

    protected abstract fun getWebViewUiComponent(): NorriNoWebViewPresenter

    abstract fun getOverlayError(): OverlayInfoLayout

    abstract fun navigateToWebBooking(webDradeMex: WebDradeMex)

    abstract fun openAllFlights()

    abstract fun navigateUp(): Boolean

    abstract fun loadContent()

    abstract fun onPageFinished(url: String)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast means only NorriNoWebViewFragment can attach; any other subclass fails here
        // with a ClassCastException.
        EntryPoints.get(requireActivity(), NorriNoFragmentInjector::class.java).inject(this as NorriNoWebViewFragment)
    }

    override fun onBoundView(savedInstanceState: Bundle?) {
        getWebViewUiComponent().showWebView()
        viewModel.httpRequestResults.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { getWebViewUiComponent().loadHttpRequest(it) }
        }
        // With a saved state the web view's own state is restored, so loadContent runs only on a
        // first start.
        if (savedInstanceState == null) loadContent() else getWebViewUiComponent().restoreState(savedInstanceState)
    }

    /**
     * The prepared request comes back through httpRequestResults, which is observed in
     * onBoundView.
     */
    override fun loadRequest(request: HttpRequest) = viewModel.prepareHttpRequest(request)

    override fun openBooking2(webDradeMex: WebDradeMex) = navigateToWebBooking(webDradeMex)

    override fun showUrl(url: String) = onPageFinished(url)

    /**
     * The Boolean from navigateUp is dropped so that dismiss returns Unit; popBackStack takes the
     * same path.
     */
    override fun dismiss() {
        navigateUp()
    }

    override fun popBackStack() = dismiss()
}
