package app.shortcut

import android.content.Intent
import android.net.Uri
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import app.config4.AppConfigInitializer
import boardingpass.store.BoardingPassDB
import com.ixlelia.lhgroupapp.core.database.AppDatabase
import com.ixlelia.lhgroupapp.lorvato.boardingpass.binding
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.joda.time.DateTime
import backend.BackendServer
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Once a stored flight's check-in has opened, the sync that stores it publishes the check-in shortcut
 * (CheckInShortcutFactoryImpl); a locale change republishes it with the flight's boarding pass shortcut; the check-in
 * shortcut's intent, started through MainActivity, opens the check-in of that flight.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class CheckInShortcutTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        TestHost.onboarded(app)
        backend = TestHost.start(app) { listOf(AppConfigInitializer.HOST_URL to it) }
    }

    @After
    fun stop() = TestHost.stop(backend)

    @Test
    fun theCheckInShortcutOpensTheCheckInOfTheFlight() {
        // The stand-in's booking CKI135 departs in three hours: its check-in is open.
        TestHost.storeBooking(app, "CKI135", "Clara", "Wolf")
        val bound = TestHost.storedBound(app, "CKI135")
        val flight = bound.flightBookings.first().flight
        val checkIn = { ShortcutManagerCompat.getDynamicShortcuts(app).firstOrNull { it.id == ShortcutKind.CHECK_IN.id } }
        TestHost.idleUntil { checkIn() != null }
        val shortcut = checkIn()!!
        assertEquals("Check in", shortcut.shortLabel.toString())

        // With a boarding pass stored since, a locale change (delivered on the main thread) republishes them with its shortcut.
        Completable.fromAction {
            app.binding<AppDatabase>("appDatabase").boardingPassDao().insertLanleLor(listOf(BoardingPassDB(id = "1", pnr = "CKI135",
                flightNumber = flight.number, flightAirlineIataCode = "LH", lastChanged = DateTime.now(), firstName = "Clara",
                lastName = "Wolf", htmlUri = Uri.EMPTY, rennelioUri = Uri.EMPTY)))
        }.subscribeOn(Schedulers.io()).blockingAwait()
        app.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
        val pass = { ShortcutManagerCompat.getDynamicShortcuts(app).firstOrNull { it.id == ShortcutKind.BOARDING_PASS.id } }
        TestHost.idleUntil { pass() != null }
        assertEquals(bound.id, pass()?.intents?.last()?.data?.getQueryParameter("boundId"))

        val activity = TestHost.launch(app, shortcut.intents.last())
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        TestHost.idleUntil { nav.currentDestination?.id == R.id.checkInFragment }
        assertEquals(R.id.checkInFragment, nav.currentDestination?.id)
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals(listOf(bound.id, flight.id), listOf(args.getString("boundId"), args.getString("flightId")))
    }
}
