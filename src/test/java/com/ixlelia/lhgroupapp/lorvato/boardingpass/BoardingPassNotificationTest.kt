/*
 * Turns a boarding-open push into a tap on its notification and checks where that tap leads. The
 * push goes through GroupAppMessagingService on a separate thread, and the test waits for the
 * notification it posts. Launching MainActivity with the notification's saved intent must leave
 * the nav controller on the boarding pass grid. The grid's arguments must carry the stored bound,
 * its first flight and the boarding-open way of entry.
 */
package com.ixlelia.lhgroupapp.lorvato.boardingpass

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import app.config4.AppConfigInitializer
import backend.BackendServer
import boardingpass.BoardingPassGridFragmentArgs
import com.google.firebase.messaging.RemoteMessage
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.notification.GroupAppMessagingService
import com.ixlelia.lhgroupapp.start.StartTestApplication
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import hiltmap.TestHost
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The boarding pass notification (BoardingPassIntentFactory's intent) opens the grid of its flight in MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class BoardingPassNotificationTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        TestHost.onboarded(app)
        backend = TestHost.start(app) { listOf(AppConfigInitializer.HOST_URL to it) }
    }

    @After
    fun stop() = TestHost.stop(backend)

    /** A boarding-open push for the flight of a stored pass opens the boarding pass grid of that flight. */
    @Test
    fun theBoardingOpenPushOpensTheGridOfTheFlight() {
        // storeAnnasPass stores booking ABC123 and a pass row for its first flight; the push below
        // names that same flight, so the two match.
        val bound = app.storeAnnasPass(backend)
        val flight = bound.flightBookings.first().flight
        val number = flight.marketingFlightNumber
        val service = Robolectric.buildService(GroupAppMessagingService::class.java).create().get()
        // Off the main thread, as the messaging service receives pushes (the notification reads the stored passes).
        thread { service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("type", "BOARDING_OPEN")
            putString("title", "Boarding")
            putString("message", "Boarding has started.")
            putString("notificationId", "b-1")
            // The flight key joins five fields with slashes: airline IATA, flight number, date,
            // departure IATA, arrival IATA.
            putString("flight", "${number.airlineIata}/${number.number}/${flight.date}/${flight.departureAirport.iataCode}/${flight.arrivalAirport.iataCode}")
        })) }
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The notification is looked up by the push's type as tag and "b-1".hashCode() as id; the
        // wait is needed because the message is handled off the main thread.
        TestHost.idleUntil { notifications.getNotification("BOARDING_OPEN", "b-1".hashCode()) != null }
        // savedIntent is the intent wrapped in the notification's PendingIntent, so launching with
        // it stands in for a tap.
        val open = shadowOf(notifications.getNotification("BOARDING_OPEN", "b-1".hashCode()).contentIntent).savedIntent

        val activity = TestHost.launch(app, open)
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        TestHost.idleUntil { nav.currentDestination?.id == R.id.boardingPassFragment }
        assertEquals(R.id.boardingPassFragment, nav.currentDestination?.id)
        val args = BoardingPassGridFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!)
        assertEquals(listOf(bound.id, flight.id), listOf(args.boundId, args.flightId))
        // The way of entry must record that the grid was reached from the boarding-open
        // notification, not from in-app navigation.
        assertEquals(FragmentWayOfEntry.NOTIFICATION_BOARDING_OPEN, args.wayOfEntry)
    }
}
