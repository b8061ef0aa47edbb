/*
 * Hosts the chatbot inside the base web-view fragment and ties the injected chatbot UI component,
 * the web view presenter and an interceptor to the fragment lifecycle. Dependencies are injected
 * in onAttach, and the fragment joins FragmentRegistry in onPreCreate. onCreate binds the views
 * and adds the interceptor only when irreg data came in the navigation arguments, and
 * onViewCreated binds the view model to the layout. onDestroy undoes the attach and the
 * registration.
 */
package com.ixlelia.lhgroupapp.chatbot

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavArgsLazy
import base.FragmentRegistry
import chatbotui.ChatbotUiComponent
import chatbotui.ChatbotView
import chatbotui.ChatbotViewModel
import chatbotui.IrregViewModel
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.common.view.infoOverlay.OverlayInfoLayout
import com.ixlelia.lhgroupapp.common.webViews.fragment.BaseWebViewFragment
import com.ixlelia.lhgroupapp.databinding.ComponentWebViewBinding
import com.ixlelia.lhgroupapp.databinding.FragmentSubpageBinding
import com.ixlelia.lhgroupapp.irreg.IrregForChatbotData
import di.Injector
import interception.ChatbotInterceptor
import javax.inject.Inject
import viewbinding.viewBinding
import webview.WebViewPresenter
import webview.WebViewUiComponent

class ChatbotFragment :
    BaseWebViewFragment(),
    ChatbotView {
    /**
     * Built lazily from the fragment arguments through NavArgsLazy; the first read throws
     * IllegalStateException if arguments is null.
     */
    private val irregViewModel: IrregViewModel by NavArgsLazy(IrregViewModel::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    /**
     * Created through viewModelFactory, so it can only be read once that factory is usable.
     */
    private val chatbotViewModel: ChatbotViewModel by viewModels { viewModelFactory }

    override val viewState: ChatbotViewModel get() = chatbotViewModel

    @Inject
    lateinit var uiComponent: ChatbotUiComponent

    @Inject
    lateinit var interceptor: ChatbotInterceptor

    @Inject
    lateinit var webViewUiComponent: WebViewUiComponent

    /**
     * The trailing lambda calls webViewPresenter.release(); viewBinding decides when that callback
     * runs.
     */
    override val binding: FragmentSubpageBinding by viewBinding(
        FragmentSubpageBinding::bind
    ) { webViewPresenter.release() }

    override val errorOverlay: OverlayInfoLayout
        get() = componentWebView.componentOverlayError

    override val layoutId: Int
        get() = R.layout.fragment_subpage

    /**
     * Falls back to IrregForChatbotData.empty() when the arguments carry no data, so callers never
     * get null and can test isEmpty() instead.
     */
    override val irregData: IrregForChatbotData
        get() = irregViewModel.irregData ?: IrregForChatbotData.empty()

    override val componentWebView: ComponentWebViewBinding
        get() = binding.componentWebView

    /**
     * The presenter is the injected webViewUiComponent object itself, so bindView in onCreate and
     * addInterceptor act on one instance.
     */
    override val webViewPresenter: WebViewPresenter
        get() = webViewUiComponent

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Must run before onCreate, because onCreate reads the lateinit uiComponent, interceptor
        // and webViewUiComponent fields, and an unset lateinit field throws.
        Injector.component(this).inject(this)
    }

    override fun onPreCreate(savedInstanceState: Bundle?) {
        super.onPreCreate(savedInstanceState)

        // Matched by FragmentRegistry.unregister in onDestroy.
        FragmentRegistry.register(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Everything below runs before super.onCreate, so the view and any interceptor are in
        // place before the base class's own onCreate runs. The view model is bound to the layout
        // in onViewCreated, once the view exists.
        webViewUiComponent.bindView(this)
        uiComponent.attachView(this)

        // With no irreg data in the arguments, irregData is empty() and no interceptor is added,
        // so the web view loads without interception.
        if (!irregData.isEmpty()) {
            interceptor.setIrregData(irregData)
            webViewPresenter.addInterceptor(interceptor)
        }

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewState)
    }

    override fun onUnload() {
        uiComponent.unload()
    }

    override fun setupBackHandler() {
        // Back presses go to the chatbot UI component instead of straight to navigation.
        setBackPressedHandler(uiComponent::onBackButtonClick)
    }

    override fun onRetryClick() {
        webViewController().reload()
    }

    override fun onDestroy() {
        // The chatbot UI component is detached and the fragment unregistered before the base class
        // tears down.
        uiComponent.detachView()
        FragmentRegistry.unregister(this)
        super.onDestroy()
    }
}
