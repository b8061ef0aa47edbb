package com.ixlelia.lhgroupapp

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import backend.BackendServer
import com.ixlelia.lhgroupapp.customerService.worker.HelpCenterWorker
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.TestHost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The help center's worker, created by the worker factory of the app's WorkManager
 * configuration, finds no stored menu, fetches the region's help-center menu from the customer
 * service (backend stand-in), keeps it in its file and hands it to the help center's flow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class HelpCenterWorkerTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startApp() {
        backend = TestHost.start(app)
    }

    @After
    fun stopBackend() = TestHost.stop(backend)

    @Test
    fun theWorkerFetchesAndStoresTheMenu() = runBlocking {
        val repository = (app.generatedComponent() as DaggerAppComponent.SingletonCImpl).p11HelpCenterRepository()
        assertFalse(repository.isEnabled)

        val worker = TestHost.worker(app, HelpCenterWorker::class.java)

        assertEquals(ListenableWorker.Result.success(), withContext(Dispatchers.Default) { worker.doWork() })
        assertEquals("GET", backend.requests.single { it.path == "css/v1/help-center" }.method)
        assertTrue(repository.isEnabled)
        val menu = repository.get().replayCache.single().getOrThrow().menu
        assertEquals(listOf("REBOOKING", "REFUND", "BAGGAGE", "FLIGHT_IRREG", "MILES"), menu.take(5).map { it.code })
        assertEquals(listOf("DELAYED_BAGGAGE", "DAMAGED_BAGGAGE"), menu[2].children!!.map { it.code })
    }
}
