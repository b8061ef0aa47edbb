/*
 * Web-view sub page whose title comes from navigation arguments and whose view model comes from
 * the injected factory. Injection happens in onAttach and fills the two lateinit components. The
 * client getter returns the injected web client component, so these must be set before anything
 * touches client. setUpClients attaches both components, binds the view model and sends URL
 * handling to uiComponent. Interface registration, message bridges and posted messages all go to
 * that same web client, and destroying the view binding releases it.
 */
package com.ixlelia.lhgroupapp.common.webViews.fragment

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import bridge.WebMessageBridge
import com.ixlelia.lhgroupapp.common.TitleId
import com.ixlelia.lhgroupapp.common.view.infoOverlay.OverlayInfoLayout
import com.ixlelia.lhgroupapp.databinding.ComponentWebViewBinding
import com.ixlelia.lhgroupapp.databinding.FragmentSubpageBinding
import injection.FragmentInjector
import javax.inject.Inject
import layouts.LayoutIds
import logging.Logger
import subpage.SubPageArgs
import subpage.SubPageListener
import subpage.SubPageUiComponent
import subpage.SubPageView
import subpage.SubPageViewModel
import subpage.WebViewClientUiComponent
import viewbinding.viewBinding
import webview.WebViewPresenter

open class SubPageFragment : BaseWebViewFragment(), SubPageView, SubPageListener {
    override val layoutRes = LayoutIds.fragment_subpage
    private val args: SubPageArgs by navArgs()
    override val viewModel: SubPageViewModel by viewModels { viewModelFactory }

    override fun addWebMessageBridge(webMessageBridge: WebMessageBridge, interfaceName: String) {
        client.addWebMessageBridge(webMessageBridge, interfaceName)
    }

    // Releases the client when the view binding is destroyed
    private val binding: FragmentSubpageBinding by viewBinding(FragmentSubpageBinding::bind) {
        client.release()
    }

    override val rootBinding: FragmentSubpageBinding
        get() = binding

    override val componentWebView: ComponentWebViewBinding
        get() = binding.componentWebView

    override val errorOverlay: OverlayInfoLayout
        get() = componentWebView.componentOverlayError

    /**
     * Both client and subPageWebViewClientUiComponent refer to this one object, so calls made
     * through either name reach the same web client.
     */
    override val client: WebViewPresenter
        get() = subPageWebViewClientUiComponent

    override val titleId: TitleId
        get() = args.titleId

    /**
     * The web client component is attached before super.setUpClients and uiComponent after it. The
     * URL handler is set last, so it points at an already attached uiComponent.
     */
    override fun setUpClients(savedInstanceState: Bundle?) {
        subPageWebViewClientUiComponent.attach(this)
        super.setUpClients(savedInstanceState)
        uiComponent.attach(this)
        binding.setViewModel(viewModel)
        client.setUrlHandler(uiComponent::onHandleUrl)
    }

    override fun addInterface(interfaceName: String) {
        client.addInterface(interfaceName)
    }

    override fun postMessage(message: String) {
        subPageWebViewClientUiComponent.postMessage(message)
    }

    /**
     * Deliberately a no-op.
     */
    override fun onEmptyHook() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This runs after super.onAttach and fills the lateinit fields below. Reading client or
        // uiComponent before this point throws UninitializedPropertyAccessException.
        FragmentInjector.fromActivity(this).inject(this)
    }

    /**
     * Only logs. The page state is left unchanged.
     */
    override fun onPageFinished(url: String) {
        Logger.debug("Page finished: $url")
    }

    /**
     * Reload goes through the view model, while onErrorRetry below calls retry on the web client
     * directly.
     */
    override fun reload() {
        viewModel.reload()
    }

    @Inject
    lateinit var uiComponent: SubPageUiComponent

    @Inject
    lateinit var subPageWebViewClientUiComponent: WebViewClientUiComponent

    override fun onErrorRetry() {
        subPageWebViewClientUiComponent.retry()
    }

    companion object
}
