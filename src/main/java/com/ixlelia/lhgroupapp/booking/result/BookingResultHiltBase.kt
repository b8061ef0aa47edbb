/*
 * Hosts the booking result page in a fragment whose members are injected from the activity's Hilt
 * entry point on attach, with view models from the injected factory. Binding the view shows the
 * web view and loads each request the session prepares. It also shows the close-booking dialog
 * when the session emits ColorRes.closeDialog. On a first start it calls onFinished; otherwise it
 * restores the web view's saved state. Request, cookie and back-stack callbacks are routed to the
 * session or to close().
 */
package com.ixlelia.lhgroupapp.booking.result

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.booking.flow.BookingViewModel
import app.booking.flow.CloseBookingFlowDialog
import app.fragment.BaseFragment
import app.res.ColorRes
import app.webview.booking.BookingResultInjector
import app.webview.booking.BookingWebPresenter
import com.ixlelia.lhgroupapp.webview.databinding.ContentOverlayBinding
import dagger.hilt.EntryPoints
import http.HttpRequest

/**
 * Base of BookingResultFragment (Hilt style): its members come from the activity component
 * (BookingResultInjector) on attach, its view model from the activity's (Hilt) factory. It shows
 * the web view, loads the requests the page's view model prepares and then starts the page.
 */
abstract class BookingResultHiltBase : BaseFragment() {

    fun getNavigator() = (requireActivity() as BaseActivity).navigator

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() = viewModelFactory

    abstract val session: BookingViewModel

    abstract val sessionState: ContentOverlayBinding

    /**
     * binding and viewModel are plain aliases of the abstract sessionState and session.
     */
    val binding: ContentOverlayBinding get() = sessionState

    val viewModel: BookingViewModel get() = session

    abstract fun getWebBridge(): BookingWebPresenter

    abstract fun onFinished()

    abstract fun close()

    /**
     * These open hooks do nothing unless a subclass overrides them.
     */
    open fun reloadViewModel() {}

    open fun retrieveSessionParameters() {}

    open fun loadUrl() {}

    open fun onBackPressed() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only BookingResultFragment can attach; the cast fails for any other subclass.
        EntryPoints.get(requireActivity(), BookingResultInjector::class.java).inject(this as BookingResultFragment)
    }

    override fun onBoundView(savedInstanceState: Bundle?) {
        getWebBridge().showWebView()
        session.httpRequestResults.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { getWebBridge().loadHttpRequest(it) }
        }
        session.dialogs.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.takeIf { it == ColorRes.closeDialog }?.let { CloseBookingFlowDialog().show(childFragmentManager) }
        }
        // onFinished starts the page only on a first start; a saved state is restored through
        // restoreState2 instead.
        if (savedInstanceState == null) onFinished() else getWebBridge().restoreState2(savedInstanceState)
    }

    /**
     * onHttpRequest and loadRequest both hand the request to the session, and the prepared result
     * arrives through httpRequestResults above.
     */
    fun onHttpRequest(httpRequest: HttpRequest) = session.prepareHttpRequest(httpRequest)

    fun loadRequest(request: HttpRequest) = session.prepareHttpRequest(request)

    /**
     * Refreshed cookies reload the session.
     */
    fun onCookiesRefreshed() = session.reload()

    fun popBackStack() = close()
}
