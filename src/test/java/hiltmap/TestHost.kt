package hiltmap

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.config4.AppConfigInitializer
import app.pnr.login.PnrLoginViewModel
import app.preferences.DevicePreferences
import app.preferences.PushTokenChecker
import app.security.EncryptedCommonPreferences
import app.status.ResultStatus
import app.trip3.QuabeVel
import app.sso.SsoToken
import app.sso.Ucid
import auth.token2.AccessToken
import auth.token2.LoginCredentials
import auth.token2.RefreshToken
import app.boardingpass.state.ScreenState
import app.sync3.SyncEventBus
import backend.BackendServer
import backend.Router
import com.akamai.botman.CYFMonitor
import com.gbgplc.idscan.ozone.Ozone
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.gu.toolargetool.TooLargeTool
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.core.database.AppDatabase
import com.ixlelia.lhgroupapp.notification.GroupAppMessagingService
import com.ixlelia.lhgroupapp.start.StartTestApplication
import com.mapbox.mapboxsdk.Mapbox
import com.quantummetric.instrument.QuantumMetric
import com.wellenix.ides.IDES
import identity.ProfileAuthenticator
import org.joda.time.DateTimeUtils
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import repository.TripStore
import java.lang.reflect.Modifier
import java.time.Duration
import java.util.Collections
import java.util.IdentityHashMap
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import unnamed.AltitudeColorScale
import unnamed.DeviceTypeDetector
import unnamed.Logger2
import unnamed.PlaneTypeMatcher
import unnamed.VehicleBitmapCache

/**
 * The tests' shared setup: the app started on the backend stand-in (with the OneID settings), a profile login,
 * a screen opened in the Hilt host activity.
 */
object TestHost {
    private var props = emptyList<Pair<String, String>>()

