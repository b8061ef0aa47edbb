/*
 * Stores a booking's login, then polls WorkManager for the unique work named
 * DataSynchronizationWork until one of its entries is in an unfinished state; that state is how
 * the test sees the periodic sync scheduled.
 */
package com.ixlelia.lhgroupapp

import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.TestHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The periodic background sync (DataSyncWorkerTest's worker) is scheduled in WorkManager once a booking's login is
 * stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class PeriodicSyncScheduleTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startApp() {
        backend = TestHost.start(app)
    }

    @After
    fun stopBackend() = TestHost.stop(backend)

    @Test
    fun aLoginSchedulesThePeriodicSyncWorker() {
        TestHost.storeBooking(app, "XYZ789", "John", "Smith")
        // The lambda queries again on each call, so every poll sees the current entries.
        // isFinished is false for enqueued, running and blocked work, so a scheduled periodic job
        // counts as present.
        val sync = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("DataSynchronizationWork").get() }
        TestHost.idleUntil { sync().any { !it.state.isFinished } }
        assertTrue(sync().any { !it.state.isFinished })
    }
}
