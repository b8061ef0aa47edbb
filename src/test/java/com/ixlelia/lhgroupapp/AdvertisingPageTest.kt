package com.ixlelia.lhgroupapp

import androidx.navigation.NavDestination
import androidx.test.core.app.ApplicationProvider
import app.navigation6.NavDestination.Advertising
import backend.BackendServer
import com.ixlelia.lhgroupapp.advertising.AdvertisingFragment
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J08: the navigator's advertising route opens the advertising page, which shows its offers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class AdvertisingPageTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = TestHost.start(app)
    }

    @After
    fun stop() = TestHost.stop(backend)

    @Test
    fun advertisingRouteOpensThePageWithItsOffers() {
        val (activity, nav) = TestHost.routedHost()
        activity.navigator.navigateTo(Advertising)
        assertEquals(R.id.advertisingFragment, nav.currentDestination?.id)

        val page = TestHost.open(AdvertisingFragment())
        val texts = TestHost.textsShowing(page, "Advertising lounge title")
        assertTrue(texts.toString(), "Advertising title" in texts && "Advertising headline" in texts && texts.any { "Advertising lounge title" in it })
    }
}
