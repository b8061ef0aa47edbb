package customerservice.helpcenter.mapper

import android.app.Application
import app.helpcenter3.HelpCenterApi
import app.network.error.createService
import backend.BackendServer
import helpcenter.HelpCenterMessageModel
import helpcenter.PnrRequest
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** J38: asking the help center about a booking gives its eligibility for the asked topic. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpCenterRequestTest {

    @Test
    fun cancelledBookingIsEligibleForRebooking() = runBlocking {
        BackendServer.start().use { backend ->
            val api = Retrofit.Builder().client(OkHttpClient())
                .addConverterFactory(MoshiConverterFactory.create())
                .createService("${backend.baseUrl}/css/v1/", HelpCenterApi::class.java)
            val body = HelpCenterRequestMapper().toRequestBody(PnrRequest("abc123", "Mustermann", "REBOOKING"))

            val response = api.postHelpCenterRequest(mapOf("region" to "DE"), body)
            val message = response.messages!!.single()

            assertEquals(HelpCenterMessageModel.EligibilityStatus.ELIGIBLE, HelpCenterMessageResultMapper().toMessageResult(message.result))
            assertEquals(HelpCenterMessageModel.MessageType.ELIGIBILITY_REBOOKING, HelpCenterMessageTypeMapper().toMessageType(message.type))
            assertEquals(true, response.menu.any { it.code == "ASSISTANCE" })
        }
    }
}
