package com.ixlelia.lhgroupapp

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.brivolia.BrivoLiaDialogFragment
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.ScreenText
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/**
 * Transfer bookings: MainActivity's transfer dialog (TransferPnrDialog), shown as MainActivity
 * shows it for one booking to transfer, offers that booking with the one-booking texts (its view
 * model from the assisted factory, with the amount). A booking added by its code before the profile's
 * login is kept by the login, and MainActivity offers its transfer once the login's sync has ended; the
 * profile's tap transfers it: the backend adds it to the profile and the dialog reports it added. The
 * loading animation loops endlessly, so frames are held to the clock, which runs by bounded steps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class TransferPnrDialogTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as DaggerAppComponent.SingletonCImpl

    @Before
    fun startApp() {
        backend = TestHost.start(app) { TestHost.oneId(it, scopes = true) }
    }

    @After
    fun stopBackend() = TestHost.stop(backend)

    /** The window of a shown dialog (the dialog draws in its own window) that shows [text]. */
    private fun shows(text: String): View? = ShadowDialog.getShownDialogs().map { it.window!!.decorView }
        .firstOrNull { root -> ScreenText.lines(root).any { text in it } }

    @Test
    fun oneBookingToTransferIsOffered() {
        val activity = TestHost.host()
        BrivoLiaDialogFragment().withPnrsAmount(1).show(activity.supportFragmentManager, "TransferPnrDialog")

        val offer = app.getString(R.string.TRANSFER_PNR_GET_GROUP_RESERVATION_BUTTON_TEXT)
        val description = app.getString(R.string.TRANSFER_PNR_ONE_ITEM_DESCRIPTION)
        TestHost.idleUntil { shows(offer) != null }

        assertNotNull("the offer's button", shows(offer))
        assertNotNull("the one-booking description", shows(description))
    }

    /** Runs the clock by bounded steps until [done] (at most 15 s). */
    private fun stepUntil(done: () -> Boolean) {
        for (step in 1..150) {
            if (done()) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun profileLoginOffersAndTransfersAStoredBooking() {
        // Added by its code while logged out; the profile login keeps it, and MainActivity offers its transfer.
        TestHost.onboarded(app)
        TestHost.storeBooking(app, "TRF246", "Anna", "Berger")
        TestHost.launch(app)
        TestHost.settle()
        TestHost.login(component.p05ProfileAuthenticator())
        // MainActivity takes the login at once, as on a device, while the login's sync runs: its check waits for that
        // sync's end (a soft sync it asked for after that end would be refused by the sync time rule)
        shadowOf(Looper.getMainLooper()).idle()
        component.tokenService().refreshSession(TestHost.LOGIN.refreshToken).blockingAwait()
        component.profileStore().profileFlow.blockingAwait()

        val offer = app.getString(R.string.TRANSFER_PNR_GET_GROUP_RESERVATION_BUTTON_TEXT)
        stepUntil { shows(offer) != null }
        ScreenText.click(shows(offer)!!, offer)

        val added = app.getString(R.string.TRANSFER_PNR_TRANSFERRED_ONE_ITEM_TITLE)
        stepUntil { shows(added) != null }
        assertNotNull("the added booking's title", shows(added))
        val (trips, _) = component.p06SolnoTiaProvider().fetchAuthPnrs().blockingGet()
        assertEquals(listOf("TRF246"), trips.map { it.pnr })
    }
}
