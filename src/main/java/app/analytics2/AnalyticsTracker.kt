/*
 * Declares the analytics events screens report, from opening and closing screens and dialogs to
 * booking, check-in, contact and rating; implementations decide how each event is recorded.
 */
package app.analytics2

import app.flightstatus3.BookingStatus

interface AnalyticsTracker {

    /**
     * Topics are a vararg, so callers may pass none, one or several strings.
     */
    fun trackTopicsEvent(
        withPnr: Boolean,
        vararg topics: String,
    )

    fun trackScreenOpened()

    fun trackScreenClosed()

    fun trackDialogOpened()

    fun trackDialogClosed()

    fun trackRatingSubmitted(rating: Int, withComment: Boolean, topics: List<String>)

    fun trackError(error: String)

    fun trackSearchStarted()

    fun trackDurationEvent(duration: String, vararg topics: String)

    fun trackBookingStarted()

    fun trackBookingCompleted()

    fun trackCheckinStarted()

    fun trackContactEvent(contactType: String, priority: Int, withPnr: Boolean, vararg topics: String)

    fun trackStatusChanged(status: BookingStatus)

    fun trackFlowCancelled()

    fun trackContactOptionsShown()
}