    /** Starts the backend stand-in and [app] on it, after setting the system properties [settings] of its base URL. */
    fun start(app: StartTestApplication, settings: (String) -> List<Pair<String, String>> = { emptyList() }): BackendServer {
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> println("uncaught in ${thread.name}: $e") }
        restoreStandIn = standInAsNow()
        val backend = BackendServer.start()
        set(settings(backend.baseUrl))
        app.start(StartTestApplication.TEST_CERTIFICATE, StartTestApplication.TEST_CERTIFICATE, backend)
        return backend
    }

    /** Puts the stand-ins' data (the backend's and [processState]) back as [start] found it, when the test [stop]s. */
    private var restoreStandIn: List<() -> Unit> = emptyList()

    /**
     * The classes of outside code whose state lives for the process, besides the backend stand-in's groups: the
     * stand-ins' singletons and settings, and the flight-radar SDK's caches (its tablet detector, trail colours,
     * plane-type table and icon cache, each made once from the first test's app and settings).
     */
    private val processState: List<Class<*>> = listOf(FirebaseRemoteConfig::class.java, FirebaseFirestore::class.java,
        FirebasePerformance::class.java, FirebaseInAppMessaging::class.java, QuantumMetric::class.java,
        CYFMonitor::class.java, Mapbox::class.java, TooLargeTool::class.java, IDES::class.java, Ozone::class.java,
        com.tealium.core.Logger::class.java, DeviceTypeDetector::class.java, AltitudeColorScale::class.java,
        PlaneTypeMatcher::class.java, VehicleBitmapCache::class.java, Logger2::class.java)

    /**
     * Puts back the stand-ins' state as it is now: the static fields of each endpoint group and of [processState],
     * the content of their maps, collections and counters, and so on into the stand-ins' own objects they hold
     * (an ID journey's steps and liveness failures, a profile's bookings).
     */
    private fun standInAsNow(): List<() -> Unit> {
        val owners = Router.groups.map { it.javaClass } + processState
        val seen = Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
        return owners.flatMap { fieldsAsNow(it, null, owners, seen) }
    }

    /** Puts back the fields of [owner] (where null, the static ones of [type]) and what they hold, as they are now. */
    private fun fieldsAsNow(type: Class<*>, owner: Any?, owners: List<Class<*>>, seen: MutableSet<Any>): List<() -> Unit> =
        type.declaredFields.filter { Modifier.isStatic(it.modifiers) == (owner == null) }.flatMap { field ->
            field.isAccessible = true
            val value = field.get(owner)
            val put: List<() -> Unit> = if (Modifier.isFinal(field.modifiers)) emptyList() else listOf { field.set(owner, value) }
            put + contentAsNow(value, owners, seen)
        }

    /** Puts back the content of [value] (a map, collection or counter, or a stand-in's own object) as it is now. */
    @Suppress("UNCHECKED_CAST")
    private fun contentAsNow(value: Any?, owners: List<Class<*>>, seen: MutableSet<Any>): List<() -> Unit> = when {
        value == null || !seen.add(value) -> emptyList()
        value is AtomicInteger -> value.get().let { n -> listOf { value.set(n) } }
        // only a changed one is filled again (an unchanged one may be read-only)
        value is MutableMap<*, *> -> HashMap(value).let { m ->
            listOf({ if (value != m) (value as MutableMap<Any?, Any?>).run { clear(); putAll(m) } }) +
                m.values.flatMap { contentAsNow(it, owners, seen) }
        }
        value is MutableCollection<*> -> ArrayList(value).let { c ->
            listOf({ if (ArrayList(value) != c) (value as MutableCollection<Any?>).run { clear(); addAll(c) } }) +
                c.flatMap { contentAsNow(it, owners, seen) }
        }
        value.javaClass.name.startsWith("backend.") || value.javaClass in owners -> fieldsAsNow(value.javaClass, value, owners, seen)
        else -> emptyList()
    }

    /**
     * Puts back, as each app starts (StartTestApplication.start), what an earlier test of the class (the same JVM)
     * left: the app's database (AppDatabase keeps its one instance for the process; closed, so the next app opens its
     * own), WorkManager's instance (kept for the process, made for the earlier test's app: dropped, so this test's app
     * initialises its own from its configuration on first use), a moved clock.
     */
    fun reset() {
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.let { instance ->
            // Closed aside: Room's close deadlocks with an earlier test's work that is just opening the database.
            (instance.get(null) as AppDatabase?)?.let { Thread(it::close).apply { isDaemon = true; start(); join(5_000) } }
            instance.set(null, null)
        }
        WorkManagerImpl::class.java.declaredFields.filter { it.type == WorkManagerImpl::class.java }
            .forEach { it.isAccessible = true; it.set(null, null) }
        DateTimeUtils.setCurrentMillisSystem()
    }

    /** Sets the system properties [settings] until [clear]. */
    fun set(settings: List<Pair<String, String>>) {
        props += settings.onEach { (name, value) -> System.setProperty(name, value) }
    }

    /** Clears the settings [set] (or [start]) set. */
    fun clear() {
        props.forEach { System.clearProperty(it.first) }
        props = emptyList()
    }

    /** The activities [host] (and so [open], [routedHost]) started: their screens may animate without end. */
    private val started = mutableListOf<ActivityController<*>>()

    /**
     * Closes the activities [host] started and lets frames run again ([launch] and [host] held them), clears the settings,
     * closes [backend], puts the stand-ins' data back as [start] found it.
     */
    fun stop(backend: BackendServer) {
        if (started.isNotEmpty()) {
            // What their screens left pending runs while they show (frames by the clock); then, closed, the frames they
            // leave pending run: Compose keeps the main thread's Choreographer for the next case.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            started.forEach { it.pause().stop().destroy() }
            started.clear()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        ShadowChoreographer.setPaused(false)
        clear()
        backend.close()
        restoreStandIn.forEach { it() }
        restoreStandIn = emptyList()
    }

    /** The OneID settings on the stand-in at [baseUrl]: its client, with [scopes] also the scopes. */
    fun oneId(baseUrl: String, scopes: Boolean = false) = listOf(
        AppConfigInitializer.ONE_ID_BASE_URL to "$baseUrl/oneid/",
        AppConfigInitializer.ONE_ID_CLIENT_ID to "app-test-client",
    ) + if (!scopes) emptyList() else listOf(
        AppConfigInitializer.ONE_ID_FULL_SCOPE to "openid profile",
        AppConfigInitializer.ONE_ID_MFA_SCOPE to "openid profile mfa",
        AppConfigInitializer.ONE_ID_AUTHENTICATED_SCOPE to "openid",
        AppConfigInitializer.ONE_ID_ACTIVE_SCOPE to "openid active",
    )

    const val FAR = 4_102_444_800L // 2100-01-01 in epoch seconds

    /** The login's tokens (the account's refresh token from its past login at the stand-in). */
    val LOGIN = LoginCredentials.OneIdProfile(SsoToken("sso-login", FAR), Ucid("U-100200"),
        AccessToken("at-login", FAR), RefreshToken("rt-anna-berger", FAR))

    /** Logs the profile in with [LOGIN]. */
    fun login(authenticator: ProfileAuthenticator) = authenticator.authenticate(LOGIN).blockingAwait()

    /** Marks the onboarding of [app] as done: it starts on its home tab. */
    fun onboarded(app: Context) = app.getSharedPreferences("com.ixlelia.lhgroupapp.core.preferences", Context.MODE_PRIVATE).edit()
        .putBoolean("SHOW_ONBOARDING", false).commit()

    /** Starts MainActivity with [intent] (the launcher's unless given); if [paused], frames follow the clock (the home tab animates without end). */
    fun launch(app: Context, intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName),
        paused: Boolean = true): MainActivity {
        if (paused) ShadowChoreographer.setPaused(true)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** Runs the main looper ten times 100 ms of its clock, 20 ms apart. */
    fun settle() = repeat(10) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS) }

    /** Runs the main looper, its clock moving with the time that passes, until [done] (at most [millis]). */
    fun idleUntil(millis: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** The worker [type] as the worker factory of [app]'s WorkManager configuration creates it. */
    fun <T : ListenableWorker> worker(app: StartTestApplication, type: Class<T>): T {
        val executor = Executors.newSingleThreadExecutor()
        val factory = app.workManagerConfiguration.workerFactory
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0,
            executor, Dispatchers.Default, WorkManagerTaskExecutor(executor), factory,
            ProgressUpdater { _, _, _ -> error("no progress") }, ForegroundUpdater { _, _, _ -> error("no foreground") })
        return type.cast(factory.createWorkerWithDefaultFallback(app, type.name, params))!!
    }

    /**
     * Stores the booking [number] of [lastName] as the app does: added by its PNR login, whose hard sync fetches it;
     * returns once that sync has stopped (its steps and stop listeners done).
     */
    fun storeBooking(app: StartTestApplication, number: String, firstName: String, lastName: String) {
        val component = app.generatedComponent()
        val bus = component.javaClass.getDeclaredMethod("p03SyncEventBus").apply { isAccessible = true }.invoke(component) as SyncEventBus
        val synced = AtomicBoolean()
        // a sync's start (Idle), then its stop (Dismissed): an earlier sync that only stops now is passed over
        val stopped = bus.observe().skipWhile { it !is ScreenState.Idle }.filter { it is ScreenState.Dismissed }
            .firstElement().subscribe { synced.set(true) }
        val login = HiltViewModelMap.viewModel(Robolectric.buildActivity(ComponentActivity::class.java).setup().get(),
            PnrLoginViewModel::class.java)
        login.updateNumber(number)
        login.updateFirstName(firstName)
        login.updateLastName(lastName)
        login.submitCredentials()
        idleUntil { login.getLoginResult().value == ResultStatus.OK }
        check(login.getLoginResult().value == ResultStatus.OK) { "booking $number not added" }
        idleUntil { synced.get() }
        stopped.dispose()
        check(synced.get()) { "booking $number not synchronised" }
    }

    /**
     * FCM's part on a first start (as Play services do on a device): a new token handed to the app's messaging service,
     * once (only while the app has no push token stored), whose refresh runs the app's first sync.
     */
    fun pushToken(app: StartTestApplication) {
        val component = app.generatedComponent()
        val preferences = component.javaClass.getDeclaredMethod("encryptedCommonPreferences").apply { isAccessible = true }
            .invoke(component) as EncryptedCommonPreferences
        if (PushTokenChecker(DevicePreferences(preferences)).hasPushToken()) return
        Robolectric.buildService(GroupAppMessagingService::class.java).create().get().onNewToken("fcm-${UUID.randomUUID()}")
    }

    /** The first bound of the booking [pnr] in the trip store of [app] (once it holds one, at most 10 s). */
    fun storedBound(app: StartTestApplication, pnr: String): QuabeVel {
        val component = app.generatedComponent()
        val trips = component.javaClass.getDeclaredMethod("tripStore").apply { isAccessible = true }.invoke(component) as TripStore
        // The cache reports an error while it holds no bounds yet (a started app's sync may be filling it): asked again.
        return trips.getBoundsByPnr(pnr).retryWhen { it.delay(100, TimeUnit.MILLISECONDS) }.filter { it.isNotEmpty() }
            .timeout(10, TimeUnit.SECONDS).blockingFirst().first()
    }

    /**
     * A new Hilt host activity, closed at [stop]; frames follow the clock (its screens' loading animations run without end).
     * Its window has had its first frame, as on a device, so a screen added to it is attached (and composed) at once,
     * before the answers to what it asks on its start come back.
     */
    fun host(): HiltHostActivity {
        ShadowChoreographer.setPaused(true)
        return Robolectric.buildActivity(HiltHostActivity::class.java).setup().also { started += it }.get()
            .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
    }

    /** Opens [fragment] in a new Hilt [host] activity, as MainActivity hosts its screens ([before] runs on the activity first). */
    fun open(fragment: Fragment, before: (HiltHostActivity) -> Unit = {}): HiltHostActivity =
        host().also(before)
        .also { it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow() }

    /**
     * A Hilt host activity (a new [host] unless given) whose nav host view ([size] wide and high, 1 px unless given) holds a
     * controller on the root graph that records where it goes.
     */
    fun routedHost(
        activity: HiltHostActivity = host(),
        size: Int = 1,
    ): Pair<HiltHostActivity, NavHostController> {
        val host = FrameLayout(activity).apply { id = R.id.nav_host_fragment }
        activity.addContentView(host, ViewGroup.LayoutParams(size, size))
        val nav = NavHostController(activity).apply {
            navigatorProvider.addNavigator("fragment", RecordingNavigator("fragment"))
            navigatorProvider.addNavigator("dialog", RecordingNavigator("dialog"))
            setGraph(R.xml.nav_graph)
        }
        Navigation.setViewNavController(host, nav)
        return activity to nav
    }

    /** The texts of the TextViews under [view]. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The Compose texts of [activity] once one holds [text] (at most about 10 s). */
    fun textsShowing(activity: HiltHostActivity, text: String): List<String> {
        var lines = emptyList<String>()
        for (attempt in 1..50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            lines = composeTexts(activity.window.decorView)
            if (lines.any { text in it }) break
            Thread.sleep(100)
        }
        return lines
    }

    /** The texts of the Compose nodes under [root], after the measure and layout pass drawing would run. */
    private fun composeTexts(root: View): List<String> {
        val lines = mutableListOf<String>()
        fun walk(view: View) {
            if (view is ViewRootForTest) {
                view.measureAndLayoutForTest()
                view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).forEach { node ->
                    node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
                        ?.takeIf(String::isNotBlank)?.let(lines::add)
                }
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return lines
    }
}
