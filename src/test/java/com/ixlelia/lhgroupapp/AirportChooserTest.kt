package com.ixlelia.lhgroupapp

import airport2.LocationType
import airportchooser.AirportChooserArgs
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.ixlelia.lhgroupapp.airport.AirportChooserFragment
import com.ixlelia.lhgroupapp.airport.presentation.chooser.AirportChooserType
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.HiltHostActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * J25 airport chooser: after the sync's MDS step (AirportDataRefreshInteractor from the app
 * component) has stored the airports the airports service (the backend stand-in) sends, the
 * chooser, opened in an activity of the app component (it injects itself in onAttach, as in
 * MainActivity), lists them, leaving out the airport already chosen for the other field.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class AirportChooserTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as DaggerAppComponent.SingletonCImpl

    @Before
    fun start() {
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> println("uncaught in ${thread.name}: $e") }
        backend = BackendServer.start()
        app.start(StartTestApplication.TEST_CERTIFICATE, StartTestApplication.TEST_CERTIFICATE, backend)
    }

    @After
    fun stop() {
        backend.close()
    }

    @Test
    fun listsTheRefreshedAirportsWithoutTheExcludedOne() {
        // The sync runs its steps off the main thread (Room refuses the main thread).
        assertTrue(component.airportDataRefreshInteractor().refresh().subscribeOn(Schedulers.io())
            .blockingAwait(20, TimeUnit.SECONDS))
        assertTrue("${backend.requests.map { it.path }}", backend.requests.any { it.path == "mds/v2/airports" })

        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        val chooser = AirportChooserFragment().apply {
            arguments = AirportChooserArgs(AirportChooserType.FLIGHT_STATUS_BY_ROUTE_TO,
                SelectedAirport("FRA", "DE", LocationType.AIRPORT), "To", 0).toBundle()
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, chooser).commitNow()

        var lines = emptyList<String>()
        for (attempt in 1..50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            lines = composeTexts(activity.window.decorView)
            if (lines.any { "Munich" in it }) break
            Thread.sleep(100)
        }
        assertTrue("the stored airports are listed: $lines", lines.any { "Munich" in it } && lines.any { "Zurich" in it })
        assertFalse("the excluded airport is left out: $lines", lines.any { "Frankfurt" in it })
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
