/*
 * Hosts the chatbot screen inside the shared web-view fragment, routing the base class's hooks to
 * an injected chatbot component and a web-view client component. Dependencies are injected in
 * onAttach, both components are attached in injectAndInit before the base initialisation runs, and
 * navigation is attached in onCreate and detached in onDestroy. Back presses and stop-loading go
 * to the chatbot component, while retries go to the data model.
 */
package com.ixlelia.lhgroupapp.feedback.chatbot

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.viewModels
import app.R
import chatbot.ChatbotUiComponent
import chatbot.ChatbotView
import chatbot.ChatbotViewModel
import com.ixlelia.lhgroupapp.common.view.infoOverlay.OverlayInfoLayout
import com.ixlelia.lhgroupapp.common.webViews.fragment.WebViewFragment
import core.DefaultWebViewClientUiComponent
import core.ViewModelBase
import core.WebViewClientComponent
import databinding.ComponentWebViewBinding
import databinding.FragmentChatbotBinding
import feedbackdi.FeedbackComponent
import javax.inject.Inject
import navigation.attachNavigation
import navigation.detachNavigation

class ChatbotFragment : WebViewFragment<FragmentChatbotBinding>(), ChatbotView {

    @Inject
    lateinit var uiComponent: ChatbotUiComponent

    @Inject
    lateinit var defaultWebViewClientUiComponent: DefaultWebViewClientUiComponent

    override val layoutId: Int = R.layout.fragment_chatbot

    /**
     * Created lazily on first access through the injected factory and scoped to this fragment, so
     * viewModelBase returns the same instance.
     */
    override val viewModel: ChatbotViewModel by viewModels { viewModelFactory() }

    override val overlayErrorLayout: OverlayInfoLayout
        get() = componentWebViewBinding.componentOverlayError

    override val componentWebViewBinding: ComponentWebViewBinding
        get() = binding.componentWebView

    override fun onStopLoading() {
        uiComponent.stopLoading()
    }

    override fun injectAndInit(savedInstanceState: Bundle?) {
        defaultWebViewClientUiComponent.attach(this)
        // Both components are attached before the super call, so the base initialisation runs with
        // them already attached.
        uiComponent.attach(window = this)
        super.injectAndInit(savedInstanceState)
    }

    override val webViewClientComponent: WebViewClientComponent
        get() = defaultWebViewClientUiComponent

    override fun registerBackButtonHandler() {
        // The bound reference reads uiComponent when the handler is registered, so injection must
        // already have happened.
        addBackPressHandler(uiComponent::onBackButtonClick)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills the lateinit fields; reading them before this point throws
        // UninitializedPropertyAccessException.
        FeedbackComponent.from(this).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachNavigation()
    }

    override val viewModelBase: ViewModelBase?
        get() = viewModel

    override fun retryLoad() {
        dataModelBase.retry()
    }

    /**
     * The chatbot component is released before the base tears down the view; navigation was
     * attached in onCreate and is detached in onDestroy.
     */
    override fun onDestroyView() {
        uiComponent.release()
        super.onDestroyView()
    }

    override fun onDestroy() {
        detachNavigation()
        super.onDestroy()
    }
}
