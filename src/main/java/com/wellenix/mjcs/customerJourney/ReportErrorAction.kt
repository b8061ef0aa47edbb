package com.wellenix.mjcs.customerJourney

/**
 * Reports a customer journey error to the event service and finishes the activity.
 *
 * @property journeyId The current customer journey identifier (optional)
 * @property activity The customer journey activity
 * @property code The error code
 * @property message The error message
 */
internal class ReportErrorAction(
    private val journeyId: String?,
    private val activity: CustomerJourneyActivity,
    private val code: Int,
    private val message: String
) : () -> Unit {

    /**
     * Queues the error, with the journey ID when there is one, then finishes the activity.
     */
    override fun invoke() {
        // The journey ID is attached only when one is known. The caller makes sure the service is
        // bound before this runs.
        if (journeyId != null) {
            activity.service.queueJourneyError(
                CustomerJourneyError(
                    code,
                    message,
                    journeyId
                )
            )
        } else {
            activity.service.queueJourneyError(
                CustomerJourneyError(code, message)
            )
        }

        // The activity finishes only after the error has been queued.
        activity.finish()
    }
}
