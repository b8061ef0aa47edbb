/*
 * Supplies the portal URL by having the check-in URL builder combine the fixed PORTAL identifier,
 * passed in the airline slot, with the identification.cf filename.
 */
package app.checkin7

import app.checkin6.CheckInUrlBuilder
import app.flavor.PortalUrl

/**
 * Create valid url to identification.cf
 */
class PortalUrlProvider(
    private val checkInUrlBuilder: CheckInUrlBuilder,
) : PortalUrl {
    override fun portalUrl(): String =
        checkInUrlBuilder.buildUrl(
            airline = PORTAL_CARRIER_IDENTIFIER,
            filename = "identification.cf"
        )

    private companion object {
        const val PORTAL_CARRIER_IDENTIFIER = "PORTAL"
    }
}
