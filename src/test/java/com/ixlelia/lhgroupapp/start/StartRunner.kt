package com.ixlelia.lhgroupapp.start

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.config4.AppConfigInitializer
import backend.BackendServer
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.internal.zzaa
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixlelia.lhgroupapp.MainActivity
import hiltmap.TestHost
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.security.KeyStore
import java.util.concurrent.TimeUnit

/**
 * The README's start command: starts the app under Robolectric from its launch intent, with the
 * backend stand-in, does what it is told, and prints what the screen shows.
 *
 *   mvn -B test -Dtest=StartRunner [-Drunner.onboarding=skip] [-Drunner.deeplink=URI] [-Drunner.steps='tap:Text;tap:#nav_trips;type:#field=value']
 *       [-Drunner.screenshot=target/runner/screen.png]
 *
 * `runner.onboarding=skip` starts as a device onboarded by an earlier install (the legacy flag the app migrates);
 * `runner.print=each` also prints the screen's texts after each step; `runner.remoteConfig=key=value,...` is
 * what the remote config serves (the feature flags' keys, e.g. airportMapsEnabled=true).
 * Steps, in order, separated by ';': `tap:#id` / `tap:text` taps the shown view with that id name or
 * text (or one in a dialog or bottom sheet shown over it, views or Compose nodes); `press:text` long-presses the Compose node that shows the text;
 * `type:#id=value` / `type:hint=value` types into the field (a Compose field by its label or placeholder); `swipe:#id` turns the pager to its next page;
 * `shortcut:label` starts the app anew from
 * the launcher shortcut with that label that the app has published; `login:account` does the browser's part of the
 * OneID login the app opened (the account, e.g. U-100201, logs in at the stand-in); `back` presses the device's back
 * button. After the start and after each
 * step the main looper and background work are let to settle. It does the host's part and no more:
 * what happens is the app's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class, qualifiers = "w411dp-h891dp") // a phone's screen, so lists show more than their first row
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRunner {

    @Test
    fun run() {
        val app: StartTestApplication = ApplicationProvider.getApplicationContext()
        if (System.getProperty("runner.onboarding") == "skip") TestHost.onboarded(app)
        System.getProperty("runner.remoteConfig")?.takeIf(String::isNotBlank)?.let { values ->
            FirebaseRemoteConfig.serve(values.split(',').associate { it.substringBefore('=').trim() to it.substringAfter('=').trim() })
        }
        // A throw on a background thread would end the JVM without a word; it is printed instead (on a device the app would crash).
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> println("runner: uncaught in ${thread.name}: ${e.stackTraceToString()}") }
        BackendServer.start().use { backend ->
            System.setProperty(AppConfigInitializer.HOST_URL, backend.baseUrl) // the services on the host URL (<host>/service/) too
            System.setProperty(AppConfigInitializer.APP_DOMAIN, backend.baseUrl) // the web site partner app links are decrypted on
            System.setProperty(AppConfigInitializer.PATH_SUFFIX, backend.baseUrl + "/site") // the web site's pages: the order page
            System.setProperty(AppConfigInitializer.FLIGHT_PATH, backend.baseUrl + "/checkin/web") // the web check-in home
            System.setProperty(AppConfigInitializer.UI_BASE_URL, backend.baseUrl) // the UI services: the chatbot's page
            System.setProperty(AppConfigInitializer.SECONDARY_BASE_URL, backend.baseUrl + "/") // the service card's session cookies
            System.setProperty(AppConfigInitializer.BOOKING_PATH, backend.baseUrl) // the booking site
            System.setProperty(AppConfigInitializer.ASSET_PATH, backend.baseUrl + "/hub") // the payment hub
            // The profile tab's OneID login, at the stand-in: its https listener, as AppAuth's token request takes https only.
            TestHost.set(TestHost.oneId(backend.httpsUrl, scopes = true) + (AppConfigInitializer.ONE_ID_REDIRECT_URI to "${app.packageName}:/oneid/redirect"))
            // The device trusts the stand-in's certificate as one that has it installed does, for every client (AppAuth's
            // HttpsURLConnection, the app's OkHttp clients): the JVM's default trust store, the platform's trust, is the JDK's
            // with that certificate added.
            val trust = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
                File(System.getProperty("java.home"), "lib/security/cacerts").inputStream().use { load(it, null) }
                setCertificateEntry("backend-stand-in", BackendServer.store.getCertificate("backend"))
            }
            val trustFile = File.createTempFile("device-trust", ".p12").apply { deleteOnExit(); outputStream().use { trust.store(it, "trust".toCharArray()) } }
            System.setProperty("javax.net.ssl.trustStore", trustFile.path)
            System.setProperty("javax.net.ssl.trustStorePassword", "trust")
            // The device's browser, in which AppAuth opens the OneID login.
            @Suppress("DEPRECATION")
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "test.browser"; signatures = arrayOf(Signature("0102")) })
            val browser = ComponentName("test.browser", "test.browser.Browser")
            shadowOf(app.packageManager).addActivityIfNotPresent(browser)
            shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_BROWSABLE); addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http"); addDataScheme("https") })
            // Play services and the Play Store as a device has them: signed with Google's certificate (the first that Play
            // services' own signature check accepts), Play services in the version the app's check asks for, so that check
            // (GooglePlayServicesChecker) passes; the maps initialiser asks more and stays off (its map is StandInMapView).
            val google = ObjectWrapper.unwrap((Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza")
                .apply { isAccessible = true }.get(null) as Array<*>)[0].let { it as zzaa }.zzd()) as ByteArray
            @Suppress("DEPRECATION")
            for (name in listOf("com.google.android.gms", "com.android.vending")) shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = name; versionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE; signatures = arrayOf(Signature(google)) })
            app.start(StartTestApplication.TEST_CERTIFICATE, StartTestApplication.TEST_CERTIFICATE, backend)
            TestHost.pushToken(app) // FCM's token on a first start (none stored yet)
            val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: Intent(app, MainActivity::class.java).setAction(Intent.ACTION_MAIN)
            System.getProperty("runner.deeplink")?.takeIf(String::isNotBlank)?.let {
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(it)
            }
            ShadowChoreographer.setPaused(true) // frames run only as the clock is stepped: the home tab animates without end
            var controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
            progress = { backend.requests.size to lines(controller.get().window.decorView.also(::layOut)) }
            settle()
            repeat(3) { if (finishPages(controller.get().window.decorView)) settle() } // a page the start (a deep link) opened
            // A step that fails ends the steps; the screen it failed on is still printed, then the failure is thrown.
            val failure = runCatching {
                for (step in System.getProperty("runner.steps").orEmpty().split(';').map(String::trim).filter(String::isNotEmpty)) {
                    println("runner: $step")
                    if (step.startsWith("shortcut:")) {
                        // The launcher's part: a shortcut the app published, started as the launcher starts it (its task anew).
                        val shortcuts = ShortcutManagerCompat.getDynamicShortcuts(app)
                        val shortcut = shortcuts.firstOrNull { it.shortLabel.toString() == step.removePrefix("shortcut:") }
                            ?: error("no shortcut '${step.removePrefix("shortcut:")}'; the app published ${shortcuts.map { it.shortLabel }}")
                        controller.pause().stop().destroy()
                        controller = Robolectric.buildActivity(MainActivity::class.java, shortcut.intent).setup()
                    } else if (step.startsWith("login:")) login(controller.get(), step.removePrefix("login:"))
                    else if (step == "back") controller.get().onBackPressedDispatcher.onBackPressed() // the device's back button
                    else perform(controller.get().window.decorView.also(::layOut), step)
                    settle()
                    repeat(3) { if (finishPages(controller.get().window.decorView)) settle() }
                    if (System.getProperty("runner.print") == "each") controller.get().window.decorView.also(::layOut).let(::lines).forEach(::println)
                }
            }.exceptionOrNull()?.also { println("runner: step failed: $it") }
            val root = controller.get().window.decorView
            // Drawn first: drawing lays out what arrived last (lazy lists compose their rows then), so the texts are what is drawn.
            val png = File(System.getProperty("runner.screenshot") ?: "target/runner/screen.png")
            screenshot(root, png)
            println("---- screen ----")
            lines(root).forEach(::println)
            println("---- backend requests ----")
            backend.requests.forEach { println("${it.method} /${it.path}") }
            println("screenshot: ${png.absolutePath}")
            failure?.let { throw it }
        }
    }

    /**
     * The screen's texts: the activity's window, then each dialog shown over it (in its own window, read as the tests read
     * it; not those a closed activity left).
     */
    private fun lines(root: View): List<String> = ScreenText.lines(root) + dialogs().flatMap { listOf("dialog:") + ScreenText.lines(it.also(::layOut)) }

    private fun activity(context: Context): Activity? =
        generateSequence(context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<Activity>().firstOrNull()

    private fun perform(root: View, step: String) {
        val (kind, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        when (kind) {
            "tap" -> (find(root, arg) ?: dialogs().firstNotNullOfOrNull { find(it, arg) })?.let(::clickable)?.performClick()
                ?: if (arg.startsWith("#")) error("no shown view '$arg'") else runCatching { onTop(root) { ScreenText.click(it, arg) } }
                    .getOrElse { error("nothing shown to tap for '$arg'; the Compose nodes that take a tap: ${(dialogs() + root).flatMap(ScreenText::tappable)}") }
            "type" -> {
                val (target, value) = arg.split('=', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                val field = find(root, target) as? EditText
                    ?: return if (target.startsWith("#")) error("$target is not a shown text field") else onTop(root) { ScreenText.type(it, target, value) }
                field.requestFocus()
                field.setText(value)
            }
            "scroll" -> repeat(20) {
                // A list shows only the rows in view: it is scrolled down (as a finger would) until a row shows the text.
                if (ScreenText.lines(root).any { arg in it }) return
                val list = ScreenText.views(root).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
                    .firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null } ?: error("nothing shown scrolls")
                list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, root.height / 2f)
                settle()
                layOut(root)
            }.also { error("'$arg' not shown after scrolling") }
            "press" -> onTop(root) { ScreenText.click(it, arg, long = true) }
            "swipe" -> (find(root, arg) as? ViewPager ?: error("$arg is not a shown pager")).let { it.currentItem = it.currentItem + 1 }
            else -> error("unknown step '$step' (tap:…, press:…, type:…, scroll:… or swipe:…)")
        }
    }

    /**
     * The browser's part of the OneID login the app opened: the account logs in at the authorization endpoint (its
     * login hint), which redirects to the app with a code; the browser hands that redirect back to the app.
     */
    private fun login(activity: Activity, account: String) {
        val started = shadowOf(activity).nextStartedActivityForResult ?: error("no OneID login opened in the browser")
        @Suppress("DEPRECATION")
        val authorize = started.intent.getParcelableExtra<Intent>("authIntent")!!.data!!.buildUpon().appendQueryParameter("login_hint", account).build()
        val browser = (URL(authorize.toString()).openConnection() as HttpURLConnection).apply { instanceFollowRedirects = false }
        val redirect = AuthorizationResponse.Builder(AuthorizationRequest.jsonDeserialize(started.intent.getStringExtra("authRequest")!!))
            .fromUri(Uri.parse(browser.getHeaderField("Location"))).build().toIntent()
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, redirect)
    }

    /** Does [act] on the Compose content a person reaches first: the dialogs shown over the screen, topmost first, then the screen. */
    private fun onTop(root: View, act: (View) -> Unit) {
        for (dialog in dialogs().reversed()) if (runCatching { act(dialog.also(::layOut)) }.isSuccess) return
        act(root)
    }

    /** The windows of the dialogs shown over the activity (a card's quick actions sheet), not those a closed activity left. */
    private fun dialogs(): List<View> =
        ShadowDialog.getShownDialogs().filter { it.isShowing && activity(it.context)?.isDestroyed != true }.mapNotNull { it.window?.decorView }

    /** A tap lands on the view under the finger that takes it: the view itself or a clickable parent. */
    private fun clickable(view: View): View? =
        generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable }

    /** `#name` is an id name; anything else is a shown text (or a field's hint); null if no view shows it (Compose nodes are tapped by text). */
    private fun find(root: View, target: String): View? {
        val shown = ScreenText.views(root).filter { it.isShown }
        val view = if (target.startsWith("#")) {
            val id = root.resources.getIdentifier(target.drop(1), "id", root.context.packageName)
            shown.firstOrNull { id != 0 && it.id == id }
        } else {
            shown.filterIsInstance<TextView>().firstOrNull { it.text?.toString() == target || it.hint?.toString() == target }
                ?: shown.firstOrNull { it.contentDescription?.toString() == target }
        }
        return view
    }

    /** Draws the window off screen as its next frame would: drawing lays out, and lazy lists compose the rows of what arrived last. */
    private fun layOut(root: View) {
        root.draw(Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
    }

    private val reported = mutableMapOf<WebView, String>()

    /** The web engine's part (Robolectric's web view loads nothing): a page given to a web view is reported loaded, once. */
    private fun finishPages(root: View): Boolean = ScreenText.views(root).filterIsInstance<WebView>().toList().count { web ->
        val url = shadowOf(web).lastLoadedUrl ?: return@count false
        (reported.put(web, url) != url).also { if (it) { println("runner: web page $url"); shadowOf(web).webViewClient?.onPageFinished(web, url) } }
    } > 0

    /** What the app has done so far (the backend requests and the drawn screen's texts): [settle] waits longer while it changes. */
    private var progress: () -> Any = {}

    /**
     * Runs the main looper until idle, giving background work (network, database) time to post back: 20 rounds, and on
     * while the app still asks the backend or changes the screen (at most 60).
     */
    private fun settle() {
        val looper = shadowOf(Looper.getMainLooper())
        var last: Any? = null
        for (round in 1..60) {
            looper.idle()
            Thread.sleep(50)
            looper.idleFor(100, TimeUnit.MILLISECONDS)
            if (round % 10 == 0) progress().let { if (it == last) return looper.idle() else last = it }
        }
        looper.idle()
    }

    private fun screenshot(root: View, file: File) {
        val width = root.width.coerceAtLeast(1)
        val height = root.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
