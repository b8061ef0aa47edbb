/*
 * Exercises MessageCenterDialogViewModel, taken from HiltViewModelMap on a plain
 * ComponentActivity, through its event API. Each test sends OnViewDataUpdated with a message, then
 * Init, and waits until the state reports canRedirect. The gate-change test collects the view
 * model's effects on an Unconfined scope and clicks the primary button. It expects exactly one
 * Navigate action carrying the same redirect. The offer test only checks that a url redirect ends
 * with canRedirect and no data loading error.
 */
package app.messagecenter.dialog

import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.messagecenter.RedirectData
import app.messagecenter3.MessageCenterViewData
import app.notification.data.NotificationType
import app.res.ResourceIds
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.HiltViewModelMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import hiltmap.TestHost

/**
 * A message opened in the message center's dialog (its view model from the app's Hilt map)
 * is checked before its redirect is offered; a gate change needs no data, so the dialog offers the
 * redirect at once and its button leads to the message's flight.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class MessageCenterDialogTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startApp() {
        backend = TestHost.start(app)
    }

    @After
    fun stopBackend() = TestHost.stop(backend)

    @Test
    fun aGateChangeOffersItsRedirectAfterTheCheck() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val dialog = HiltViewModelMap.viewModel(activity, MessageCenterDialogViewModel::class.java)
        // A flight redirect: a flight id, a bound id and the GATE_CHANGE type.
        val redirect = RedirectData.FlightRedirectData("LH400-2026-06-01", "bound-1", NotificationType.GATE_CHANGE)
        val message = MessageCenterViewData("Gate changed", "LH 400 now leaves from B44.", "Today", redirect, isNew = true)
        // Thread-safe list, because with Unconfined the collector appends on whatever thread emits
        // while the test thread polls it.
        val actions = CopyOnWriteArrayList<DialogAction>()
        // Unconfined runs the collector on the calling thread up to its first suspension, so
        // collection is already active before any event is sent.
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { dialog.effects.collect { actions += it } }

        // The view data is sent before Init, so the message is known when Init runs.
        dialog.sendEvent(DialogEvent.OnViewDataUpdated(message))
        dialog.sendEvent(DialogEvent.Init)
        // 10_000 is the limit passed to idleUntil; the wait ends once the state offers the
        // redirect.
        TestHost.idleUntil(10_000) { dialog.state.value?.canRedirect == true }

        val state = dialog.state.value!!
        assertEquals(false, state.isLoading)
        // The expected button text is resolved from the resource id in the app context, so it
        // follows the test's locale.
        assertEquals(app.getString(ResourceIds.mc_def_title), state.primaryButtonText)
        dialog.sendEvent(DialogEvent.OnPrimaryButtonClicked(message))
        TestHost.idleUntil(10_000) { actions.isNotEmpty() }
        // Cancelling stops the collector before the comparison, so no further effects are appended
        // during it.
        collecting.cancel()
        // toList copies the list, so it can be compared with an ordinary list; exactly one
        // Navigate with the same redirect is expected.
        assertEquals(listOf<DialogAction>(DialogAction.Navigate(redirect)), actions.toList())
    }

    /** An offer's link is checked by the app's URL validator before the dialog offers it. */
    @Test
    fun anOfferWithAWebLinkIsOffered() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val dialog = HiltViewModelMap.viewModel(activity, MessageCenterDialogViewModel::class.java)
        // A url redirect of type OFFER_URL, to be checked by the app's URL validator.
        val redirect = RedirectData.UrlRedirectData("https://www.example.com/offers/upgrade", NotificationType.OFFER_URL)
        dialog.sendEvent(DialogEvent.OnViewDataUpdated(MessageCenterViewData("Upgrade", "Fly business.", "Today", redirect, isNew = true)))
        dialog.sendEvent(DialogEvent.Init)
        TestHost.idleUntil(10_000) { dialog.state.value?.canRedirect == true }

        // The state must not only allow the redirect but also report no error while loading data.
        assertEquals(false, dialog.state.value!!.hasDataLoadingError)
        assertEquals(true, dialog.state.value!!.canRedirect)
    }
}
