/*
 * Follows the live notification for the first leg window of a stored bound from start to end. The
 * scheduler sets alarms on the shadowed AlarmManager. The test picks the start and end alarms by
 * trigger times equal to the window's start and end millis and delivers their saved intents with
 * sendBroadcast. Between the two broadcasts, a LIVE_ACTIVITY push for the same flight goes to the
 * messaging service. The notification's remote views are then inflated to read the terminal label.
 * The update and the removal both look up the notification by the id carried in the start intent,
 * so the start alarm must be delivered first.
 */
package com.ixlelia.lhgroupapp

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.livenotification.LiveNotificationAlarmScheduler
import app.notification8.IdResourceIds
import backend.BackendServer
import com.google.firebase.messaging.RemoteMessage
import com.ixlelia.lhgroupapp.DaggerAppComponent
import com.ixlelia.lhgroupapp.notification.GroupAppMessagingService
import com.ixlelia.lhgroupapp.start.StartTestApplication
import flight.timeline.LegWindowFactory
import hiltmap.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The start alarm the live notification scheduler sets for a stored flight makes the receiver post its live
 * notification; a live-activity push for its flight updates that notification; the end alarm it sets with it
 * removes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class LiveNotificationIntentReceiverTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = TestHost.start(app)
    }

    @After
    fun stop() = TestHost.stop(backend)

    @Test
    fun startAlarmPostsTheLiveNotification() {
        val singleton = app.generatedComponent() as DaggerAppComponent.SingletonCImpl
        Robolectric.buildService(GroupAppMessagingService::class.java).create().get().onNewToken("token-1")
        TestHost.storeBooking(app, "XYZ789", "John", "Smith")
        val bound = TestHost.storedBound(app, "XYZ789")
        val alarms = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // first() throws if the bound yields no leg window.
        val window = LegWindowFactory().buildLegWindows(bound).first()
        LiveNotificationAlarmScheduler(singleton.p12LiveNotificationIntentFactory(), alarms).scheduleAlarm(window)
        // The alarm whose trigger time equals the window's start millis is taken as the start
        // alarm; first throws if none matches.
        val start = shadowOf(alarms).scheduledAlarms.first { it.triggerAtTime == window.start.millis }.operation

        // Broadcasting the saved intent delivers it at once, as the alarm firing would, without
        // moving the clock.
        app.sendBroadcast(shadowOf(start).savedIntent)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        TestHost.idleUntil { notifications.allNotifications.isNotEmpty() }

        // The id is read from the start intent's extra. If the extra is absent it defaults to 0,
        // and the lookup below would then find nothing.
        val id = shadowOf(start).savedIntent.getIntExtra("liveNotificationNotificationId", 0)
        assertNotNull(notifications.getNotification("LIVE_ACTIVITY", id))
        val flight = bound.flightBookings.first().flight
        // Times are printed in UTC with minute precision and a numeric offset, such as +0000.
        val time = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mmZZ").withZone(DateTimeZone.UTC)
        val departure = flight.departure.scheduledTime
        Robolectric.buildService(GroupAppMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("type", "LIVE_ACTIVITY")
            putString("flight", "${flight.marketingFlightNumber.airlineIata}/${flight.marketingFlightNumber.number}/${flight.date}/${flight.departureAirport.iataCode}/${flight.arrivalAirport.iataCode}")
            putString("firstName", "John")
            putString("lastName", "Smith")
            putString("flightStatus", "DELAYED")
            putString("operatingFlightNumber", flight.operatingFlightNumber.toString())
            putString("departureAirport", flight.departureAirport.iataCode)
            putString("arrivalAirport", flight.arrivalAirport.iataCode)
            putString("scheduledDepartureTime", time.print(departure))
            // The push reports a 40-minute delay, arrival 3 hours after scheduled departure and
            // boarding 10 minutes before it.
            putString("bestDepartureTime", time.print(departure.plusMinutes(40)))
            putString("bestArrivalTime", time.print(departure.plusHours(3)))
            putString("boardingTime", time.print(departure.minusMinutes(10)))
            putString("travelStatus", "PRIOR_BOARDING")
            putString("terminal", "2")
            putString("gate", "Z25")
        }))
        // contentView is a RemoteViews. apply inflates it under a throwaway FrameLayout so the
        // label reads as it would show. Each call inflates again, so an update is picked up.
        fun terminal() = notifications.getNotification("LIVE_ACTIVITY", id).contentView.apply(app, FrameLayout(app))
            .findViewById<TextView>(IdResourceIds.terminalLabel).text.toString()
        // Waits for the push to be handled, when the label shows the pushed terminal and gate
        // together.
        TestHost.idleUntil { terminal() == "Terminal 2, Gate Z25" }
        assertEquals("Terminal 2, Gate Z25", terminal())

        // The end alarm is found the same way, by the window's end millis; delivering it must
        // remove the notification.
        app.sendBroadcast(shadowOf(shadowOf(alarms).scheduledAlarms.first { it.triggerAtTime == window.end.millis }.operation).savedIntent)
        TestHost.settle()
        assertNull(notifications.getNotification("LIVE_ACTIVITY", id))
    }
}
