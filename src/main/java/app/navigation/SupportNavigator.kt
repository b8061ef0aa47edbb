/*
 * Routes support-related navigation destinations. The when in navigate sends each destination kind
 * to a private helper. Most helpers push a route onto the shared NavigationController, but phone
 * calls start a dial activity directly through the context. Back handling is left entirely to the
 * controller. Chatbot entries are built by the injected factory before navigating.
 */
package app.navigation

import analytics.NavigationDestination
import analytics.NavigationHandler
import android.content.Context
import app.feedback.presenter.ChatbotEntryFactory
import app.common.IntentFactory
import app.navigation5.NavigationController
import app.navigation6.FeedbackEntryRoute
import app.navigation6.NavDestination
import app.navigation6.SupportRoute
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.navigation.param.FeedbackEntryParameter
import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotPnrData
import com.ixlelia.lhgroupapp.ui.feedback.FeedbackOptionalParameters

class SupportNavigator(
    private val context: Context,
    private val globalNavigator: NavigationController,
    private val chatAssistantDataMapper: ChatbotEntryFactory,
) : NavigationHandler {

    override fun navigate(to: NavigationDestination) {
        when (to) {
            is NavigationDestination.DialClient -> dialPhone(to.phoneNumber)
            is NavigationDestination.OpenWebLink -> openHelpCenter(url = to.url, title = to.title)
            is NavigationDestination.OpenChatAssistant -> openChatbot(to.url, to.toolbarTitle, to.pnrData)
            is NavigationDestination.RegionChooser -> openContactPage()
            is NavigationDestination.OpenAppFeedback -> openFeedback(to.options)
            // This branch is compared by equality rather than by type check, unlike the other
            // branches.
            NavigationDestination.OpenHelpCenterWeb -> openHelpOverview()
        }
    }

    override fun canGoBack() = globalNavigator.canNavigateBack()

    private fun openContactPage() {
        globalNavigator.navigateTo(
            route = NavDestination.CountryChooser,
        )
    }

    private fun openHelpCenter(url: String, title: String?) {
        // The title id fixes the help-center title, and the destination's title, which may be
        // null, is passed alongside it as the dynamic title.
        globalNavigator.navigateTo(
            route = NavDestination.WebViewSubPageFragment(
                url = url,
                titleId = TitleId.HELP_CENTER,
                dynamicTitle = title,
            ),
        )
    }

    private fun openHelpOverview() {
        globalNavigator.navigateTo(
            route = SupportRoute.WebViewHelpCenterRoute,
        )
    }

    private fun dialPhone(phoneNumber: String) {
        // This bypasses the navigation controller, so the dial screen is not added to the in-app
        // route stack.
        context.startActivity(IntentFactory.createDialIntent(phoneNumber))
    }

    private fun openChatbot(url: String, toolbarTitle: String, pnrData: ChatbotPnrData?) {
        globalNavigator.navigateTo(
            route = NavDestination.ChatAssistant(
                data = chatAssistantDataMapper.createUrlEntry(
                    url = url,
                    chatbotPnrData = pnrData,
                    toolbarTitle = toolbarTitle
                )
            )
        )
    }

    private fun openFeedback(params: FeedbackOptionalParameters?) {
        globalNavigator.navigateTo(
            route = FeedbackEntryRoute.FormRoute(params, FeedbackEntryParameter.HELP_CENTER),
        )
    }
}
