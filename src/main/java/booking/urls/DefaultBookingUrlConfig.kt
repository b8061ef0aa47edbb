/*
 * Fills in fixed booking settings: base path from PageSettings, six steps, a confirmation pattern,
 * and a manage-booking URL built from the path.
 */
package booking.urls

import app.regex.RegexMatcher
import app.staticpages.PageSettings

/**
 * Stays abstract because bookingPattern is left to subclasses such as BookingPageUrlConfig.
 */
abstract class DefaultBookingUrlConfig : BookingUrlConfig() {

    override val basePath = PageSettings.bookingPath

    override val confirmationPattern = RegexMatcher(".*/confirmation")

    private val cartPattern = RegexMatcher(".*/cart")

    override val stepCount = 6

    /**
     * This is a getter, so it rebuilds from basePath on each read and follows any subclass
     * override of basePath.
     */
    override val manageBookingUrl
        get() = "$basePath/manage-booking/retrieve"
}
