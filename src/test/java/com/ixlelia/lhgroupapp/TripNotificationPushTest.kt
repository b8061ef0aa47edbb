/*
 * Each test stores booking XYZ789, reads its first flight back and builds a push as a
 * RemoteMessage from a Bundle whose "flight" key joins airline, number, date, departure and
 * arrival airport with slashes. The message goes straight to GroupAppMessagingService's
 * onMessageReceived, and the test polls Robolectric's notification manager until the notification
 * is posted. A notification is found with its message type as the tag and the hash of its
 * notificationId as the id. Its tap is checked by reading the saved intent of the content
 * PendingIntent and the Navigation deep-link extras inside it.
 */
package com.ixlelia.lhgroupapp

import android.app.NotificationManager
import android.app.Notification
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.google.firebase.messaging.RemoteMessage
import com.ixlelia.lhgroupapp.notification.GroupAppMessagingService
import com.ixlelia.lhgroupapp.start.StartTestApplication
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import hiltmap.TestHost
import lorvato.LorvaToFragmentArgs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.joda.time.format.DateTimeFormat
import java.util.Locale
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A trip assistant push (here "delay removed") for a stored flight opens that flight's trip assistant, entered from the notification. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class TripNotificationPushTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = TestHost.start(app)
    }

    @After
    fun stop() = TestHost.stop(backend)

    @Test
    fun delayRemovedOpensTheTripAssistantOfTheFlight() {
        TestHost.storeBooking(app, "XYZ789", "John", "Smith")
        // This reads back the bound that storeBooking saved, so the push names a flight the app
        // already holds.
        val flight = TestHost.storedBound(app, "XYZ789").flightBookings.first().flight
        val number = flight.marketingFlightNumber

        Robolectric.buildService(GroupAppMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("type", "DELAY_REMOVED")
            putString("title", "On time again")
            putString("message", "Your flight leaves on time.")
            putString("notificationId", "m-2")
            // The five fields must match the stored flight, or the service has no stored flight to
            // open.
            putString("flight", "${number.airlineIata}/${number.number}/${flight.date}/${flight.departureAirport.iataCode}/${flight.arrivalAirport.iataCode}")
        }))
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Posting happens asynchronously, so the test polls. The lookup key is the tag
        // "DELAY_REMOVED" and the id "m-2".hashCode().
        TestHost.idleUntil { notifications.getNotification("DELAY_REMOVED", "m-2".hashCode()) != null }

        // Robolectric keeps the Intent a PendingIntent wraps.
        // "android-support-nav:controller:deepLinkExtras" is the key under which Navigation stores
        // a deep link's argument bundle, and LorvaToFragmentArgs.fromBundle parses that bundle.
        val open = shadowOf(notifications.getNotification("DELAY_REMOVED", "m-2".hashCode()).contentIntent).savedIntent
        val args = LorvaToFragmentArgs.fromBundle(open.getBundleExtra("android-support-nav:controller:deepLinkExtras")!!)
        assertEquals(flight.flightId, args.flightId)
        // The way of entry tells the trip assistant that it was opened from this notification
        // type.
        assertEquals(FragmentWayOfEntry.NOTIFICATION_DELAY_REMOVED, args.wayOfEntry)
    }

    /** Two pushes that each wait on a refresh, the second arriving before the first's refresh ends: both are shown. */
    @Test
    fun aSecondPushDuringTheFirstsRefreshLosesNeither() {
        TestHost.storeBooking(app, "XYZ789", "John", "Smith")
        val flight = TestHost.storedBound(app, "XYZ789").flightBookings.first().flight
        val number = flight.marketingFlightNumber
        // A single service instance receives both pushes, so the second reaches the same service
        // while the first is still being handled.
        val service = Robolectric.buildService(GroupAppMessagingService::class.java).create().get()

        // Nothing idles the main looper between the two calls, so the second push arrives before
        // any work the first one queued has run.
        for (id in listOf("m-6", "m-7")) service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("type", "DELAY_REMOVED")
            putString("title", "On time again")
            putString("message", "Your flight leaves on time.")
            putString("notificationId", id)
            putString("flight", "${number.airlineIata}/${number.number}/${flight.date}/${flight.departureAirport.iataCode}/${flight.arrivalAirport.iataCode}")
        }))
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The two ids give distinct notification ids. "m-6" and "m-7" differ only in their last
        // character, so their hash codes differ by 1 and neither notification replaces the other.
        TestHost.idleUntil { notifications.getNotification("DELAY_REMOVED", "m-6".hashCode()) != null && notifications.getNotification("DELAY_REMOVED", "m-7".hashCode()) != null }

        assertTrue(notifications.getNotification("DELAY_REMOVED", "m-6".hashCode()) != null)
        assertTrue(notifications.getNotification("DELAY_REMOVED", "m-7".hashCode()) != null)
    }

    /** The cancellation push's text names the cancelled flight (number, airports, date). */
    @Test
    fun cancellationNamesTheCancelledFlight() {
        TestHost.storeBooking(app, "XYZ789", "John", "Smith")
        val flight = TestHost.storedBound(app, "XYZ789").flightBookings.first().flight
        val number = flight.marketingFlightNumber

        Robolectric.buildService(GroupAppMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("type", "FLIGHT_CANCELLATION")
            putString("notificationId", "m-3")
            // No title or message is sent, so the text checked below must come from the app
            // itself, built from the flight.
            putString("flight", "${number.airlineIata}/${number.number}/${flight.date}/${flight.departureAirport.iataCode}/${flight.arrivalAirport.iataCode}")
        }))
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Only one push was sent, so any posted notification is the cancellation, and single()
        // below fails if more appear.
        TestHost.idleUntil { notifications.allNotifications.isNotEmpty() }

        val text = notifications.allNotifications.single().extras.getCharSequence(Notification.EXTRA_TEXT).toString()
        // OS112, MUC and VIE are fixed values that the stored booking's flight is expected to
        // carry. Only the prefix and suffix are checked, so the date's format in between is left
        // free.
        assertTrue(text, text.startsWith("Your flight OS112 from MUC to VIE on ") && text.endsWith(" has been cancelled."))
    }

    /** The new departure time push (ETD_CHANGE) gives both times at the departure airport and opens the flight's trip assistant. */
    @Test
    fun newDepartureTimeShowsTheTimesAtTheDepartureAirport() {
        TestHost.storeBooking(app, "XYZ789", "John", "Smith")
        val flight = TestHost.storedBound(app, "XYZ789").flightBookings.first().flight
        val number = flight.marketingFlightNumber
        val departure = flight.departure.dateTime
        // The push carries its times as UTC text with a numeric offset, so the printed values end
        // in "+0000".
        val utc = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").withZoneUTC()

        Robolectric.buildService(GroupAppMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("type", "ETD_CHANGE")
            putString("notificationId", "m-4")
            putString("std", utc.print(departure))
            // The new estimated departure is 90 minutes after the scheduled one: a 10:15 departure
            // gives 11:45 AM in the title.
            putString("newEtd", utc.print(departure.plusMinutes(90)))
            putString("flight", "${number.airlineIata}/${number.number}/${flight.date}/${flight.departureAirport.iataCode}/${flight.arrivalAirport.iataCode}")
        }))
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        TestHost.idleUntil { notifications.allNotifications.isNotEmpty() }

        val notification = notifications.allNotifications.single()
        // Both expected times are printed in the zone of the stored departure DateTime, not in
        // UTC, so a notification showing UTC times fails whenever that zone's offset is not zero.
        val time = DateTimeFormat.forPattern("h:mm a").withLocale(Locale.US)
        val text = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString()
        assertEquals("New departure time: ${time.print(departure.plusMinutes(90))}", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertTrue(text, text.startsWith("Flight OS112 from MUC to VIE, scheduled at ") && text.contains(time.print(departure)))
        val open = shadowOf(notification.contentIntent).savedIntent
        val args = LorvaToFragmentArgs.fromBundle(open.getBundleExtra("android-support-nav:controller:deepLinkExtras")!!)
        // Only the way of entry is checked here; the flight id check is covered by the
        // delay-removed test.
        assertEquals(FragmentWayOfEntry.NOTIFICATION_ETD_CHANGE, args.wayOfEntry)
    }

    /** A baggage receipt push for a stored flight is shown with its text; its tap opens the message center with it. */
    @Test
    fun baggageReceiptOpensTheMessageCenter() {
        TestHost.storeBooking(app, "XYZ789", "John", "Smith")
        val flight = TestHost.storedBound(app, "XYZ789").flightBookings.first().flight
        val number = flight.marketingFlightNumber

        Robolectric.buildService(GroupAppMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("type", "DIGITAL_BAGGAGE_RECEIPT")
            putString("title", "Your baggage receipt")
            putString("message", "Bag OS482913 is checked through to BRU.")
            putString("notificationId", "m-5")
            putString("flight", "${number.airlineIata}/${number.number}/${flight.date}/${flight.departureAirport.iataCode}/${flight.arrivalAirport.iataCode}")
        }))
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The test waits on the title rather than on any notification, so other notifications
        // posted meanwhile don't end the wait. single() below still fails if two carry this title.
        TestHost.idleUntil { notifications.allNotifications.any { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == "Your baggage receipt" } }

        val posted = notifications.allNotifications.single { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == "Your baggage receipt" }
        assertEquals("Bag OS482913 is checked through to BRU.", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val open = shadowOf(posted.contentIntent).savedIntent
        // deepLinkIds holds the destination path of the deep link, and its last entry is the
        // screen the tap opens.
        assertEquals(R.id.messageCenterFragment, open.getIntArrayExtra("android-support-nav:controller:deepLinkIds")!!.last())
        // The message center gets the push's content as JSON, and the bag tag shows that this
        // message's text was passed through.
        assertTrue(open.getBundleExtra("android-support-nav:controller:deepLinkExtras")!!.getString("messageRedirectJsonData")!!.contains("OS482913"))
    }
}
