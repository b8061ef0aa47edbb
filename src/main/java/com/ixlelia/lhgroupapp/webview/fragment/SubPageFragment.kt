/*
 * A fragment that shows a sub page in a WebView and loads a localized URL from its navigation
 * arguments, as a POST when a body is given and a text request otherwise. Most work is delegated.
 * WebView events go to the SubPageWebViewClientUiComponent, URL handling goes to the
 * OneIdAuthorizationUrlFragment, and pending permission requests and file callbacks are held in a
 * view model that survives configuration changes. Both activity-result launchers are registered in
 * onAttach. The lateinit components must be assigned before onBoundView binds them.
 */
package com.ixlelia.lhgroupapp.webview.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import bridge.WebBridge
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.ui.view.infoOverlay.OverlayInfoLayout
import com.ixlelia.lhgroupapp.webview.R
import com.ixlelia.lhgroupapp.webview.databinding.ContentOverlayBinding
import com.ixlelia.lhgroupapp.webview.databinding.FragmentSubpageBinding
import alertdialog.CancelableAlertDialog
import logging.Logger
import navigation.UiComponent
import http.HttpRequest
import viewbinding.viewBinding
import app.navigation4.UrlLocalizer
import app.webauth.OneIdAuthorizationUrlFragment
import app.webauth.OneIdAuthorizationUrlHost
import webauth.OneIdAuthorizationUrlViewModel
import app.webauth.SubPageFragmentArgs
import webauth.SubPageWebViewClientUiComponent
import app.webauth.WebViewHost

open class SubPageFragment

    : IxbeRio()
    , OneIdAuthorizationUrlHost
    , WebViewHost {

    /** Args coming from external components. */
    private val navArgs by navArgs<SubPageFragmentArgs>()

    // The lambda passed with the bind function calls onViewDestroyed on the web view client
    // component.
    private val binding by viewBinding(FragmentSubpageBinding::bind) {
        webViewClientComponent.onViewDestroyed()
    }

    override val layoutId = R.layout.fragment_subpage

    override val viewModel: OneIdAuthorizationUrlViewModel by viewModels()

    // Never assigned in this class; reading it before it is set throws
    // UninitializedPropertyAccessException.
    lateinit var uiComponent: OneIdAuthorizationUrlFragment

    lateinit var subPageWebViewClientUiComponent: SubPageWebViewClientUiComponent

    /** Makes the page's URL (a page config's path or a full URL) the page's in the app's country and language. */
    lateinit var urlLocalizer: UrlLocalizer

    override val title: String?
        get() = navArgs.title

    override val titleId: TitleId
        get() = navArgs.titleId

    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    private lateinit var activityResultPermissionsLauncher: ActivityResultLauncher<Array<String>>

    override val viewBinding: FragmentSubpageBinding
        get() = binding

    override val webViewBinding: ContentOverlayBinding
        get() = binding.componentWebView

    override val overlayInfoLayout: OverlayInfoLayout
        get() = webViewBinding.componentOverlayError

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The Activity Result API requires registration before the fragment is created, and
        // onAttach runs before onCreate. Each result is forwarded to the sub page component.
        activityResultPermissionsLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            subPageWebViewClientUiComponent.onPermissionsResult(permissions)
        }
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            subPageWebViewClientUiComponent.onActivityResult(result)
        }
    }

    override fun onBoundView(savedInstanceState: Bundle?) {
        // The sub page component gets its host before super.onBoundView runs. The URL handler is
        // installed only after uiComponent has its host, so handled URLs reach a bound component.
        subPageWebViewClientUiComponent.bindHost(this)
        super.onBoundView(savedInstanceState)
        uiComponent.bindHost(this)
        webViewClientComponent.setUrlHandler(uiComponent::onHandleUrl)
    }

    // Only logs the URL; nothing is loaded here.
    override fun loadUrl(url: String) {
        Logger.d("Page finished: $url")
    }

    // Returns the same object as subPageWebViewClientUiComponent, so the destroy callback and all
    // delegations reach one instance.
    override val webViewClientComponent: UiComponent
        get() = subPageWebViewClientUiComponent

    override fun onError(message: String) {
        subPageWebViewClientUiComponent.onError(message)
    }

    // Example: a body "a=1" becomes a Post carrying its UTF-8 bytes, while a null body yields a
    // Text request, both to the localized URL.
    override fun setRequestBody() {
        // Payload comes from navigation arguments.
        val url = urlLocalizer.localize(navArgs.url)
        val paymentRequest = navArgs.body?.run {
            HttpRequest.Post(url = url, body = toByteArray())
        } ?: HttpRequest.Text(url = url)
        viewModel.prepareHttpRequest(paymentRequest)
    }

    override fun addJavascriptInterface(interfaceName: String) {
        webViewClientComponent.addJavascriptInterface(interfaceName)
    }

    override fun addWebMessageBridge(webMessageBridge: WebBridge, interfaceName: String) {
        webViewClientComponent.addWebMessageBridge(webMessageBridge, interfaceName)
    }

    override fun dismiss() {
        subPageWebViewClientUiComponent.onWebViewReady()
    }

    override fun onOneIdSignedIn() {
        viewModel.onOneIdSignedIn()
    }

    // Cancellation is deliberately left without any action in this fragment.
    override fun onOneIdCancelled() {
    }

    override fun showDialog() {
        CancelableAlertDialog()
            .setTitleId(R.string.error_general_dialog_title)
            .setMessageId(R.string.error_general_dialog_message)
            .show(childFragmentManager)
    }

    override fun onPermissionRequest(permissionRequest: PermissionRequest) {
        // The request is stored before launching so that the permission result, routed through
        // onPermissionsResult, can later grant or deny it. Only CAMERA is asked for, whatever
        // resources the page requested.
        viewModel.permissionRequest = permissionRequest
        activityResultPermissionsLauncher.launch(
            arrayOf(
                Manifest.permission.CAMERA
            )
        )
    }

    // Permission grant & deny funcs

    override fun denyPermission() {
        // ?. makes this a no-op when no request is pending. Clearing it afterwards prevents a
        // second answer to the same request.
        viewModel.permissionRequest?.deny()
        viewModel.permissionRequest = null
    }

    override fun grantPermission() {
        // Grants only video capture, even if the page asked for more.
        viewModel.permissionRequest?.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
        viewModel.permissionRequest = null
    }

    /** Return true if the sub page [android.webkit.WebView] can go back. */
    override fun canGoBack(): Boolean {
        // Delegates to webViewComponent, which the parent class supplies.
        return webViewComponent.canGoBack()
    }

    override fun setFilePathCallback(callback: ValueCallback<Array<Uri>>?) {
        // Kept in the view model so the callback outlives view recreation until the chooser result
        // arrives.
        viewModel.filePathCallback = callback
    }

    override fun getFilePathCallback(): ValueCallback<Array<Uri>>? {
        return viewModel.filePathCallback
    }

    override fun launchIntent(intent: Intent) {
        // The result comes back through the launcher registered in onAttach and is passed to
        // onActivityResult.
        activityResultLauncher.launch(intent)
    }

    override fun clearState() {
        viewModel.clearState()
    }

    companion object

}
