/*
 * Hosts the profile overview page in a web view and forwards its callbacks to injected UI
 * components. Dependencies are injected in onAttach, so the lateinit components exist before
 * initViews attaches this fragment to them. User actions go to the web view client component, the
 * overview UI component, the view model or the page loading controller. Teardown runs in reverse:
 * the UI component detaches in onDestroyView, and the web view client is released when the binding
 * is torn down.
 */
package com.ixlelia.lhgroupapp.profile.overview

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.ixlelia.lhgroupapp.common.view.infoOverlay.OverlayInfoLayout
import com.ixlelia.lhgroupapp.common.webViews.fragment.BaseWebViewFragment
import databinding.ComponentWebViewBinding
import databinding.FragmentProfileOverviewBinding
import injection.appComponent
import profiledialog.ProfileDialogUiComponent
import profileoverview.ProfileOverviewUiComponent
import profileoverview.ProfileOverviewView
import profileoverview.ProfileOverviewViewModel
import profileoverview.ProfileOverviewWebView
import profileoverview.ProfileOverviewWebViewClientUiComponent
import profilerouter.ProfileRouterViewModel
import resources.LayoutIds
import app.ui.viewbinding.viewBinding
import webmessage.WebMessageBridge
import webview.WebViewPresenter

class ProfileOverviewFragment :
    BaseWebViewFragment(),
    ProfileOverviewView,
    ProfileOverviewWebView {

    override val layoutResId = LayoutIds.fragment_profile_overview

    /**
     * Filled by injection in onAttach; reading any of these three before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var profileOverviewWebViewClientUiComponent: ProfileOverviewWebViewClientUiComponent
    lateinit var uiComponent: ProfileOverviewUiComponent
    lateinit var profileDialogUiComponent: ProfileDialogUiComponent

    /**
     * A getter rather than a stored value, so every access goes through the injected component.
     */
    override val webViewClient: WebViewPresenter
        get() = profileOverviewWebViewClientUiComponent

    /**
     * Scoped to the activity, so other fragments of the same activity get the same router
     * instance.
     */
    override val profileRouter: ProfileRouterViewModel by activityViewModels { viewModelFactory }

    // Releases the web view client once the binding is torn down.
    override val binding: FragmentProfileOverviewBinding by viewBinding(FragmentProfileOverviewBinding::bind) {
        webViewClient.release()
    }

    /**
     * Scoped to this fragment, unlike the router above.
     */
    override val viewModel: ProfileOverviewViewModel by viewModels { viewModelFactory }

    override fun onResume() {
        super.onResume()
        uiComponent.onViewResumed()
    }

    override fun onInterfaceAttached(interfaceName: String) {
        webViewClient.attachInterface(interfaceName)
    }

    override fun onWebMessageBridgeReady(webMessageBridge: WebMessageBridge, interfaceName: String) {
        webViewClient.attachWebMessageBridge(webMessageBridge, interfaceName)
    }

    override fun onLoadStarted() = Unit

    override fun onPageReload() {
        uiComponent.reload()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Both components receive the view before the base setup runs; the URL handler is set only
        // after the base setup and binding assignment.
        profileOverviewWebViewClientUiComponent.attachView(this)

        uiComponent.attachView(this)
        super.initViews(savedInstanceState)

        binding.viewModel = viewModel
        // The bound reference sends each URL the client reports to this fragment's current
        // uiComponent.
        webViewClient.setUrlHandler(uiComponent::onHandleUrl)
    }

    /**
     * Read through the binding, so it is only valid while the view exists.
     */
    override fun getErrorOverlay(): OverlayInfoLayout = getComponentWebView().componentOverlayError

    override fun getComponentWebView(): ComponentWebViewBinding = binding.componentWebView

    override fun onReloadClick() {
        viewModel.reload()
    }

    override fun onDialogDismissed() {
        profileDialogUiComponent.dismiss()
    }

    override fun onRetryClick() {
        pageLoadingController.retry()
    }

    override fun onSnackbarDismissed() {
        pageLoadingController.hide()
    }

    override fun onRefresh() {
        profileOverviewWebViewClientUiComponent.refresh()
    }

    override fun onLoadUrl(url: String?) {
        profileOverviewWebViewClientUiComponent.loadUrl(url)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach and before any view callbacks, which is what the lateinit
        // fields rely on.
        appComponent().inject(this)
    }

    override fun onBackPressedHandler() {
        setOnBackPressed(uiComponent::onBackButtonClick)
    }

    override fun onDestroyView() {
        // Detaches before the base teardown so the component releases this view first.
        uiComponent.detachView()
        super.onDestroyView()
    }
}
