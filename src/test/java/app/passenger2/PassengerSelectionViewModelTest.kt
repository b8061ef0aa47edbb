package app.passenger2

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.HiltHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The booking search's passenger selection, with its view model created the way the screen
 * gets it (Hilt's factory over the app component's view-model map): infants are limited to one per
 * adult and the non-infant passengers to the configured maximum, each refusal shown as its message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class PassengerSelectionViewModelTest {

    @Test
    fun infantsAndMaximumPassengersAreLimited() {
        val app: StartTestApplication = ApplicationProvider.getApplicationContext()
        app.start(StartTestApplication.TEST_CERTIFICATE, StartTestApplication.TEST_CERTIFICATE, null)
        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[PassengerSelectionViewModel::class.java]
        viewModel.uiModel.observeForever { }

        viewModel.increaseInfants()
        viewModel.increaseInfants()
        shadowOf(Looper.getMainLooper()).idle()
        var shown = viewModel.uiModel.value!!
        assertEquals("1", shown.adultsCount)
        assertEquals("1", shown.infantsCount)
        assertEquals("Each infant must travel with an adult.", shown.passengerInformation)

        repeat(9) { viewModel.increaseAdults() }
        shadowOf(Looper.getMainLooper()).idle()
        shown = viewModel.uiModel.value!!
        assertEquals("9", shown.adultsCount)
        assertEquals("You can book for up to 9 passengers.", shown.passengerInformation)

        viewModel.decreaseAdults()
        shadowOf(Looper.getMainLooper()).idle()
        shown = viewModel.uiModel.value!!
        assertEquals("8", shown.adultsCount)
        assertNull(shown.passengerInformation)
    }
}
