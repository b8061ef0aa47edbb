/*
 * Hands a CANCELLATION message for a stored booking's flight straight to the messaging service's
 * onMessageReceived. It then waits for the posted notification and inspects the PendingIntent
 * behind it without sending it. That intent must open MainActivity with Navigation deep-link
 * extras. Their last destination id must be the irregularity destination, and their arguments must
 * name the stored bound with the cancellation way of entry.
 */
package com.ixlelia.lhgroupapp

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.bounds3.IrregFragmentArgs
import backend.BackendServer
import com.google.firebase.messaging.RemoteMessage
import com.ixlelia.lhgroupapp.notification.GroupAppMessagingService
import com.ixlelia.lhgroupapp.start.StartTestApplication
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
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

/** A cancellation push for a bound whose flight the backend cancelled opens, in MainActivity, that bound's irregularity page (PendingIntentRouter). */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class IrregularityPushTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = TestHost.start(app)
    }

    @After
    fun stop() = TestHost.stop(backend)

    @Test
    fun theCancellationPushOfTheCancelledBoundOpensItsIrregularityPage() {
        // The booking is stored first so that the flight key in the message can match a stored
        // bound.
        TestHost.storeBooking(app, "IRR654", "Eva", "Koch")
        val bound = TestHost.storedBound(app, "IRR654")
        val flight = bound.flightBookings.first().flight
        val number = flight.marketingFlightNumber

        Robolectric.buildService(GroupAppMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("type", "CANCELLATION")
            putString("title", "Cancelled")
            putString("message", "Your flight is cancelled.")
            putString("notificationId", "m-3")
            // The flight key joins airline code, flight number, date and both airport codes with
            // slashes, all taken from the stored flight.
            putString("flight", "${number.airlineIata}/${number.number}/${flight.date}/${flight.departureAirport.iataCode}/${flight.arrivalAirport.iataCode}")
        }))
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The notification is looked up by tag "CANCELLATION" and id "m-3".hashCode(), the
        // message's type and notificationId. The wait ends as soon as it is posted.
        TestHost.idleUntil { notifications.getNotification("CANCELLATION", "m-3".hashCode()) != null }

        // savedIntent is the Intent the shadow kept for the PendingIntent, so its component and
        // extras can be read without firing it.
        val open = shadowOf(notifications.getNotification("CANCELLATION", "m-3".hashCode()).contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, open.component?.className)
        // These extra keys are the ones Navigation deep links use; the last id in the array is the
        // destination the stack ends on.
        assertEquals(R.id.IRREG_DESTINATION, open.getIntArrayExtra("android-support-nav:controller:deepLinkIds")!!.last())
        val args = IrregFragmentArgs.fromBundle(open.getBundleExtra("android-support-nav:controller:deepLinkExtras")!!)
        assertEquals(bound.id, args.boundId)
        assertEquals(FragmentWayOfEntry.NOTIFICATION_CANCELLATION, args.wayOfEntry)
    }
}
