/*
 * Shows the forgot-password page in a web view, built on WebViewFragment. On attach it injects its
 * dependencies. In onInit it gives itself to the default web view client component before the
 * superclass init runs, then sets up the toolbar and registers handleUri as the URI handler. It
 * supplies the base class with the web view binding, error overlay, view model and UI component,
 * and loadProfileUrl loads the configured profile URL.
 */
package com.ixlelia.lhgroupapp.profilelogin.forgotten

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.ixlelia.lhgroupapp.common.TitleId
import com.ixlelia.lhgroupapp.common.view.infoOverlay.OverlayInfoLayout
import com.ixlelia.lhgroupapp.common.webViews.fragment.WebViewFragment
import commonbinding.ComponentWebViewBinding
import commonbinding.ForgotPasswordBinding
import forgotpassword.ForgotPasswordViewModel
import javax.inject.Inject
import logindi.FragmentComponents
import loginui.LayoutIds
import profileconfig.ProfileConfig
import toolbar.ToolbarConfig
import toolbar.ToolbarConfigurator
import webview.DefaultWebViewClientUiComponent
import webview.WebViewModel
import webview.WebViewUiComponent
import webviewtitle.WebViewTitleProvider

class ForgotPasswordFragment : WebViewFragment<ForgotPasswordBinding>() {
    override val layoutId: Int = LayoutIds.FORGOT_PASSWORD

    override val viewModel by viewModels<ForgotPasswordViewModel> { viewModelFactory }

    @Inject
    lateinit var profileConfig: ProfileConfig

    @Inject
    lateinit var toolbarConfigurator: ToolbarConfigurator

    @Inject
    lateinit var webViewTitleProvider: WebViewTitleProvider

    @Inject
    lateinit var defaultWebViewClientUiComponent: DefaultWebViewClientUiComponent

    /**
     * Puts a toolbar with both back and close enabled into componentToolbar, titled by the
     * provider's text for FORGOT_MY_PASSWORD.
     */
    private fun setupToolbar() = toolbarConfigurator.configure(
        binding.componentToolbar,
        ToolbarConfig(
            allowBack = true, allowClose = true,
            title = webViewTitleProvider.getTitle(TitleId.FORGOT_MY_PASSWORD)
        )
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)

        FragmentComponents.get(this).inject(this)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        // getWebViewUiComponent returns this same instance, so it is given the fragment before
        // super.onInit runs.
        defaultWebViewClientUiComponent.inject(this)
        super.onInit(savedInstanceState)

        setupToolbar()
        // The handler is registered only after super.onInit, and it points at handleUri below.
        getWebViewUiComponent().setUriHandler(::handleUri)
    }

    override fun getWebViewUiComponent(): WebViewUiComponent = defaultWebViewClientUiComponent

    override fun loadProfileUrl() = loadUrl(profileConfig.profileUrl)

    override val componentWebViewBinding: ComponentWebViewBinding
        get() = binding.componentWebView

    override fun getWebViewModel(): WebViewModel = viewModel

    override fun getErrorOverlay(): OverlayInfoLayout = componentWebViewBinding.componentOverlayError

    // URIs recognised by the view model are consumed and handed to the navigator.
    private fun handleUri(uri: Uri): Boolean {
        // Only uri.path is checked, so the scheme, host and query play no part in the decision.
        return if (viewModel.canHandle(uri.path)) {
            navigator.onDeepLink()

            true
        } else {
            // A false result reports that this fragment did not take the URI.
            false
        }
    }
}
