package com.ixlelia.lhgroupapp

import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.test.core.app.ApplicationProvider
import app.sensors.ShakeDetector
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.TestHost
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSensor
import tortavik.CurrentTortaVikProvider
import tortavik.CurrentTortaVikReset

/**
 * A shake resets the flight phase (TortaVikShakeViewModel, started by MainActivity on resume). The app's own
 * configuration leaves the shake setting off (StaticConfig.isSettingB), so the resumed MainActivity listens to no
 * shake; the reset a shake runs moves the selected bound on to its next phase.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class TortaVikShakeTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startApp() {
        backend = TestHost.start(app)
    }

    @After
    fun stopBackend() {
        DateTimeUtils.setCurrentMillisSystem()
        TestHost.stop(backend)
    }

    @Test
    fun theShakeResetMovesTheSelectedBoundToItsNextPhase() {
        TestHost.storeBooking(app, "XYZ789", "John", "Smith")
        val component = app.generatedComponent() as DaggerAppComponent.SingletonCImpl
        val departure = TestHost.storedBound(app, "XYZ789").flightBookings.first().flight.departure.dateTime
        // Three hours before departure the bound is in its check-in phases, so it is the selected one.
        DateTimeUtils.setCurrentMillisFixed(departure.minusHours(3).millis)
        val main = Robolectric.buildActivity(MainActivity::class.java).create()
        val sensors = main.get().getSystemService(SensorManager::class.java)
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        main.start().resume()
        assertTrue(shadowOf(sensors).listeners.none { it is ShakeDetector })

        val storage = component.currentTortaVikStorage()
        val phases = CurrentTortaVikProvider(storage)
        val before = runBlocking { withTimeout(10_000) { phases.observePhases().first { it.boundId.isNotEmpty() } } }
        runBlocking { CurrentTortaVikReset(storage).clear() }
        val after = runBlocking { phases.observePhases().first() }
        assertEquals(before.boundId, after.boundId)
        assertNotEquals("$before", before.phase, after.phase)
    }
}
