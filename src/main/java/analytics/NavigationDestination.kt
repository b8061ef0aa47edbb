/*
 * Closed set of navigation targets passed to NavigationHandler.navigate. The objects carry no
 * data, while the data classes carry the URL, title, phone number or optional payload their target
 * needs.
 */
package analytics

import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotPnrData
import com.ixlelia.lhgroupapp.ui.feedback.FeedbackOptionalParameters

sealed class NavigationDestination {

    data object RegionChooser : NavigationDestination()
    data class OpenWebLink(val url: String, val title: String?) : NavigationDestination()
    data class OpenChatAssistant(
        val url: String,
        val toolbarTitle: String,
        val pnrData: ChatbotPnrData?
    ) : NavigationDestination()

    data class OpenAppFeedback(val options: FeedbackOptionalParameters?) : NavigationDestination()

    data object OpenHelpCenterWeb : NavigationDestination()

    data class DialClient(val phoneNumber: String) : NavigationDestination()
}
