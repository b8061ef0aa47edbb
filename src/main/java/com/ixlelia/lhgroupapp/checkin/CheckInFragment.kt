/*
 * Shows the web check-in page inside a fragment whose members come from the activity's Hilt entry
 * point on attach. On binding, the page component and the web view component are attached to this
 * fragment, and the page component decides URL overrides. Each request the view model prepares is
 * then loaded into the web view. A first start picks the check-in source from the navigation
 * arguments; otherwise the web view's state is restored. Web view callbacks (page start and
 * finish, session id, messages, file chooser, camera permission, document scan) are forwarded to
 * the page component or the view model, which holds the pending file callback and permission
 * request.
 */
package com.ixlelia.lhgroupapp.checkin

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.base.BaseActivity
import app.checkin.once.OnceCheckInListener
import app.checkin5.CheckInFragmentArgs
import app.checkin5.CheckInFragmentInjector
import app.checkin5.CheckInViewModel
import app.checkin5.SessionContextScript
import app.checkin5.WebPageUiComponent
import app.checkin5.WebPageView
import app.checkin5.WebViewHost
import app.checkin5.WebViewUiComponent
import app.fragment.BaseFragment
import app.navigation6.NavDestination
import app.viewbinding.viewBinding
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.ui.view.infoOverlay.OverlayInfoLayout
import com.ixlelia.lhgroupapp.webview.R
import com.ixlelia.lhgroupapp.webview.databinding.ContentOverlayBinding
import com.ixlelia.lhgroupapp.webview.databinding.FragmentSubpageBinding
import dagger.hilt.EntryPoints
import http.HttpRequest
import idscan.IdScanner
import idscan.ScanResult
import kotlinx.coroutines.launch
import tracking.TrackingManager

/**
 * The web check-in page: the check-in URL of a stored booking's flight (boundId, flightId), of a
 * booking code and name, or a given URL, loaded in the check-in web view kit. Its fields come from
 * the activity component (CheckInFragmentInjector) on attach.
 */
class CheckInFragment : BaseFragment(), WebPageView, WebViewHost, OnceCheckInListener {

