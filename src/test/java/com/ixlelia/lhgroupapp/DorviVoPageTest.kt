package com.ixlelia.lhgroupapp

import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import app.navigation6.JournalDestination
import backend.BackendServer
import app.dorvivo.DorviVoFragmentArgs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import taltevel.Effect
import taltevel.Event
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.HiltHostActivity
import hiltmap.TestHost
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J21: the flight page's partner-link route (JournalDestination.TalteVelScreen) opens the DorviVo
 * page of a stored bound; with its one ticketed passenger the page's view model asks the backend
 * for that passenger's partner link and has it opened outside the app.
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

    /** The root graph's screens are only recorded, not shown. */
    private class RecordingNavigator(private val navigatorName: String) : Navigator<NavDestination>() {
        override fun createDestination(): NavDestination = NavDestination(navigatorName)
    }

    @Test
    fun partnerLinkRouteOpensTheLinkOfTheBoundsPassenger() {
        TestHost.storeBooking(app, "XYZ789", "John", "Smith")
        val singleton = app.generatedComponent() as DaggerAppComponent.SingletonCImpl
        val bound = singleton.tripStore().getBoundsByPnr("XYZ789")
            .filter { it.isNotEmpty() }.timeout(10, TimeUnit.SECONDS).blockingFirst().first()

        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        val host = FrameLayout(activity).apply { id = R.id.nav_host_fragment }
        activity.addContentView(host, ViewGroup.LayoutParams(1, 1))
        val nav = NavHostController(activity).apply {
            navigatorProvider.addNavigator("fragment", RecordingNavigator("fragment"))
            navigatorProvider.addNavigator("dialog", RecordingNavigator("dialog"))
            setGraph(R.xml.nav_graph)
        }
        Navigation.setViewNavController(host, nav)
        activity.navigator.navigateTo(JournalDestination.TalteVelScreen(bound.id, 0))
        assertEquals(R.id.dorviVoFragment, nav.currentDestination?.id)

        // The page's view model as its fragment gets it (the assisted factory, the route's arguments);
        // the page itself draws an endless loading animation, which Robolectric's frames do not get past.
        val viewModel = singleton.p07DorviVoViewModelFactory().create(DorviVoFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!))
        var effect: Effect? = null
        CoroutineScope(Dispatchers.Unconfined).launch { effect = viewModel.effects.first() }
        viewModel.sendEvent(Event.Load)
        TestHost.idleUntil { effect != null }

        val opened = Uri.parse((effect as Effect.NavigateToUrl).url)
        assertEquals("XYZ789 MUC-VIE,VIE-BRU", "${opened.getQueryParameter("booking")} ${opened.getQueryParameter("route")}")
    }
}
