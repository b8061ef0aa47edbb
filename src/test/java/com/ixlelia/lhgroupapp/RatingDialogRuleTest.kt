package com.ixlelia.lhgroupapp

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.config4.AppConfigInitializer
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.ScreenText
import com.ixlelia.lhgroupapp.start.StartTestApplication
import feedback3.FeedbackGroup
import kotlinx.coroutines.runBlocking
import hiltmap.TestHost
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * MainActivity's start asks for a rating only from 15 minutes before the stored flight's departure on;
 * the rating is stored for the feedback sending, and a high one also asks Play for its review.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class RatingDialogRuleTest {

    private lateinit var backend: BackendServer
    /** The cases' MainActivity, frames held (its home's sync spinner draws them for as long as it shows). */
    private val started = mutableListOf<ActivityController<MainActivity>>()
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        TestHost.onboarded(app)
        backend = TestHost.start(app) { listOf(AppConfigInitializer.HOST_URL to it) }
        // The device is online.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    @After
    fun stop() {
        // Closed before the frames they left pending run: Compose keeps the main thread's Choreographer for the next case.
        started.forEach { it.pause().stop().destroy() }
        ShadowChoreographer.setPaused(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        DateTimeUtils.setCurrentMillisSystem()
        TestHost.stop(backend)
    }

    @Test
    fun dialogShowsFromShortlyBeforeDeparture() {
        TestHost.storeBooking(app, "XYZ789", "John", "Smith")
        val departure = TestHost.storedBound(app, "XYZ789").flightBookings.first().flight.departure.dateTime
        val controller = launch()
        val dialog = controller.get().findViewById<View>(R.id.compose_dialog)
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertEquals("days before departure", View.GONE, dialog.visibility)

        DateTimeUtils.setCurrentMillisFixed(departure.minusMinutes(10).millis)
        controller.pause().stop().start()
        TestHost.idleUntil { dialog.visibility == View.VISIBLE }
        assertEquals("10 minutes before departure", View.VISIBLE, dialog.visibility)
    }

    @Test
    fun aClosedDialogIsNotAskedAgainOnTheNextStart() {
        TestHost.storeBooking(app, "XYZ789", "John", "Smith")
        val departure = TestHost.storedBound(app, "XYZ789").flightBookings.first().flight.departure.dateTime
        DateTimeUtils.setCurrentMillisFixed(departure.minusMinutes(10).millis)
        val controller = launch()
        val dialog = controller.get().findViewById<View>(R.id.compose_dialog)
        TestHost.idleUntil { dialog.visibility == View.VISIBLE }
        val close = "Close" // the dismiss button's label says what it does
        fun window() = ShadowDialog.getShownDialogs().map { it.window!!.decorView }.firstOrNull { ScreenText.lines(it).any { close in it } }
        TestHost.idleUntil { window() != null }
        ScreenText.click(window()!!, close)
        TestHost.idleUntil { dialog.visibility == View.GONE }

        // Closed without a rating: the trigger is locked for three months, so the next start does not ask.
        controller.pause().stop().start()
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertEquals(View.GONE, dialog.visibility)
    }

    private fun launch(): ActivityController<MainActivity> {
        ShadowChoreographer.setPaused(true)
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }
    }

    /**
     * Stores booking [pnr], starts MainActivity 10 minutes before its departure, gives [stars] in its rating dialog,
     * submits; returns the ratings stored by that (the feedback store outlives a test, so earlier ones are left out).
     */
    private fun rate(pnr: String, firstName: String, lastName: String, stars: Int): List<Int?> {
        val before = storedRatings().map { it.id }
        TestHost.storeBooking(app, pnr, firstName, lastName)
        val departure = TestHost.storedBound(app, pnr).flightBookings.first().flight.departure.dateTime
        DateTimeUtils.setCurrentMillisFixed(departure.minusMinutes(10).millis)
        launch()
        val submit = app.getString(R.string.InAppRatingSubmit)
        fun window() = ShadowDialog.getShownDialogs().map { it.window!!.decorView }.firstOrNull { ScreenText.lines(it).any { submit in it } }
        TestHost.idleUntil { window() != null }
        ScreenText.views(window()!!).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Star $stars") == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        ScreenText.click(window()!!, submit)
        TestHost.idleUntil { storedRatings().size > before.size }
        return storedRatings().filter { it.id !in before }.map { it.rating }
    }

    private fun storedRatings() = runBlocking {
        (app.generatedComponent() as DaggerAppComponent.SingletonCImpl).p11FeedbackRepository().getAllFeedbacks()
    }.filter { it.name == FeedbackGroup.FEEDBACK_RATINGS.value }

    private fun reviewAsked() = ShadowLog.getLogsForTag("PlayCore").any { "requestInAppReview" in it.msg }

    @Test
    fun aLowRatingIsStoredWithoutAskingForTheReview() {
        assertEquals(listOf(2), rate("TRF246", "Anna", "Berger", 2))
        assertEquals(false, reviewAsked())
    }

    @Test
    fun aHighRatingIsStoredAndAsksPlayForTheReview() {
        assertEquals(listOf(5), rate("ABC123", "Anna", "Meier", 5))
        assertEquals(true, reviewAsked())
    }
}
