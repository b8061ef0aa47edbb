/*
 * Binds the check-in web page screen to its host. `onAttached` hands this component to the
 * presenter. `attach(host)` stores the host, stretches and shows the loading overlay, binds the
 * toolbar and subscribes to the host's view model. View model LiveData then drive overlay
 * visibility, completion, authentication and URL opening through the presenter. Page callbacks
 * (start, finish, session id, messages, URI overrides) are forwarded to the same presenter. Every
 * observer is registered with the host's lifecycle owner, so delivery follows that owner's
 * lifecycle.
 */
package app.checkin5

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import app.events.PublishEvent
import logging.Logger2
import app.navigation4.WebViewTitleProvider
import app.toolbar2.ToolbarBinder
import app.toolbar2.ToolbarConfiguration
import app.ui.extension.showIf
import app.ui.lifecycle.UiComponent
import com.ixlelia.lhgroupapp.ui.view.infoOverlay.OverlayInfoLayout

/**
 * The presenter and this component refer to each other once `onAttached` has run.
 */
class WebPageUiComponent(
    protected open val uiController: WebPagePresenter,
    private val toolbarConfigurator: ToolbarBinder,
    private val webViewTitleProvider: WebViewTitleProvider
) : UiComponent<WebPageView>() {

    override fun onAttached() {
        uiController.attach(this)
    }

    fun attach(
        host: WebPageView
    ) {
        // The host is stored first because the three setup steps below all read it.
        super.attachHost(host)
        // Sets the loading flag to true before its observer exists; the observer registered later
        // receives that current value once the lifecycle owner is active, so the overlay starts
        // visible.
        expandWebView()
        setupToolbar()
        observeViewModel()
    }

    private fun setupToolbar() {
        val binding = host.componentBinding.componentToolbar
        // The toolbar title comes from the host's `TitleId`, mapped to text by the title provider.
        val title = webViewTitleProvider.getTitleForWebViewType(host.toolbarTitle)
        // The back button calls `onCancelProcess` on the host's view model through
        // `CancelProcessAdapter`.
        toolbarConfigurator.bindDefaultToolbar(binding, ToolbarConfiguration(
            hasBackButton = true,
            hasFeedbackButton = true,
            title = title,
            backButtonAction = CancelProcessAdapter(host.viewModel)
        ))
    }

    // Shows the loading overlay stretched over the whole component.
    private fun expandWebView() {
        host.viewModel.loadingOverlayVisibility.value = true
        host.componentBinding.componentWebView.loadingOverlayLayout.let {
            val layoutParams = it.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // The edited params object is assigned back so the view applies the new size and lays
            // itself out again.
            it.layoutParams = layoutParams
        }
    }

    private fun observeViewModel() {
        with(host.viewModel) {
            // Inside this nested `with`, `this` is the lifecycle owner, which each `observe` call
            // below uses as its owner.
            with(host.lifecycleOwner) {
                loadingOverlayVisibility.observe(this,
                    LoadingOverlayVisibility(host.componentBinding.componentWebView.loadingOverlayLayout))
                errorOverlayVisibility.observe(this,
                    ErrorOverlayVisibility(host.componentBinding.componentWebView.componentOverlayError))
                checkInCompleted.observe(this) {
                    // A completed check-in is handled like a cancellation: the presenter forwards
                    // to `host.onProcessCancelled`, and the emitted value is ignored.
                    uiController.onProcessCancelled()
                }
                authState.observe(this) {
                    // The authentication flag is read with `peekContent`, unlike the URL observer
                    // below, which uses `contentIfNotHandled`.
                    uiController.setProfileAuthenticated(it.peekContent())
                }

                // Each URL event is opened in the host through the presenter by `UrlOpenObserver`.
                checkInUrl.observe(this, UrlOpenObserver(uiController))
            }
        }
    }

    fun shouldOverrideUrl(url: String?): Boolean {
       return uiController.shouldOverrideUrl(url)
    }

    fun shouldOverrideUri(uri: Uri): Boolean {
        // The presenter's result is passed straight back to the web view caller.
        return uiController.handleUri(uri)
    }

    fun onPageFinished(url: String) {
        Logger2.debug("Page finished: $url")
        uiController.onPageFinishedUi(url)
    }

    fun onPageStarted(url: String) {
        Logger2.debug("Page started: $url")
        uiController.onPageStarted(url)
    }

    fun onSessionReceived(sessionId: String) {
        uiController.onSessionId(sessionId)
    }

    fun onMessageReceived(message: String) {
        uiController.onMessage(message)
    }

    /**
     * Each nested class implements a function type, so an instance can be passed wherever a lambda
     * of that shape is expected, such as a toolbar action or a LiveData observer.
     */
    private class CancelProcessAdapter(
        private val receiver: CheckInViewModel
    ) : () -> Unit {
        override operator fun invoke() = receiver.onCancelProcess()
    }

    private class LoadingOverlayVisibility(private val view: View) :(Boolean?) -> Unit {
        override operator fun invoke(p1: Boolean?) = view.showIf(p1)
    }

    private class ErrorOverlayVisibility(private val view: OverlayInfoLayout) :(Boolean?) -> Unit {
        override operator fun invoke(p1: Boolean?) = view.showIf(p1)
    }

    private class UrlOpenObserver(private val presenter: WebPagePresenter) : (PublishEvent<String>?) -> Unit {
        override operator fun invoke(urlEvent: PublishEvent<String>?) {
            // Nothing is opened when the event is null or `contentIfNotHandled` yields null.
            urlEvent?.contentIfNotHandled?.let { presenter.openUrl(it) }
        }
    }
}
