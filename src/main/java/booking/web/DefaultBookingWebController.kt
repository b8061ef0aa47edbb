/*
 * Booking web controller that adds nothing to the base class, so every hook keeps its default
 * behaviour: closePage only records a refresh action and back presses do nothing.
 */
package booking.web

import app.analytics.AnalyticsTracker
import app.inappmessage.screen.ScreenMessageTrigger
import booking.urls.BookingUrlConfig

class DefaultBookingWebController(
    firebaseInAppMessagesSuspendConfigurator: ScreenMessageTrigger,
    trackingManager: AnalyticsTracker,
    bookingConfig: BookingUrlConfig,
) : BaseBookingWebController(
    firebaseInAppMessagesSuspendConfigurator = firebaseInAppMessagesSuspendConfigurator,
    trackingManager = trackingManager,
    bookingConfig = bookingConfig
)
