/*
 * Lists the one-off actions the customer service screen can ask for, such as dialling, opening
 * links, opening the chat, moving along a path, giving feedback, choosing a region or closing.
 * Each case carries only the data its target needs.
 */
package com.ixlelia.lhgroupapp.customerService

import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotPnrData

/**
 * Side effects of the customer service screen
 */
sealed class CustomerServiceEffect {

    data class NavigateToDial(val phoneNumber: String) : CustomerServiceEffect()

    data object NavigateToHelpCenterWeb : CustomerServiceEffect()

    data class NavigateToWebLink(val url: String, val title: String?) : CustomerServiceEffect()

    /**
     * The toolbar title is an integer, and pnrData defaults to null, so the chat can be opened
     * without booking data.
     */
    data class NavigateToChatAssistant(
        val url: String,
        val toolbarTitle: Int,
        val pnrData: ChatbotPnrData? = null
    ) : CustomerServiceEffect()

    data class NavigateToPath(val path: List<String>) : CustomerServiceEffect()

    data object NavigateToAppFeedback : CustomerServiceEffect()

    data object ShowFeedback : CustomerServiceEffect()

    data object NavigateToRegionChooser : CustomerServiceEffect()

    data object ClosePage : CustomerServiceEffect()

}
