/*
 * Support destinations: a help center with optional feedback parameters and bound id, a web-view
 * help center, and a contact screen. The companion offers them under other names, and its getters
 * return the same singleton objects each time.
 */
package app.navigation6

import com.ixlelia.lhgroupapp.ui.feedback.FeedbackOptionalParameters

sealed interface SupportRoute : NavDestination {

    data class HelpCenter(
        val optionalParameters: FeedbackOptionalParameters? = null,
        val boundId: String? = null
    ) : SupportRoute

    data object WebViewHelpCenter : SupportRoute

    data object Contact : SupportRoute

    /** The same destinations under the names other callers use. */
    companion object {
        val ContactRoute: SupportRoute get() = Contact

        val WebViewHelpCenterRoute: SupportRoute get() = WebViewHelpCenter

        fun HelpCenterRoute(optionalParameters: FeedbackOptionalParameters? = null, boundId: String? = null): SupportRoute =
            HelpCenter(optionalParameters, boundId)
    }
}
