/*
 * Drives the chatbot screen: it marks the screen opened or closed for in-app message triggering as
 * the binder attaches and detaches, closes the screen on back, and sends a request built from the
 * entry data.
 */
package chatbot.ui

import app.chatbot.request.ChatbotHttpRequestCreator
import app.inappmessage.screen.Screen
import app.inappmessage.screen.ScreenMessageTrigger
import uicomponent.UiComponentHolder

class ChatbotPresenter(
    private val firebaseInAppMessagesSuspendConfigurator: ScreenMessageTrigger,
    private val chatbotHttpRequestCreator: ChatbotHttpRequestCreator
) : UiComponentHolder<ChatbotViewBinder>() {

    override fun attachUiComponent(uiComponent: ChatbotViewBinder) {
        super.attachUiComponent(uiComponent)
        firebaseInAppMessagesSuspendConfigurator.onScreenOpened(Screen.DetailScreen)
    }

    fun detachUiComponent() {
        firebaseInAppMessagesSuspendConfigurator.onScreenClosed(Screen.DetailScreen)
    }

    /**
     * Re-arms the chatbot refresh trigger before closing the screen.
     */
    fun onBackButtonClick() {
        uiComponent.host.refreshController.subscribeToRefresh()
        uiComponent.host.close()
    }

    fun sendChatbotRequest() = with(uiComponent) {
        host.sendHttpRequest(chatbotHttpRequestCreator.create(host.chatbotEntryData))
    }
}
