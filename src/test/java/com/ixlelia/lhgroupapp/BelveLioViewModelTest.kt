/*
 * Builds BelveLioViewModel outside any fragment. After seeding an airline and a booking, it
 * creates a Hilt view model factory from a plain ComponentActivity's generated component and
 * passes the navigation arguments in through an assisted-injection creation callback. Sending
 * BaggageEvent.Init starts the work, and the test polls the state until baggage models appear
 * before checking the ids they carry.
 */
package com.ixlelia.lhgroupapp

import airline2.AirlineDB
import airline2.AirlinesWithTimestampsDB
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.baggage.details.BaggageEvent
import app.baggage2.BelveLioFragmentArgs
import backend.BackendServer
import com.ixlelia.lhgroupapp.belveLio.BelveLioViewModel
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.TestHost
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.lifecycle.withCreationCallback
import io.reactivex.rxjava3.schedulers.Schedulers
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.UUID
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The baggage details view model (from the Hilt map's assisted factory) shows the bags of a stored bound. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class BelveLioViewModelTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startApp() {
        backend = TestHost.start(app)
    }

    @After
    fun stopBackend() = TestHost.stop(backend)

    @Test
    fun theBaggageDetailsShowTheBagsOfTheBound() {
        val singleton = app.generatedComponent() as DaggerAppComponent.SingletonCImpl
        // The airline row is written and awaited before the booking is stored, using the same
        // seeding as the route test.
        singleton.appDatabase().airlineDbSyncer()
            .syncAirlines(AirlinesWithTimestampsDB(null, listOf(AirlineDB("OS", "Austrian Airlines")), 0L))
            .subscribeOn(Schedulers.io()).blockingAwait()
        TestHost.storeBooking(app, "XYZ789", "John", "Smith")
        val bound = TestHost.storedBound(app, "XYZ789")

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The cast throws a ClassCastException if the activity's generated component does not
        // implement the entry point that exposes the view model keys and the view model component
        // builder.
        val component = ActivityComponentManager(activity).generatedComponent()
            as HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
        // HiltViewModelFactory builds the view models listed in those keys and hands any other
        // class to the activity's default factory.
        val factory = HiltViewModelFactory(component.viewModelKeys, activity.defaultViewModelProviderFactory,
            component.viewModelComponentBuilder)
        // The arguments carry the bound's id and name the flight OS112 directly. The model below
        // is expected to report the bound's groupCode as its boundId, not the id passed here.
        val args = BelveLioFragmentArgs(bound.id, "OS112", FragmentWayOfEntry.FRAGMENT)
        // withCreationCallback adds creation extras through which Hilt calls the assisted
        // ViewModelFactory, here with create(args). get stores the instance in the activity's view
        // model store under its class, so a second get returns the same model.
        val viewModel = ViewModelProvider(activity.viewModelStore, factory,
            activity.defaultViewModelCreationExtras.withCreationCallback<BelveLioViewModel.ViewModelFactory> { it.create(args) })
            .get(BelveLioViewModel::class.java)
        viewModel.sendUiEvent(BaggageEvent.Init)
        // Init has to be sent first; the poll stops as soon as baggageUiModels is non-empty.
        TestHost.idleUntil { viewModel.state.value.data.baggageUiModels.isNotEmpty() }

        val model = viewModel.state.value.data
        assertEquals(bound.groupCode, model.boundId)
        assertEquals("OS112", model.flightId)
        // This repeats the poll's stop condition as an explicit assertion on the final state.
        assertEquals(true, model.baggageUiModels.isNotEmpty())
    }
}
