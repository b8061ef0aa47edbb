package com.ixlelia.lhgroupapp.home

import android.os.Looper
import android.webkit.WebView
import androidx.navigation.Navigation
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.config4.AppConfigInitializer
import app.config5.FeatureFlags
import backend.BackendServer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.booking.norrino.NorriNoWebViewFragment
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.HiltHostActivity
import hiltmap.TestHost
import hiltmap.TestHost.settle
import home.state.HomeState
import home.talterio.TalteRioEvent
import home.talterio.TalteRioState
import prineno.TalteRioOffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * The home screen's view model as the home fragment gets it (Hilt's view-model factory of
 * an activity, fed by the app's component), built on the started app: once the screen subscribes
 * to its state, the fare teasers of the device's market are loaded from the backend stand-in.
 * The fare teasers' switch is a remote-config value (off by default): the remote config serves it on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class, qualifiers = "de-rDE")
class HomeScreenViewModelTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        // The app's start leaves background work (remote config, Firebase sessions) whose uncaught
        // failures would end the test JVM: they are printed here instead.
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            println("uncaught in ${thread.name}: $e")
        }
        TestHost.onboarded(app)
        backend = BackendServer.start()
        System.setProperty(AppConfigInitializer.HOST_URL, backend.baseUrl)
        FirebaseRemoteConfig.serve(mapOf(FeatureFlags.DefaultFeatureFlags().talteRio.key().firebaseKey to true))
        app.start(StartTestApplication.TEST_CERTIFICATE, StartTestApplication.TEST_CERTIFICATE, backend)
    }

    @After
    fun stop() {
        ShadowChoreographer.setPaused(false)
        // Served no more, and the next fetch (any test's) activates nothing.
        FirebaseRemoteConfig.serve(emptyMap<String, Any>())
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        System.clearProperty(AppConfigInitializer.HOST_URL)
        backend.close()
    }

    @Test
    fun homeStateGetsTheMarketsFareTeasersFromTheBackend() {
        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[HomeScreenViewModel::class.java]

        val states = mutableListOf<HomeState>()
        val screen = CoroutineScope(Dispatchers.Main)
        screen.launch { viewModel.state.collect { states += it } }
        val deadline = System.currentTimeMillis() + 15_000
        while (states.lastOrNull()?.talteRioState !is TalteRioState.Loaded && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        screen.cancel()

        val loaded = states.last().talteRioState
        assertTrue("fare teasers loaded, was $loaded; asked: ${backend.requests.map { it.method + " " + it.segments }}",
            loaded is TalteRioState.Loaded)
        val model = (loaded as TalteRioState.Loaded).uiModel
        // The German market's departure cities, its default airport (Frankfurt) selected first.
        assertEquals(listOf("FRA", "MUC"), model.origins.map { it.iataCode })
        assertEquals("FRA", model.origins.single { it.isSelected }.iataCode)
        assertEquals("EUR", model.talteRio.currency)
        assertTrue(model.talteRio.talteRioOffers.isNotEmpty())
        // Formatted by the market's locale data, with the currency (the German form puts it after the price).
        assertTrue(model.talteRio.talteRioOffers.map { it.price }.toString(), model.talteRio.talteRioOffers.all { it.price.endsWith(" €") })
        // The same instance for every screen of the activity (activityViewModels).
        assertTrue(viewModel === ViewModelProvider(activity)[HomeScreenViewModel::class.java])
    }

    /** An offer of the home tab's fare teasers opens the destination page of its route (the selected origin's city, the offer's). */
    @Test
    fun offerOpensTheDestinationPageOfItsRoute() {
        val activity = TestHost.launch(app)
        settle()
        val viewModel = ViewModelProvider(activity)[HomeScreenViewModel::class.java]
        val offer = TalteRioOffer(isTopDeal = true, price = "69 €", city = "London", url = "", cityCode = "LON", cityNameUrl = "london")

        viewModel.push(HomeUiEvent.OnTalteRioUiEvent(TalteRioEvent.OnTalteRioOfferClicked(offer))); settle()
        assertEquals(R.id.norriNoWebViewFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id)
        val page = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as NorriNoWebViewFragment
        val webView = { page.binding.appWebViewContainer.getChildAt(0) as WebView? }
        var waits = 0
        while (webView()?.let { shadowOf(it).lastLoadedUrl } == null && waits++ < 30) settle()
        val url = shadowOf(webView()!!).lastLoadedUrl
        assertTrue(url, "destination=london" in url)
    }
}
