package com.ixlelia.lhgroupapp

import android.content.Intent
import android.os.Looper
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import app.navigation6.JournalDestination
import backend.BackendServer
import com.ixlelia.lhgroupapp.core.database.AppDatabase
import com.ixlelia.lhgroupapp.dorvivo.fragment.DorviVoFragment
import com.ixlelia.lhgroupapp.lorvato.boardingpass.binding
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.TestHost
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import repository.TripStore

/**
 * The flight page's partner-link route (JournalDestination.TalteVelScreen) opens the DorviVo
 * page of a stored bound; with its one ticketed passenger the page asks the backend for that
 * passenger's partner link and opens it outside the app (the started intent), showing its loading text. The page's loading animation loops
 * endlessly, so frames are held to the clock, which runs by bounded steps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class DorviVoPageTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = TestHost.start(app)
    }

    @After
    fun stop() = TestHost.stop(backend)

    @Test
    fun partnerLinkRouteOpensTheLinkOfTheBoundsPassenger() {
        TestHost.storeBooking(app, "XYZ789", "John", "Smith")
        val bound = TestHost.storedBound(app, "XYZ789")
        ShadowChoreographer.setPaused(true)
        val fragment = DorviVoFragment()
        lateinit var nav: NavHostController
        val activity = TestHost.open(fragment) { activity ->
            nav = TestHost.routedHost(activity).second
            activity.navigator.navigateTo(JournalDestination.TalteVelScreen(bound.id, 0))
            assertEquals(R.id.dorviVoFragment, nav.currentDestination?.id)
            fragment.arguments = nav.currentBackStackEntry!!.arguments
        }

        // What the page's effect collector opens: the partner link, started from the fragment.
        val started = { shadowOf(activity).peekNextStartedActivity() }
        for (step in 1..150) {
            if (started() != null) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        }
        val url = started()!!.let { it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: it }.data!!
        assertEquals("XYZ789 MUC-VIE,VIE-BRU", "${url.getQueryParameter("booking")} ${url.getQueryParameter("route")}")
        val loading = app.getString(R.string.loading)
        assertTrue(TestHost.textsShowing(activity, loading).any { loading in it })
    }

    @Test
    fun boundWithoutTicketedPassengersStopsLoadingAndOpensNoLink() {
        TestHost.storeBooking(app, "XYZ789", "John", "Smith")
        // The passengers lose their ticket numbers; the trip store reloads its cache from the database.
        app.binding<AppDatabase>("appDatabase").openHelper.writableDatabase.execSQL("UPDATE Passenger SET ticketNumber = NULL")
        app.binding<TripStore>("tripStore").refresh().blockingAwait()
        val bound = TestHost.storedBound(app, "XYZ789")
        assertTrue(bound.flightBookings[0].passengers.all { it.ticketNumber == null })
        // As on a device, the list comes after the page shows its loading text: until then the default
        // dispatcher, which fetches it, is kept busy.
        val release = CountDownLatch(1)
        val busy = CountDownLatch(maxOf(2, Runtime.getRuntime().availableProcessors()))
        repeat(busy.count.toInt()) { CoroutineScope(Dispatchers.Default).launch { busy.countDown(); release.await(20, TimeUnit.SECONDS) } }
        busy.await(10, TimeUnit.SECONDS)
        ShadowChoreographer.setPaused(true)
        val fragment = DorviVoFragment()
        val activity = TestHost.open(fragment) { activity ->
            val nav = TestHost.routedHost(activity).second
            activity.navigator.navigateTo(JournalDestination.TalteVelScreen(bound.id, 0))
            fragment.arguments = nav.currentBackStackEntry!!.arguments
        }
        val loading = app.getString(R.string.loading)
        assertTrue(TestHost.textsShowing(activity, loading).any { loading in it })
        release.countDown()

        // The page leaves its loading text for its headline, with no passenger to ask a link for.
        val headline = app.getString(R.string.dorviVoHeadline)
        val texts = TestHost.textsShowing(activity, headline)
        assertTrue(texts.toString(), texts.any { headline in it })
        assertFalse(texts.any { loading in it })
        assertNull(shadowOf(activity).peekNextStartedActivity())
    }
}
