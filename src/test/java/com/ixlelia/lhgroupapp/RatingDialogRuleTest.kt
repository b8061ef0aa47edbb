package com.ixlelia.lhgroupapp

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.config4.AppConfigInitializer
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.TestHost
import java.util.concurrent.TimeUnit
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** J41: MainActivity's start asks for a rating only from 15 minutes before the stored flight's departure on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class RatingDialogRuleTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        app.getSharedPreferences("com.ixlelia.lhgroupapp.core.preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("SHOW_ONBOARDING", false).commit()
        backend = TestHost.start(app) { listOf(AppConfigInitializer.HOST_URL to it) }
        // The device is online.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    @After
    fun stop() {
        DateTimeUtils.setCurrentMillisSystem()
        TestHost.stop(backend)
    }

    @Test
    fun dialogShowsFromShortlyBeforeDeparture() {
        TestHost.storeBooking(app, "XYZ789", "John", "Smith")
        val departure = (app.generatedComponent() as DaggerAppComponent.SingletonCImpl).tripStore()
            .getBoundsByPnr("XYZ789").filter { it.isNotEmpty() }.timeout(10, TimeUnit.SECONDS).blockingFirst()
            .first().flightBookings.first().flight.departure.dateTime
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val dialog = controller.get().findViewById<View>(R.id.compose_dialog)
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertEquals("days before departure", View.GONE, dialog.visibility)

        DateTimeUtils.setCurrentMillisFixed(departure.minusMinutes(10).millis)
        controller.pause().stop().start()
        TestHost.idleUntil { dialog.visibility == View.VISIBLE }
        assertEquals("10 minutes before departure", View.VISIBLE, dialog.visibility)
    }
}
