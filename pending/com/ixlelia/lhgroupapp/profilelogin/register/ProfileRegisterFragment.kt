/*
 * Shows a profile registration page inside the shared web-view base fragment. Dependencies are
 * injected on attach. When the view is created, the default web client component and the
 * registration component are bound to this fragment, URL handling is routed to the registration
 * component, and only then does the base setup continue. The overridden properties give the base
 * class the web view binding, client component and error overlay. loadInitialPage opens the URL
 * taken from the profile config.
 */
package com.ixlelia.lhgroupapp.profilelogin.register

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import appresources.LayoutIds
import com.ixlelia.lhgroupapp.common.view.infoOverlay.OverlayInfoLayout
import com.ixlelia.lhgroupapp.common.webViews.fragment.BaseWebViewFragment
import appbinding.ComponentWebViewBinding
import appbinding.ProfileRegisterBinding
import profileregister.ProfileRegisterUiComponent
import profileregister.ProfileRegisterView
import webview.DefaultWebViewClientUiComponent
import webview.ProfileRegisterViewModel
import webview.WebViewUiComponent
import config.ProfileConfig
import di.FragmentComponents

class ProfileRegisterFragment : BaseWebViewFragment<ProfileRegisterBinding>(),
    ProfileRegisterView {
    /**
     * Returns the same instance as webViewModel, so the generic and web-view-specific view models
     * are one object, created by the factory on first access.
     */
    override val viewModel: ViewModel get() = webViewModel
    override val webViewModel: ProfileRegisterViewModel by viewModels { viewModelFactory }
    override val layoutId: Int = LayoutIds.profileRegister

    lateinit var uiComponent: ProfileRegisterUiComponent
    lateinit var defaultWebViewClientUiComponent: DefaultWebViewClientUiComponent
    lateinit var profileConfig: ProfileConfig

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills the lateinit fields, and must run before onViewCreatedInternal reads them.
        FragmentComponents.componentFor(this).injectWebView(this)
    }

    override fun onViewCreatedInternal(savedInstanceState: Bundle?) {
        defaultWebViewClientUiComponent.inject(this)
        uiComponent.injectInto(this)

        // Set before delegating to super, so the handler is already registered when the base
        // class's setup runs.
        webViewUiComponent.setUrlHandler(uiComponent::onHandleUrl)

        super.onViewCreatedInternal(savedInstanceState)
    }

    override val componentWebView: ComponentWebViewBinding get() = binding.componentWebView

    /**
     * Returns the injected default client component, so the setUrlHandler call above configures
     * this same object.
     */
    override val webViewUiComponent: WebViewUiComponent get() = defaultWebViewClientUiComponent
    override val errorOverlay: OverlayInfoLayout get() = componentWebView.componentOverlayError

    override fun loadInitialPage() {
        loadUrl(profileConfig.url)
    }

    /**
     * Passes back the navigator's result, telling the caller whether the back press was handled.
     */
    override fun handleBackPressed(): Boolean = navigator.navigateBack()
}
