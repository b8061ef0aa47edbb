package com.ixlelia.lhgroupapp

import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.brivolia.BrivoLiaDialogFragment
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.ScreenText
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.HiltHostActivity
import hiltmap.TestHost
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * J13 (transfer bookings): MainActivity's transfer dialog (TransferPnrDialog), shown as MainActivity
 * shows it for one booking to transfer, offers that booking with the one-booking texts (its view
 * model from the assisted factory, with the amount).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class TransferPnrDialogTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startApp() {
        backend = TestHost.start(app)
    }

    @After
    fun stopBackend() = TestHost.stop(backend)

    /** The window of a shown dialog (the dialog draws in its own window) that shows [text]. */
    private fun shows(text: String): View? = ShadowDialog.getShownDialogs().map { it.window!!.decorView }
        .firstOrNull { root -> ScreenText.lines(root).any { text in it } }

    @Test
    fun oneBookingToTransferIsOffered() {
        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        BrivoLiaDialogFragment().withPnrsAmount(1).show(activity.supportFragmentManager, "TransferPnrDialog")

        val offer = app.getString(R.string.TRANSFER_PNR_GET_GROUP_RESERVATION_BUTTON_TEXT)
        val description = app.getString(R.string.TRANSFER_PNR_ONE_ITEM_DESCRIPTION)
        TestHost.idleUntil { shows(offer) != null }

        assertNotNull("the offer's button", shows(offer))
        assertNotNull("the one-booking description", shows(description))
    }
}
