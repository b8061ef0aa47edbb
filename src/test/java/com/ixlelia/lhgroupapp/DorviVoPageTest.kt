package com.ixlelia.lhgroupapp

import android.content.Intent
import android.os.Looper
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import app.navigation6.JournalDestination
import backend.BackendServer
import com.ixlelia.lhgroupapp.dorvivo.fragment.DorviVoFragment
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.TestHost
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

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
}
