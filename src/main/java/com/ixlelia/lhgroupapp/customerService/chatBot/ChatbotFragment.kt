/*
 * Hosts the chatbot screen inside a web view overlay. It supplies its layout, binding, error
 * overlay and entry data to its base class and interfaces. User actions go to an injected
 * ChatbotViewBinder, and web-view events go to an injected WebViewPresenter. The order of
 * lifecycle calls matters: onCreate switches the soft-input mode to adjust-resize, and onBoundView
 * attaches both components to this host. onDestroy detaches the binder and restores adjust-pan
 * before the base class tears down.
 */
package com.ixlelia.lhgroupapp.customerService.chatBot

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import chatbot.ui.ChatbotFragmentArgs
import chatbot.ui.ChatbotRefreshController
import chatbot.ui.ChatbotView
import chatbot.ui.ChatbotViewBinder
import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotEntryData
import com.ixlelia.lhgroupapp.ui.view.infoOverlay.OverlayInfoLayout
import databinding.ContentOverlayBinding
import databinding.FragmentSubpageBinding
import javax.inject.Inject
import app.fragment.setAdjustPan
import app.fragment.setAdjustResizeVisible
import viewbinding.viewBindingByBind
import webview.R
import webview.UiComponent
import app.navigation4.WebViewPresenter

class ChatbotFragment :
    ChatbotHiltBase(),
    ChatbotView,
    WebViewEvents {

    private val entryDataViewModel: ChatbotFragmentArgs by navArgs()

    override val refreshController: ChatbotRefreshController by viewModels()

    override val binding: FragmentSubpageBinding by viewBindingByBind(FragmentSubpageBinding::bind) {
        webViewUiComponentAsInterface.navigateUp()
    }

    override val webViewComponent: ContentOverlayBinding
        get() = binding.componentWebView

    /**
     * Returns the injected WebViewPresenter typed as UiComponent, so reading it before injection
     * throws UninitializedPropertyAccessException.
     */
    override val webViewUiComponentAsInterface: UiComponent
        get() = webViewUiComponent

    override fun getErrorOverlay(): OverlayInfoLayout {
        return webViewComponent.componentOverlayError
    }

    override fun close() {
        navigator.close()
    }

    override val layoutId: Int
        get() = R.layout.fragment_subpage

    override val chatbotEntryData: ChatbotEntryData
        // Missing navigation entry data falls back to EMPTY, so callers never receive null.
        get() = entryDataViewModel.entryData ?: ChatbotEntryData.EMPTY

    override fun onBackPressed() {
        // Back presses pass the binder's onBackClicked as the handler to handleBackPress.
        handleBackPress(uiComponent::onBackClicked)
    }

    override fun onBoundView(savedInstanceState: Bundle?) {
        // Both components are attached before super.onBoundView, so they already have this host
        // when the base class's binding logic runs.
        webViewUiComponent.attach(this)
        uiComponent.attachHost(this)
        super.onBoundView(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAdjustResizeVisible()
    }

    override fun onDestroy() {
        // The binder is detached and the soft-input mode reset before super.onDestroy.
        uiComponent.onDetach()
        setAdjustPan()
        super.onDestroy()
    }

    override fun loadUrl() {
        // Loading is delegated to the binder's send-request action rather than loading a URL here.
        uiComponent.onSendRequestClicked()
    }

    /**
     * Filled by injection; both lateinit fields must be set before any lifecycle callback uses
     * them.
     */
    @Inject
    lateinit var uiComponent: ChatbotViewBinder

    @Inject
    lateinit var webViewUiComponent: WebViewPresenter
}
