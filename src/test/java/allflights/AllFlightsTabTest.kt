package allflights

import airline2.AirlineDB
import airline2.AirlinesWithTimestampsDB
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.pnr.login.PnrLoginViewModel
import app.status.ResultStatus
import backend.BackendServer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.core.database.AppDatabase
import com.ixlelia.lhgroupapp.start.ScreenText
import com.ixlelia.lhgroupapp.start.StartTestApplication
import io.reactivex.rxjava3.schedulers.Schedulers
import hiltmap.HiltViewModelMap
import hiltmap.TestHost
import hiltmap.TestHost.settle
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/**
 * The trips tab's view model (from the app's Hilt map) over the bounds store and the stored
 * booking codes: nothing before a booking is added; a booking added by its code, whose flights are
 * not synchronised yet, shows as that code's placeholder card; synchronised bookings fill the upcoming
 * (earliest first) and past tabs, and a removed booking leaves the tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class AllFlightsTabTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startApp() {
        backend = TestHost.start(app)
    }

    @After
    fun stopBackend() {
        TestHost.stop(backend)
    }

    @Test
    fun anAddedBookingWithoutSyncedFlightsShowsAsItsPlaceholderCard() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val trips = HiltViewModelMap.viewModel(activity, AllFlightsViewModel::class.java)
        val model = trips.getUiModelLiveData()
        model.observeForever { }
        TestHost.idleUntil { model.value != null }
        assertEquals(emptyList<String>(), model.value!!.allFlightsList)

        val login = HiltViewModelMap.viewModel(activity, PnrLoginViewModel::class.java)
        login.updateNumber("XYZ789")
        login.updateFirstName("John")
        login.updateLastName("Smith")
        login.submitCredentials()
        TestHost.idleUntil { login.getLoginResult().value == ResultStatus.OK }
        assertEquals(ResultStatus.OK, login.getLoginResult().value)

        TestHost.idleUntil { model.value!!.allFlightsList.isNotEmpty() }
        assertEquals(listOf("XYZ789"), model.value!!.pnrSkeletonFlights.map { it.pnr })
        assertEquals(emptyList<Any>(), model.value!!.upcomingFlights)
    }

    @Test
    fun pastAndUpcomingBoundsFillTheirTabsInOrderAndARemovedBookingLeavesTheTab() {
        // A stored flight refers to its airline's row (the airlines asset is not in the sources).
        val component = app.generatedComponent()
        (component.javaClass.getDeclaredMethod("appDatabase").apply { isAccessible = true }.invoke(component) as AppDatabase).airlineDbSyncer()
            .syncAirlines(AirlinesWithTimestampsDB(null, listOf(AirlineDB("LH", "Lufthansa"), AirlineDB("LX", "Swiss"),
                AirlineDB("SN", "Brussels Airlines")), 0L))
            .subscribeOn(Schedulers.io()).blockingAwait()
        TestHost.storeBooking(app, "PST456", "Lena", "Huber")
        TestHost.storeBooking(app, "ABC123", "Anna", "Meier")
        val trips = HiltViewModelMap.viewModel(Robolectric.buildActivity(ComponentActivity::class.java).setup().get(),
            AllFlightsViewModel::class.java)
        val model = trips.getUiModelLiveData()
        model.observeForever { }
        TestHost.idleUntil { model.value?.upcomingFlights?.size == 2 }

        // Upcoming: the earliest bound first (ABC123 out, then back); past: PST456's flight.
        assertEquals(listOf("FRA", "ZRH"), model.value!!.upcomingFlights.map { trips.findBoundById(it.boundId)!!.originCode })
        assertEquals(listOf("PST456"), model.value!!.recentFlights.map { it.tripPnr })

        trips.removePnr("ABC123")
        TestHost.idleUntil { model.value!!.upcomingFlights.isEmpty() }
        assertEquals(emptyList<String>(), model.value!!.allFlightsList)
        assertEquals(listOf("PST456"), model.value!!.recentFlights.map { it.tripPnr })
    }

    /**
     * The tab as the app shows it, a booking without a past trip stored: the recent tab shows its empty state (its
     * message marks no bold part); the trip card's long press opens the bound's quick actions, whose share shares it.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's screen, so the list shows the trip's card
    fun theRecentTabWithoutAPastTripAndTheTripCardsQuickActions() {
        TestHost.onboarded(app)
        TestHost.storeBooking(app, "ABC123", "Anna", "Meier")
        val activity = TestHost.launch(app)
        settle()
        val root = activity.window.decorView
        // Drawn as the next frame would: the lazy list composes its rows then.
        val shown = { root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))); ScreenText.lines(root) }
        activity.findViewById<View>(R.id.nav_trips).performClick(); settle()
        ScreenText.click(root, "RECENT"); settle()
        assertTrue(shown().toString(), "compose: No recent flights" in shown())

        ScreenText.click(root, "UPCOMING"); settle()
        TestHost.idleUntil { shown().any { "Zurich" in it } }
        ScreenText.click(root, "Zurich", long = true); settle()
        val sheet = ShadowDialog.getShownDialogs().filterIsInstance<BottomSheetDialog>().single { it.isShowing }.window!!.decorView
        val items = ScreenText.lines(sheet)
        assertTrue(items.toString(), items.containsAll(listOf("secondaryButton: Add to calendar", "tertiaryButton: Remove booking", "closeButton: Share")))
        sheet.findViewById<View>(R.id.closeButton).performClick(); settle()
        val shared = shadowOf(activity).nextStartedActivity?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT)
        assertTrue(shared.toString(), shared?.contains("1186") == true && "(FRA), terminal 1, gate A22" in shared)

        // Its remove asks first (the booking's message and route); confirming removes the trip.
        ScreenText.click(root, "Zurich", long = true); settle()
        ShadowDialog.getShownDialogs().filterIsInstance<BottomSheetDialog>().single { it.isShowing }.window!!.decorView
            .findViewById<View>(R.id.tertiaryButton).performClick(); settle()
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(shadowOf(confirm).message.toString(), confirm.isShowing && "ABC123" in shadowOf(confirm).message)
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); settle()
        TestHost.idleUntil { shown().none { "Zurich" in it } }
        assertTrue(shown().toString(), shown().none { "Zurich" in it })
    }
}
