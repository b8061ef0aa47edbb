package com.ixlelia.lhgroupapp

import android.view.View
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.brivolia.BrivoLiaDialogFragment
import app.pnr.login.PnrLoginViewModel
import app.status.ResultStatus
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.ScreenText
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.HiltHostActivity
import hiltmap.HiltViewModelMap
import hiltmap.TestHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * J13 (transfer bookings): the booking a guest added by its code, in the name of the profile that
 * then logs in, is offered in MainActivity's transfer dialog (TransferPnrDialog); taking the offer
 * adds it to the profile on the bookings service and the dialog says so.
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
    fun theOfferedBookingIsAddedToTheProfile() {
        val login = HiltViewModelMap.viewModel(Robolectric.buildActivity(ComponentActivity::class.java).setup().get(),
            PnrLoginViewModel::class.java)
        login.updateNumber("BRG321")
        login.updateFirstName("Anna")
        login.updateLastName("Berger")
        login.submitCredentials()
        TestHost.idleUntil { login.getLoginResult().value == ResultStatus.OK }
        TestHost.login(component.p05ProfileAuthenticator())
        component.tokenService().refreshSession(TestHost.LOGIN.refreshToken).blockingAwait()
        component.profileStore().profileFlow.blockingAwait()

        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        BrivoLiaDialogFragment().withPnrsAmount(1).show(activity.supportFragmentManager, "TransferPnrDialog")
        val offer = app.getString(R.string.TRANSFER_PNR_GET_GROUP_RESERVATION_BUTTON_TEXT)
        TestHost.idleUntil { shows(offer) != null }
        ScreenText.click(shows(offer)!!, offer)
        val done = app.getString(R.string.TRANSFER_PNR_TRANSFERRED_ONE_ITEM_TITLE)
        TestHost.idleUntil { shows(done) != null }

        assertTrue("transfer confirmed", shows(done) != null)
        assertTrue(backend.requests.any { it.method == "POST" && it.path.endsWith("booking/addToProfile") && "BRG321" in it.body })
    }
}
