/*
 * Sends an offer push through the messaging service and follows its notification back into the
 * app. A booking is stored first so the push can name a flight the app holds. onMessageReceived
 * then posts a notification tagged with the push type and keyed by the hash of its notificationId.
 * That notification's content intent is replayed through the activity's service-link processor
 * until navigation reaches the manage-booking destination. The backend server is started before
 * each case and stopped after it.
 */
package com.ixlelia.lhgroupapp

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.servicelink.ServiceLinkEntryPoint
import backend.BackendServer
import com.google.firebase.messaging.RemoteMessage
import com.ixlelia.lhgroupapp.notification.GroupAppMessagingService
import com.ixlelia.lhgroupapp.start.StartTestApplication
import dagger.hilt.android.internal.managers.ActivityComponentManager
import hiltmap.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An offer push (perfect moment, first bag) for a stored flight posts its notification, whose tap opens the manage-booking page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class ManageBookingPushTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = TestHost.start(app)
    }

    @After
    fun stop() = TestHost.stop(backend)

    @Test
    fun firstBagOfferOpensTheManageBookingPage() {
        TestHost.storeBooking(app, "XYZ789", "John", "Smith")
        val flight = TestHost.storedBound(app, "XYZ789").flightBookings.first().flight
        val number = flight.marketingFlightNumber

        // The service is built through Robolectric and called directly, and the Bundle's string
        // entries become the RemoteMessage's data.
        Robolectric.buildService(GroupAppMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("type", "PERFECT_MOMENT_ANCILLARY_FIRST_BAG")
            putString("message", "First bag offer")
            putString("notificationId", "pma-1")
            putString("currency", "EUR")
            putString("price", "25")
            // The flight key joins the stored flight's airline code, flight number, date,
            // departure code and arrival code with slashes, so the push points at the booking
            // stored above.
            putString("flight", "${number.airlineIata}/${number.number}/${flight.date}/${flight.departureAirport.iataCode}/${flight.arrivalAirport.iataCode}")
        }))
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        TestHost.idleUntil { notifications.getNotification("PERFECT_MOMENT_ANCILLARY_FIRST_BAG", "pma-1".hashCode()) != null }
        val notification = notifications.getNotification("PERFECT_MOMENT_ANCILLARY_FIRST_BAG", "pma-1".hashCode())
        // The expected title is formatted from the flight's destination name and the push's
        // currency and price.
        assertEquals(app.getString(R.string.pmaFirstBagTitle, flight.destination.name, "EUR", "25"),
            notification.extras.getString(Notification.EXTRA_TITLE))

        // The PendingIntent is not fired; the intent saved inside it goes straight to the
        // processor.
        val (activity, nav) = TestHost.routedHost()
        (ActivityComponentManager(activity).generatedComponent() as ServiceLinkEntryPoint).serviceLinkIntentProcessor()
            .handleIntent(shadowOf(notification.contentIntent).savedIntent)
        TestHost.idleUntil { nav.currentDestination?.id == R.id.manageBookingFragment }
        assertEquals(R.id.manageBookingFragment, nav.currentDestination?.id)
    }
}
