package com.ixlelia.lhgroupapp.servicelink

import android.net.Uri
import com.ixlelia.lhgroupapp.navigation.booking.PaymentConfirmationType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The links the app's shortcuts and payment pages hand back are read into the service link they name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ServiceSchemeLinkParserTest {

    private val serviceParser = ServiceSchemeLinkParser()
    private val dataParser = DataSchemeLinkParser()

    @Test
    fun shortcutLinksCarryTheirBoundFlightAndCount() {
        // The query parameter n becomes the count, 2 here.
        val boardingPass = serviceParser.parse(Uri.parse("service://shortcutBoardingPass?boundId=B7&flightId=F3&n=2"))
        assertEquals(ServiceLink.ShortcutBoardingPass("B7", "F3", 2), boardingPass)

        val checkIn = serviceParser.parse(Uri.parse("service://shortcutCheckIn?boundId=B7&flightId=F3"))
        assertEquals(ServiceLink.ShortcutCheckIn("B7", "F3"), checkIn)
    }

    @Test(expected = IllegalStateException::class)
    fun shortcutWithoutItsBoundIsRejected() {
        // A missing boundId makes parse throw IllegalStateException, which the annotation expects.
        serviceParser.parse(Uri.parse("service://shortcutCheckIn?flightId=F3"))
    }

    @Test
    fun unknownServiceTargetStaysUnknown() {
        val link = serviceParser.parse(Uri.parse("service://nowhere?x=1"))
        // An unknown host keeps the whole URI string.
        assertEquals(ServiceLink.UnknownServiceValue("service://nowhere?x=1"), link)
    }

    @Test
    fun paymentHubLinksNameBookingOrServicing() {
        val booking = dataParser.parse(Uri.parse("data://paymenthub/booking?ref=ABC"))
        // For the paymenthub host with path /booking, only the query is kept, typed LH_HUB.
        assertEquals(ServiceLink.PaymentLink.BookingLink("?ref=ABC", PaymentConfirmationType.LH_HUB), booking)

        val other = dataParser.parse(Uri.parse("data://elsewhere/confirm?ref=ABC"))
        // For any other host, the path and query are kept together, typed REF_X.
        assertEquals(ServiceLink.PaymentLink.NotSpecifiedPaymentLink("/confirm?ref=ABC", PaymentConfirmationType.REF_X), other)
    }
}
