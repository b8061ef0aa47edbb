/*
 * Two Robolectric tests call the help-center Retrofit API against a BackendServer started for each
 * test. One maps a booking request into a body, posts it, and checks the single returned message
 * through the result and type mappers, plus the menu's ASSISTANCE entry. The other rewrites each
 * response body before Moshi reads the menu.
 */
package customerservice.helpcenter.mapper

import android.app.Application
import app.helpcenter3.HelpCenterApi
import app.network.error.createService
import backend.BackendServer
import helpcenter.HelpCenterMessageModel
import helpcenter.PnrRequest
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Asking the help center about a booking gives its eligibility for the asked topic. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpCenterRequestTest {

    @Test
    fun cancelledBookingIsEligibleForRebooking() = runBlocking {
        // `use` closes the server even when an assertion throws, so no server outlives its test.
        BackendServer.start().use { backend ->
            val api = Retrofit.Builder().client(OkHttpClient())
                .addConverterFactory(MoshiConverterFactory.create())
                .createService("${backend.baseUrl}/css/v1/", HelpCenterApi::class.java)
            val body = HelpCenterRequestMapper().toRequestBody(PnrRequest("abc123", "Mustermann", "REBOOKING"))

            val response = api.postHelpCenterRequest(mapOf("region" to "DE"), body)
            // `!!` fails on a null message list, and `single()` fails unless exactly one message
            // comes back.
            val message = response.messages!!.single()

            assertEquals(HelpCenterMessageModel.EligibilityStatus.ELIGIBLE, HelpCenterMessageResultMapper().toMessageResult(message.result))
            assertEquals(HelpCenterMessageModel.MessageType.ELIGIBILITY_REBOOKING, HelpCenterMessageTypeMapper().toMessageType(message.type))
            assertEquals(true, response.menu.any { it.code == "ASSISTANCE" })
        }
    }

    /** A menu whose items leave out requiresReload (as the stand-in's, stripped) is read, each item then not requiring a reload. */
    @Test
    fun menuItemsWithoutRequiresReloadAreRead() = runBlocking {
        BackendServer.start().use { backend ->
            val client = OkHttpClient.Builder().addInterceptor { chain ->
                val response = chain.proceed(chain.request())
                // `string()` consumes the body, so the response must be rebuilt with a new body of
                // the same content type.
                val body = response.body!!
                // The regex removes each `"requiresReload":<word>,` pair only where a comma
                // follows it.
                response.newBuilder().body(body.string().replace(Regex("\"requiresReload\":\\w+,"), "").toResponseBody(body.contentType())).build()
            }.build()
            val api = Retrofit.Builder().client(client)
                .addConverterFactory(MoshiConverterFactory.create())
                .createService("${backend.baseUrl}/css/v1/", HelpCenterApi::class.java)

            val menu = api.getHelpCenterMenu(mapOf("region" to "DE")).menu

            assertEquals(listOf("REBOOKING", "REFUND", "BAGGAGE"), menu.take(3).map { it.code })
            // With the field removed, no item should count as requiring a reload, so the filtered
            // codes must be empty.
            assertEquals(emptyList<String>(), menu.filter { it.requiresReload }.map { it.code })
        }
    }
}
