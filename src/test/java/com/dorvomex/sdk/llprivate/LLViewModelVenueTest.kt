/*
 * Sets the LLConfiguration singleton's context, account id and theme path, then builds an
 * LLViewModel, loads the fra venue from LLVenueDatabase and drives everything through
 * dispatchAction. After each step the tests poll llState until the expected change appears. The
 * order is fixed: load the venue, search, set origin and destination, then calculate the route.
 * loadedViewModel and searchFirst wrap the load and search waits. Singletons outlive the test
 * instance, so stop clears the failure listener before stopping the backend.
 */
package com.dorvomex.sdk.llprivate

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.dorvomex.sdk.llpublic.LLConfiguration
import com.dorvomex.sdk.llpublic.LLDependencyInjector
import com.dorvomex.sdk.llpublic.LLOnFailureListener
import com.dorvomex.sdk.llpublic.LLVenueDatabase
import com.ixlelia.lhgroupapp.start.StartTestApplication
import com.mapbox.geojson.LineString
import com.mapbox.mapboxsdk.geometry.LatLng
import hiltmap.TestHost
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Indoor maps: the SDK's view model loads the stand-in server's FRA venue, finds a gate by search
 * and routes to it through the default security lane (stairs for the direct route, the elevator for
 * the accessible one), with no failure reported; the airside has no way back through security, so that route is not found.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class LLViewModelVenueTest {
    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = TestHost.start(app)
        // The configuration is set before any LLViewModel is built.
        LLConfiguration.getSingleton().setApplicationContext(app)
        LLConfiguration.getSingleton().setAccountID("test-account")
        LLConfiguration.getSingleton().setLlUIThemeDefaultFilePathRelativeToAssetsDir("dorvomex/LHMapsTheme.json")
    }

    @After
    fun stop() {
        // Clearing the listener keeps failures from later tests out of an earlier test's list.
        LLDependencyInjector.getSingleton().setOnFailureListener(null)
        TestHost.stop(backend)
    }

    private fun idleUntil(condition: () -> Boolean) {
        // At most 200 rounds, each advancing the main looper's clock by 50 ms and sleeping 10 ms:
        // about 10 s of looper time and 2 s of real time before the AssertionError.
        for (step in 1..200) if (condition()) return else {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun loadedViewModel(): LLViewModel {
        // initLLViewModelState runs before any action is dispatched.
        val llViewModel = LLViewModel(app).apply { initLLViewModelState() }
        // getVenueList is a suspend function, hence runBlocking; getValue throws if the list has
        // no "fra" entry.
        val venue = runBlocking { LLVenueDatabase().getVenueList() }.getValue("fra")
        llViewModel.dispatchAction(LLAction.InitializeStart("fra", venue.assetVersion, venue.files))
        // The venue counts as loaded once selectedQueueSubtypes is non-empty.
        idleUntil { llViewModel.llState.value!!.selectedQueueSubtypes.isNotEmpty() }
        return llViewModel
    }

    private fun LLViewModel.searchFirst(query: String): POI {
        // Clearing the results first makes the wait below see this search's results; without it, a
        // second searchFirst would return at once with the previous search's first hit.
        llState.value!!.searchResultPOIs = emptyList()
        dispatchAction(LLAction.ProximitySearchStart(ProximitySearchQuery(query, null, LatLng(50.05, 8.57), 0, null, false, Locale.ENGLISH, "typing", true, false)))
        idleUntil { llState.value!!.searchResultPOIs.isNotEmpty() }
        return llState.value!!.searchResultPOIs.first().poi
    }

    @Test
    fun findsAGateAndTheRouteToIt() {
        // Collects every reported failure; the test finally asserts the list is empty.
        val failures = mutableListOf<Throwable>()
        LLDependencyInjector.getSingleton().setOnFailureListener(object : LLOnFailureListener {
            override fun onFailure(throwable: Throwable) {
                failures += throwable
            }
        })
        val llViewModel = loadedViewModel()
        llViewModel.dispatchAction(LLAction.PrepareInBackground)
        val gate = llViewModel.searchFirst("gate b2")
        assertEquals(listOf("Gate B2"), llViewModel.llState.value!!.searchResultPOIs.map { it.poi.name })

        llViewModel.dispatchAction(LLAction.SetOriginStart(llViewModel.searchFirst("main entrance")))
        llViewModel.dispatchAction(LLAction.SetDestinationStart(gate))
        llViewModel.dispatchAction(LLAction.CalculateNavPathForDirectionsSummaryStart)
        idleUntil { llViewModel.llState.value!!.isDirectionsSummaryDisplayed }

        val paths = llViewModel.llState.value!!.navPathsByNavAccessibilityType
        // The delta of 0.0 makes both times exact: the accessible route takes 35 more than the
        // direct one.
        assertEquals(505.0, paths.getValue(NavAccessibilityType.Direct).transitTime(), 0.0)
        assertEquals(540.0, paths.getValue(NavAccessibilityType.Accessible).transitTime(), 0.0)
        assertEquals("fra-n-B2", paths.getValue(NavAccessibilityType.Direct).navEdges.last().destinationNavNode.id)
        // The direct route passes a security checkpoint edge in the General queue subtype.
        assertTrue(paths.getValue(NavAccessibilityType.Direct).navEdges.any { it.isSecurityCheckpoint && it.queueSubtypeID == "General" })
        assertEquals(emptyList<Throwable>(), failures)
    }

    /** The route is drawn as one line per step, from where the step starts to where it ends. */
    @Test
    fun theRouteIsDrawnAsOneLinePerStep() {
        val llViewModel = loadedViewModel()
        llViewModel.dispatchAction(LLAction.SetOriginStart(llViewModel.searchFirst("main entrance")))
        llViewModel.dispatchAction(LLAction.SetDestinationStart(llViewModel.searchFirst("gate b2")))
        llViewModel.dispatchAction(LLAction.CalculateNavPathForDirectionsSummaryStart)
        idleUntil { llViewModel.llState.value!!.isDirectionsSummaryDisplayed }

        val path = llViewModel.llState.value!!.navPathsByNavAccessibilityType.getValue(NavAccessibilityType.Direct)
        // Converts the path into one feature per edge, each a LineString.
        val lines = convertEdgesToFeatureCollection(null, path, false).map { it.geometry() as LineString }
        // Each line starts at its edge's origin longitude and ends at its destination latitude, in
        // edge order.
        assertEquals(path.navEdges.map { it.originNavNode.latLng.longitude }, lines.map { it.coordinates().first().longitude() })
        assertEquals(path.navEdges.map { it.destinationNavNode.latLng.latitude }, lines.map { it.coordinates().last().latitude() })
    }

    @Test
    fun noRouteBackThroughSecurity() {
        val llViewModel = loadedViewModel()
        llViewModel.dispatchAction(LLAction.SetOriginStart(llViewModel.searchFirst("gate a3")))
        llViewModel.dispatchAction(LLAction.SetDestinationStart(llViewModel.searchFirst("main entrance")))
        llViewModel.dispatchAction(LLAction.CalculateNavPathForDirectionsSummaryStart)
        // Waits on the no-route dialog flag, since in this case a summary never appears.
        idleUntil { llViewModel.llState.value!!.isShowNavigationNoRouteFoundDialogInProgress.value!! }

        assertEquals(false, llViewModel.llState.value!!.isDirectionsSummaryDisplayed)
    }
}
