/*
 * Holds the display fields of one message center entry together with its redirect data, and
 * derives the entry's notification type from that redirect data for the type checks.
 */
package app.messagecenter3

import app.messagecenter.RedirectData.NoRedirectData
import app.messagecenter.RedirectData
import app.notification.data.NotificationType

data class MessageCenterViewData(
    val title: String,
    val message: String,
    val time: String,
    val redirectData: RedirectData,
    val isNew: Boolean
) {

    /**
     * Computed once on first access. Because redirectData is a val, the cached type always matches
     * it.
     */
    val type: NotificationType by lazy {
        redirectData.notificationType
    }

    /**
     * True only for the four delayed-luggage types listed.
     */
    val isDelayedLuggage: Boolean
        get() = type == NotificationType.DELAYED_LUGGAGE ||
            type == NotificationType.DELAYED_LUGGAGE_RUSHED ||
            type == NotificationType.DELAYED_LUGGAGE_RUSHED_WAIT_OPTION ||
            type == NotificationType.DELAYED_LUGGAGE_BUS_TRAIN

    val isOfferUrl: Boolean
        get() = type == NotificationType.OFFER_URL


    companion object {

        /**
         * Blank placeholder entry. Its NoRedirectData makes handleEvent show the error toast if
         * the entry is acted on.
         */
        val empty: MessageCenterViewData = MessageCenterViewData(
            title = "",
            message = "",
            time = "",
            redirectData = NoRedirectData,
            isNew = false
        )
    }
}
