/*
 * Turns each tracker call into one analytics event. The private log helper sends a fixed event
 * name with a data map and adds the screen to it. Topic lists are flattened into one
 * pipe-separated string. trackScreenOpened alone goes to logScreen instead of logEvent.
 */
package app.customerservice

import app.analytics.AnalyticsLogger
import app.analytics2.AnalyticsTracker
import app.flightstatus3.BookingStatus

/**
 * The customer service screens' tracker: each call is logged as one analytics event of [screen]
 * (a guess: event titles are the calls' names), its values as the event's data.
 */
class HelpCenterAnalyticsTracker(
    private val logger: AnalyticsLogger,
    private val screen: String,
) : AnalyticsTracker {

    /**
     * Map plus returns a new map with screen added last, so a screen key in data would be
     * replaced; with no data the event carries only the screen.
     */
    private fun log(event: String, data: Map<String, Any?> = emptyMap()) =
        logger.logEvent(event, data + ("screen" to screen))

    /**
     * For example, topics a and b give a|b, and no topics give an empty string.
     */
    private fun topics(topics: Array<out String>) = topics.joinToString("|")

    override fun trackTopicsEvent(withPnr: Boolean, vararg topics: String) =
        log("topics", mapOf("withPnr" to withPnr, "topics" to topics(topics)))

    /**
     * Sends the screen name with empty data, so no screen entry is added here.
     */
    override fun trackScreenOpened() = logger.logScreen(screen, emptyMap())

    override fun trackScreenClosed() = log("screenClosed")

    override fun trackDialogOpened() = log("dialogOpened")

    override fun trackDialogClosed() = log("dialogClosed")

    /**
     * The list is joined inline with the same separator, so it matches the vararg form.
     */
    override fun trackRatingSubmitted(rating: Int, withComment: Boolean, topics: List<String>) =
        log("ratingSubmitted", mapOf("rating" to rating, "withComment" to withComment, "topics" to topics.joinToString("|")))

    override fun trackError(error: String) = log("error", mapOf("error" to error))

    override fun trackSearchStarted() = log("searchStarted")

    override fun trackDurationEvent(duration: String, vararg topics: String) =
        log("duration", mapOf("duration" to duration, "topics" to topics(topics)))

    override fun trackBookingStarted() = log("bookingStarted")

    override fun trackBookingCompleted() = log("bookingCompleted")

    override fun trackCheckinStarted() = log("checkinStarted")

    override fun trackContactEvent(contactType: String, priority: Int, withPnr: Boolean, vararg topics: String) =
        log("contact", mapOf("contactType" to contactType, "priority" to priority, "withPnr" to withPnr, "topics" to topics(topics)))

    override fun trackStatusChanged(status: BookingStatus) = log("statusChanged", mapOf("status" to status.name))

    override fun trackFlowCancelled() = log("flowCancelled")

    override fun trackContactOptionsShown() = log("contactOptionsShown")
}
