package com.ixlelia.lhgroupapp.servicelink

import android.net.Uri

/**
 * Parses the app's own `service://` links (shortcuts, notifications, links in texts). The host names
 * the target; the query parameters are its arguments. An unknown host gives UnknownServiceValue.
 */
class ServiceSchemeLinkParser {

    val scheme: String = SCHEME

    fun parse(uri: Uri): ServiceLink {
        val args = uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }
        return when (uri.host?.lowercase()) {
            "shortcutcheckin" -> ServiceLink.ShortcutCheckIn.parse(args)
            "shortcutboardingpass" -> ServiceLink.ShortcutBoardingPass.parse(args)
            "checkinopen" -> ServiceLink.CheckInOpen.parse(args)
            "perfectmomentancillary" -> ServiceLink.PerfectMomentAncillary.fromLink(uri)
            "paymenthub" -> ServiceLink.PaymentLink.fromLink(uri)
            "checkin" -> ServiceLink.EmptyCheckIn
            "managemybooking" -> ServiceLink.EmptyManageMyBooking
            "myflights" -> ServiceLink.MyFlights
            "book" -> ServiceLink.Book
            "contact" -> ServiceLink.Contact
            "codeofconduct" -> ServiceLink.CodeOfConduct
            "privacypolicy" -> ServiceLink.PrivacyPolicy
            else -> ServiceLink.UnknownServiceValue(uri.toString())
        }
    }

    companion object {
        const val SCHEME = "service"
    }
}
