package com.ixlelia.lhgroupapp.lorvato.boardingpass

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.config4.AppConfigInitializer
import app.navigation6.BoardingPassRoute
import app.trip3.QuabeVel
import backend.BackendServer
import boardingpass.store.BoardingPassDB
import com.ixlelia.lhgroupapp.core.database.AppDatabase
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.start.StartTestApplication
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import encryption.EncryptedFileStore
import hiltmap.TestHost
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A binding of the app's component, as the component builds it for its other users. */
@Suppress("UNCHECKED_CAST")
internal fun <T> StartTestApplication.binding(name: String): T = generatedComponent().let { component ->
    component.javaClass.getDeclaredMethod(name).apply { isAccessible = true }.invoke(component) as T
}

/** Anna's wallet pass: a zip holding its pass description. */
internal val wallet = ByteArrayOutputStream().also { out ->
    ZipOutputStream(out).use { it.putNextEntry(ZipEntry("pass.json")); it.write("{\"serialNumber\":\"1\"}".toByteArray()) }
}.toByteArray()

/** Stores Anna's booking and her pass for its first flight; gives the booking's bound. */
internal fun StartTestApplication.storeAnnasPass(backend: BackendServer): QuabeVel {
    TestHost.storeBooking(this, "ABC123", "Anna", "Meier")
    val bound = TestHost.storedBound(this, "ABC123")
    val flight = bound.flightBookings.first().flight
    // Anna's pass as the boarding pass sync stores it: its row, its page and its wallet file, encrypted.
    val files: EncryptedFileStore = binding("p08EncryptedFileStore")
    val html = files.encryptToFile("<p>Anna Meier</p><p>LH${flight.number} seat 12A</p>".toByteArray(), "mbp1.html")
    val rennelio = files.encryptToFile(wallet, "mbp1.rennelio")
    Completable.fromAction {
        binding<AppDatabase>("appDatabase").boardingPassDao().insertLanleLor(listOf(BoardingPassDB(
            id = "1", pnr = "ABC123", flightNumber = flight.number, flightAirlineIataCode = "LH",
            lastChanged = DateTime.now(), firstName = "Anna", lastName = "Meier",
            htmlUri = Uri.parse("${backend.baseUrl}/mbp/html/1"), rennelioUri = Uri.parse(""), htmlFile = html,
            rennelioFile = rennelio,
        )))
    }.subscribeOn(Schedulers.io()).blockingAwait()
    return bound
}

/**
 * The boarding pass grid, opened as the app routes it (BoardingPassRoute.BoardingPassGrid from
 * MainActivity), shows the stored pass of the booking's passenger: MainActivity's renderer draws the
 * pass page, and the grid's leg page shows it in its card; the page's wallet link hands the pass's
 * stored wallet file to the wallet app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class BoardingPassGridTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        TestHost.onboarded(app)
        backend = TestHost.start(app) { listOf(AppConfigInitializer.HOST_URL to it) }
    }

    @After
    fun stop() = TestHost.stop(backend)

    /** Runs the main looper by bounded steps (frames held to the clock: a placeholder's loading animation is endless) until [done]. */
    private fun settleUntil(done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(150) {
            if (done()) return
            Thread.sleep(20)
            looper.idleFor(100, TimeUnit.MILLISECONDS)
        }
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theGridShowsTheStoredPassOfTheBookingsPassengerAndSharesItsWalletFile() {
        val bound = app.storeAnnasPass(backend)
        val flight = bound.flightBookings.first().flight
        val activity = TestHost.launch(app, null)
        TestHost.settle()
        activity.globalNavigator.navigateTo(
            BoardingPassRoute.BoardingPassGrid(bound.id, flight.id, 1, FragmentWayOfEntry.FRAGMENT))
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        settleUntil { nav.currentDestination?.id == R.id.boardingPassFragment }
        assertEquals(R.id.boardingPassFragment, nav.currentDestination?.id)

        // The renderer loads the page into a web view of the activity; the web engine reports it loaded.
        val root = activity.window.decorView
        settleUntil { webViews(root).isNotEmpty() }
        webViews(root).forEach { shadowOf(it).webViewClient.onPageFinished(it, shadowOf(it).lastLoadedUrl) }

        settleUntil { webViews(root).any { it.id == R.id.boardingPassWebView } }
        val shown = webViews(root).single { it.id == R.id.boardingPassWebView }
        assertEquals("Anna Meier 1", shown.contentDescription)
        val page = String(Base64.decode(shadowOf(shown).lastLoadedUrl.substringAfter(","), Base64.DEFAULT))
        assertTrue(page, page.contains("Anna Meier") && page.contains("LH${flight.number} seat 12A"))

        // The card scrolls off and back: the list unbinds its item and binds the same item again.
        val list = generateSequence(shown.parent) { it.parent }.filterIsInstance<RecyclerView>().first()
        val adapter = list.adapter
        list.adapter = null
        list.adapter = adapter
        settleUntil { shown.parent != null }

        // A wallet app is installed; the page's wallet link shares the stored file, decrypted, with it.
        val walletApp = ComponentName("wallet.app", "wallet.app.AddPass")
        shadowOf(app.packageManager).addActivityIfNotPresent(walletApp)
        shadowOf(app.packageManager).addIntentFilterForActivity(walletApp,
            IntentFilter(Intent.ACTION_VIEW, "application/vnd-com.apple.rennelio").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        shadowOf(shown).webViewClient.shouldOverrideUrlLoading(shown, "https://mbp.example/doc/mbp/1/pass.rennelio")
        settleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val share = shadowOf(activity).nextStartedActivity
        assertEquals("application/vnd-com.apple.rennelio", share.type)
        // Read only: closing a provider's stream fails under Robolectric on this JDK (FileDescriptor not opened to it).
        assertArrayEquals(wallet, app.contentResolver.openInputStream(share.data!!)!!.readBytes())
    }
}
