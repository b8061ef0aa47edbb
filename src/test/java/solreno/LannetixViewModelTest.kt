package solreno

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.config4.AppConfigInitializer
import app.config5.ConfigStrings
import app.config5.FeatureFlags
import backend.BackendServer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.HiltHostActivity
import hiltmap.TestHost
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.start.ScreenText
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The onboard Wi-Fi as MainActivity's view model runs it (Hilt's factory over the app
 * component's map): once the screen resumes, the view model listens for Wi-Fi networks; when the
 * device joins an aircraft's network (an SSID of the remote config's tenant list), the app binds
 * itself to that network and registers the device with the aircraft's portal (flight data, device
 * status, captcha check, connect, session) on the backend stand-in, and the home's header shows the badge of
 * the app online on the aircraft's network (for the stored booking's next flight); leaving the network stops it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class LannetixViewModelTest {

    private lateinit var backend: BackendServer
    /** The cases' MainActivity: its home's sync spinner draws frames for as long as it shows. */
    private val started = mutableListOf<ActivityController<MainActivity>>()
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> println("uncaught in ${thread.name}: $e") }
        backend = BackendServer.start()
        System.setProperty(AppConfigInitializer.HOST_URL, backend.baseUrl)
        // What the remote config serves: device registration on, one tenant whose portal is the stand-in.
        val flags = FeatureFlags.DefaultFeatureFlags()
        FirebaseRemoteConfig.serve(mapOf(
            flags.lanneTixDeviceRegistration.key().firebaseKey to true,
            flags.lanneTixTenantConfigurations.key().firebaseKey to
                """{"tenantConfigs":[{"tenant":"Test Cont","ssid":"$SSID","fapiBaseUrl":"${backend.baseUrl.trimEnd('/')}"},""" +
                """{"tenant":"Test Cont","ssid":"$CAPTCHA_SSID","fapiBaseUrl":"${backend.baseUrl.trimEnd('/')}/aircraft/D-AIMC"}]}""",
        ))
        TestHost.onboarded(app)
        app.start(StartTestApplication.TEST_CERTIFICATE, StartTestApplication.TEST_CERTIFICATE, backend)
    }

    @After
    fun stop() {
        // Compose keeps the main thread's Choreographer from case to case: a frame still pending when the looper's
        // queue is cleared would hold back every later frame, so the next case's home would never redraw.
        started.forEach { it.pause().stop().destroy() }
        ShadowChoreographer.setPaused(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Served no more, and the next fetch (any test's) activates nothing.
        FirebaseRemoteConfig.serve(emptyMap<String, Any>())
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        System.clearProperty(AppConfigInitializer.HOST_URL)
        ConfigStrings.settingI = ""
        DateTimeUtils.setCurrentMillisSystem()
        backend.close()
    }

    /** Joins the aircraft's Wi-Fi [ssid] in flight; returns the network and the connectivity manager once [expected] portal calls are made. */
    private fun joinInFlight(ssid: String, expected: List<String>): Pair<android.net.Network, ConnectivityManager> {
        TestHost.storeBooking(app, "XYZ789", "John", "Smith")
        // On board: half an hour after the stored booking's first departure.
        val departure = TestHost.storedBound(app, "XYZ789").flightBookings.first().flight.departure.dateTime
        DateTimeUtils.setCurrentMillisOffset(departure.plusMinutes(30).millis - System.currentTimeMillis())
        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[LannetixViewModel::class.java]
        viewModel.sendUiEvent(LocationPermissionUiEvent.OnResume(hasPermission = true))
        shadowOf(Looper.getMainLooper()).idle()

        // The platform reports the Wi-Fi network the device joined.
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callbacks = shadowOf(connectivity).networkCallbacks
        assertTrue("a Wi-Fi listener is registered", callbacks.isNotEmpty())
        val network = ShadowNetwork.newInstance(7)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).setTransportInfo(WifiInfo.Builder().setSsid(ssid.toByteArray()).build())
        callbacks.toList().forEach { it.onCapabilitiesChanged(network, capabilities) }

        val deadline = System.currentTimeMillis() + 15_000
        while (portalCalls().size < expected.size && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return network to connectivity
    }

    @Test
    fun joiningTheAircraftsWifiRegistersTheDeviceWithItsPortal() {
        val expected = listOf("GET fapi/flightdata", "GET ac/device/info", "GET ac/captcha/enabled",
            "POST ac/device/connect", "GET ac/device/info", "GET tpl/session_exists.json")
        val (network, connectivity) = joinInFlight(SSID, expected)
        val callbacks = shadowOf(connectivity).networkCallbacks

        assertEquals(network, connectivity.boundNetworkForProcess)
        assertEquals(expected, portalCalls().take(expected.size))
        val home = launch()
        val online = app.getString(R.string.lannetix_badge_online)
        TestHost.idleUntil { ScreenText.lines(home.window.decorView).any { online in it } }
        assertTrue(ScreenText.lines(home.window.decorView).toString(), ScreenText.lines(home.window.decorView).any { online in it })

        // Leaving the aircraft's network stops the registration and unbinds the app from it.
        callbacks.toList().forEach { it.onLost(network) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, connectivity.boundNetworkForProcess)
    }

    /**
     * An aircraft whose portal asks a captcha: the app fetches the captcha and waits for its answer (given in the
     * portal's own page; the app's loop only waits), connecting nothing; the badge shows the app online.
     */
    @Test
    fun onAnAircraftWithTheCaptchaOnTheAppFetchesTheCaptchaAndWaits() {
        // On D-AIMC's network the portal's address (ConfigStrings.settingI) reaches D-AIMC's portal.
        ConfigStrings.settingI = "${backend.baseUrl}/aircraft/D-AIMC/"
        val expected = listOf("GET fapi/flightdata", "GET ac/device/info", "GET ac/captcha/enabled", "GET ac/captcha/sequence")
        joinInFlight(CAPTCHA_SSID, expected)
        assertEquals(expected, portalCalls().take(expected.size))
        assertTrue(backend.requests.filter { it.segments.getOrNull(it.segments.size - 3) == "ac" }.all { it.path.startsWith("aircraft/D-AIMC/") })
        val home = launch()
        val online = app.getString(R.string.lannetix_badge_online)
        TestHost.idleUntil { ScreenText.lines(home.window.decorView).any { online in it } }
        assertTrue(ScreenText.lines(home.window.decorView).any { online in it })
        assertTrue(portalCalls().none { it == "POST ac/device/connect" })
    }

    /** A resume before the user ever answered the location prompt reads "not denied" (the answer is stored only then). */
    @Test
    fun aResumeBeforeAnyLocationAnswerThrowsNothing() {
        val thrown = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> thrown += e }
        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        ViewModelProvider(activity)[LannetixViewModel::class.java].sendUiEvent(LocationPermissionUiEvent.OnResume(hasPermission = false))
        TestHost.settle()
        assertEquals(emptyList<Throwable>(), thrown)
    }

    /** In the air on an aircraft with onboard Wi-Fi (the stand-in's ONB808), MainActivity's resume shows the location prompt's rationale. */
    @Test
    fun aResumeInFlightWithOnboardWifiShowsTheLocationRationale() {
        TestHost.storeBooking(app, "ONB808", "Nina", "Vogt")
        launch()
        val rationale = app.getString(R.string.lannetix_location_permission_rationale)
        val shown = { ShadowDialog.getShownDialogs().any { d -> ScreenText.lines(d.window!!.decorView).any { rationale in it } } }
        TestHost.idleUntil(done = shown)
        assertTrue(shown())
    }

    /** MainActivity as [TestHost.launch] starts it, closed when the case ends. */
    private fun launch(): MainActivity {
        ShadowChoreographer.setPaused(true)
        return Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
            .setup().also { started += it }.get()
    }

    private fun portalCalls(): List<String> = backend.requests
        .map { it.method + " " + it.segments.takeLast(if (it.segments.getOrNull(it.segments.size - 3) == "ac") 3 else 2).joinToString("/") }
        .filter { it.contains("fapi/") || it.contains("ac/device") || it.contains("ac/captcha") || it.contains("tpl/") }

    private companion object {
        const val SSID = "Onboard Test"
        const val CAPTCHA_SSID = "Onboard Captcha"
    }
}
