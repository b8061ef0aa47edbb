/*
 * Maps an incoming app link to a ServiceLink based on its path. resolveServiceLink sends the two
 * partner check-in paths to parsePartnerLink and the manage-my-booking path to parseMyFlightsLink.
 * Each of these records a tracking event and needs both the partnerId and ENC query parameters. A
 * missing parameter or an unknown path goes through reportUnsupportedLink, which logs, tracks and
 * records a non-fatal exception, and the caller still receives a fallback ServiceLink instead of
 * an exception.
 */
package com.ixlelia.lhgroupapp.common.applink

import android.net.Uri
import com.ixlelia.lhgroupapp.servicelink.ServiceLink
import app.logging3.CrashReporter
import logging.Logger
import tracking.TrackingManager

class AppLinkHandler(private val trackingManager: TrackingManager) {
    companion object

    /**
     * Handles partner deep links.
     */
    private fun parsePartnerLink(link: Uri): ServiceLink {
        trackingManager.trackPartnerAppLink()

        val partnerId = link.getQueryParameter("partnerId")
        val encryptedData = link.getQueryParameter("ENC")
        // For example, a link with partnerId=X but no ENC is reported and then returns
        // EmptyCheckIn.
        return if (partnerId != null && encryptedData != null) {
            ServiceLink.EncryptedLink.CheckInLink(partnerId, encryptedData)
        } else {
            reportUnsupportedLink(link, "One or both of mandatory app link parameters are missing")
            ServiceLink.EmptyCheckIn
        }
    }

    /**
     * Handles partner manage-my-booking deep links.
     */
    private fun parseMyFlightsLink(link: Uri): ServiceLink {
        trackingManager.trackMyFlightsLink()

        val partnerId = link.getQueryParameter("partnerId")
        val encryptedData = link.getQueryParameter("ENC")
        return if (partnerId != null && encryptedData != null) {
            ServiceLink.EncryptedLink.ManageMyBookingLink(partnerId, encryptedData)
        } else {
            reportUnsupportedLink(link, "One or both of mandatory app link parameters are missing")
            ServiceLink.EmptyManageMyBooking
        }
    }

    /**
     * Logs the error, tracks it and reports an unsupported app link exception.
     */
    private fun reportUnsupportedLink(link: Uri, errorMessage: String) {
        // Called on every rejected link, so each rejection produces a log line, a tracking event
        // and a recorded exception that carries the full link string.
        Logger.log(errorMessage)
        trackingManager.trackUnsupportedLink()
        CrashReporter.recordException(AppLinkException.UnsupportedAppLink(errorMessage, link.toString()))
    }

    /**
     * This list should match the paths checked in resolveServiceLink; a path listed here but not
     * matched there is reported as "Unexpected path".
     */
    fun getSupportedPaths(): List<String> {
        return listOf(
            "/deeplink/partner/app",
            "/deeplink/partner/myflights/cki",
            "/deeplink/partner/myflights/mmb"
        )
    }

    fun resolveServiceLink(link: Uri): ServiceLink {
        Logger.log("App Link used")

        val path = link.path
        // Paths are compared exactly, so a trailing slash such as /deeplink/partner/app/ falls
        // through to the unexpected-path branch.
        val isPartnerPath = path == "/deeplink/partner/app" ||
            path == "/deeplink/partner/myflights/cki"
        val isMyFlightsPath = path == "/deeplink/partner/myflights/mmb"

        return when {
            isPartnerPath -> parsePartnerLink(link)
            isMyFlightsPath -> parseMyFlightsLink(link)
            else -> {
                reportUnsupportedLink(link, "Unexpected path")
                ServiceLink.PaymentLink.UnknownPaymentLink(link)
            }
        }
    }
}
