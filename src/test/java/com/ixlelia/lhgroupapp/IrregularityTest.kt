package com.ixlelia.lhgroupapp

import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.bounds3.IrregBoundPresenter
import app.flight.anomaly.DisruptionType
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.HiltViewModelMap
import hiltmap.TestHost
import irreg.IrregUiModel
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J17: the irregularity page's presenter (from the Hilt map) shows a stored bound whose flight the backend cancelled. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class IrregularityTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = TestHost.start(app)
    }

    @After
    fun stop() = TestHost.stop(backend)

    @Test
    fun aBoundWithACancelledFlightShowsItsIrregularity() {
        TestHost.storeBooking(app, "IRR654", "Eva", "Koch")
        val singleton = app.generatedComponent() as DaggerAppComponent.SingletonCImpl
        val bound = singleton.tripStore().getBoundsByPnr("IRR654").filter { it.isNotEmpty() }
            .timeout(10, TimeUnit.SECONDS).blockingFirst().first()

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val presenter = HiltViewModelMap.viewModel(activity, IrregBoundPresenter::class.java)
        var model: IrregUiModel? = null
        presenter.uiState.observeForever { model = it }
        presenter.selectBound(bound.id)
        TestHost.idleUntil { model != null }

        assertEquals(DisruptionType.CANCELLED, model?.scenario)
        assertEquals(app.getString(R.string.TRIP2_FLIGHT_CHANGE_TEXT4, "MUC"), model?.title?.text)
    }
}