    /**
     * These lateinit fields are set by CheckInFragmentInjector in onAttach; reading one before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var uiComponent: WebPageUiComponent
    lateinit var checkInWebViewClientUiComponent: WebViewUiComponent
    lateinit var javascriptSessionIdRetrievalCodeProvider: SessionContextScript
    lateinit var trackingManager: TrackingManager
    lateinit var idScanner: IdScanner

    private val args by navArgs<CheckInFragmentArgs>()
    private val subpage by viewBinding(FragmentSubpageBinding::bind)
    /**
     * Both launchers are registered as the fragment is constructed, which the Activity Result API
     * requires before the fragment starts; their results go to the web view component.
     */
    private val fileChooser = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        checkInWebViewClientUiComponent.onActivityResult(it)
    }
    private val permissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        checkInWebViewClientUiComponent.onPermissionsResult(it)
    }

    override val layoutId = R.layout.fragment_subpage
    /**
     * The view model is built with viewModelFactory rather than the fragment's default factory.
     */
    override val viewModel: CheckInViewModel by viewModels { viewModelFactory }
    override val componentBinding: FragmentSubpageBinding get() = subpage
    /**
     * sessionState and the error overlay both come from this web view binding nested in the
     * subpage layout.
     */
    override val binding: ContentOverlayBinding get() = subpage.componentWebView
    override val sessionState: ContentOverlayBinding get() = binding
    override val overlayInfoLayout: OverlayInfoLayout get() = binding.componentOverlayError
    override val toolbarTitle: TitleId get() = args.titleId
    override val onceCheckInListener: OnceCheckInListener get() = this

    private val navigator get() = (requireActivity() as BaseActivity).navigator

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills the lateinit fields above from the activity's entry point.
        EntryPoints.get(requireActivity(), CheckInFragmentInjector::class.java).injectFragment(this)
    }

    override fun onBoundView(savedInstanceState: Bundle?) {
        // The components are attached and the web view is shown before the URL handler, the
        // request observer and the first load are set up.
        uiComponent.attach(this)
        checkInWebViewClientUiComponent.attach(this)
        checkInWebViewClientUiComponent.showWebView()
        // URL overrides from the web view are decided by the page component's shouldOverrideUri.
        checkInWebViewClientUiComponent.setUrlHandler(uiComponent::shouldOverrideUri)
        viewModel.httpRequestResults.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { checkInWebViewClientUiComponent.loadHttpRequest(it) }
        }
        // A first start loads the check-in source from the arguments; with a saved state the web
        // view's own state is restored, so no new request is made.
        if (savedInstanceState == null) loadUrl() else checkInWebViewClientUiComponent.restoreState(savedInstanceState)
    }

    /** The check-in URL: of the stored flight, of the booking code and name, or the one given. */
    override fun loadUrl() {
        // For example, when boundId and flightId are both set, that stored flight loads even if
        // pnr is also set. With only pnr set, missing names are passed as empty strings. Otherwise
        // url is submitted, or urlWithoutData if url is null; with neither, nothing loads.
        with(args) {
            when {
                boundId != null && flightId != null -> viewModel.loadCheckInForBound(boundId!!, flightId!!)
                pnr != null -> viewModel.searchCheckInByPnr(pnr!!, firstName.orEmpty(), lastName.orEmpty())
                else -> (url ?: urlWithoutData)?.let(viewModel::submitCheckInUrl)
            }
        }
    }

    override fun handleHttpRequest(httpRequest: HttpRequest) = viewModel.prepareHttpRequest(httpRequest)

    /** A page has loaded: the loading overlay goes and the page's check-in session id is read. */
    override fun reloadPage() {
        // The loading overlay is hidden first, then the session script runs in the page and its
        // result is passed to onSessionReceived.
        viewModel.loadingOverlayVisibility.value = false
        checkInWebViewClientUiComponent.evaluateJavascript(
            javascriptSessionIdRetrievalCodeProvider.getSessionContextScript(), ::onSessionReceived)
    }

    /**
     * Both page-start callbacks report only the URL to the page component.
     */
    override fun onPageLoaded(url: String) = uiComponent.onPageStarted(url)

    override fun onPageNavigation(view: WebView, url: String) = uiComponent.onPageStarted(url)

    override fun onPageFinishedView(view: WebView?, url: String?) {
        // A null URL is not reported.
        url?.let(uiComponent::onPageFinished)
    }

    override fun shouldOverrideUrl(url: String?) = uiComponent.shouldOverrideUrl(url)

    override fun onSessionReceived(sessionId: String) = uiComponent.onSessionReceived(sessionId)

    override fun showErrorMessage(message: String) = uiComponent.onMessageReceived(message)

    override fun openUrl(url: String) = openExternalLink(url)

    /**
     * openUrl and openExternalLink both send the URL out of the app through the activity's
     * navigator.
     */
    override fun openExternalLink(url: String) = navigator.navigateTo(NavDestination.NavigateExternally(url))

    /**
     * Cancelling the process and any change in profile authentication both leave through
     * popBackStack.
     */
    override fun onProcessCancelled() = popBackStack()

    override fun onProfileAuthenticationChanged(isProfileAuthenticated: Boolean) = popBackStack()

    override fun popBackStack() {
        navigator.canNavigateBack()
    }

    /**
     * The page's JavaScript bridges are added to and removed from the web view component by name.
     */
    override fun addJavascriptInterface(bridge: Any, interfaceName: String) =
        checkInWebViewClientUiComponent.addJavascriptInterface(bridge, interfaceName)

    override fun removeJavascriptInterface(interfaceName: String) =
        checkInWebViewClientUiComponent.removeJavascriptInterface(interfaceName)

    /**
     * The page asks for an ID document scan: the scanner SDK starts, then the camera permission
     * and the scanner; its result goes back to the page. A scanner that cannot start answers Cancelled.
     */
    override fun startDocumentScan(sessionId: String) {
        // The scan runs in the fragment's lifecycle scope, so it is cancelled when the fragment is
        // destroyed. Initialization comes first. On success the scanner is bound to the activity,
        // and its result goes to the view model with the page's session id. On failure the view
        // model gets ScanResult.Cancelled for the same session.
        lifecycleScope.launch {
            idScanner.initialize()
                .onSuccess {
                    idScanner.bindToActivity(requireActivity())
                    idScanner.scan(requireContext()) { viewModel.onScanResult(it, sessionId) }
                }
                .onFailure { viewModel.onScanResult(ScanResult.Cancelled, sessionId) }
        }
    }

    /**
     * A finished check-in flow restarts check-in, a capabilities request fetches them, and closing
     * cancels the process in the view model.
     */
    override fun onFlowEnd() = viewModel.restartCheckIn()

    override fun onCapabilitiesRequested() = viewModel.fetchCapabilities()

    override fun onClose() = viewModel.onCancelProcess()

    override fun setFilePathCallback(callback: ValueCallback<Array<Uri>>?) {
        // The page's file callback is kept in the view model; getFilePathCallback reads it back.
        viewModel.fileChooserCallback = callback
    }

    override fun getFilePathCallback() = viewModel.fileChooserCallback

    /**
     * Intents from the web view component start through the fileChooser launcher, whose result
     * returns to that component.
     */
    override fun launchIntent(intent: Intent) = fileChooser.launch(intent)

    override fun onPermissionRequest(permissionRequest: PermissionRequest) {
        // The page's request is held in the view model while the camera permission is asked;
        // grantPermission and denyPermission below answer it and then clear it.
        viewModel.permissionRequest = permissionRequest
        permissions.launch(arrayOf(Manifest.permission.CAMERA))
    }

    override fun grantPermission() {
        // Only video capture is granted. Clearing the request afterwards answers it at most once,
        // and with no pending request nothing happens.
        viewModel.permissionRequest?.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
        viewModel.permissionRequest = null
    }

    override fun denyPermission() {
        // A pending request is denied and cleared; with none pending, nothing happens.
        viewModel.permissionRequest?.deny()
        viewModel.permissionRequest = null
    }

    override fun onDestroyView() {
        // The web view component is detached before the view is destroyed.
        checkInWebViewClientUiComponent.onDetach()
        super.onDestroyView()
    }
}
