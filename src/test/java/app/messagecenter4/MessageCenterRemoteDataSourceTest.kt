/*
 * Wires the message center API by hand. It points ConfigStrings.baseUrl at a fresh BackendServer,
 * builds a FeatureConfig whose dynamic flags are all off, and creates the service through
 * ApiServiceFactory with ServiceUrls from that config. MessageCenterRemoteDataSource fetches the
 * messages and MessageCenterItemMapper maps each one. The test checks the order of types, fields
 * of the gate-change message and that exactly one request reached "pns/v1/messages".
 */
package app.messagecenter4

import android.app.Application
import app.config5.ConfigStrings
import app.config5.DynamicConfig
import app.config5.DynamicFeatureConfig
import app.config5.FeatureConfig
import app.config5.FeatureFlags
import app.firebase2.DefaultFeatureFlags
import app.json.FallbackJsonParser
import app.json3.MoshiJsonConverter
import app.logging3.CrashReporter
import app.network.ApiServiceFactory
import app.network.error.ServiceUrls
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import messagecenter.MessageCenterItemMapper
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/** The message center's messages come from the backend (stand-in), newest first, with their payload. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageCenterRemoteDataSourceTest {

    /**
     * Reports every dynamic feature as disabled with an empty value.
     */
    private val noDynamicFlags = object : DynamicConfig() {
        override fun isEnabledFor(item: DynamicFeatureConfig) = false
        override fun getValueFor(item: DynamicFeatureConfig) = ""
    }

    @Test
    fun messagesArriveNewestFirstWithTheirPayload() = runBlocking {
        // use closes the backend when the block ends, even if an assertion fails.
        // ConfigStrings.baseUrl is set process-wide and is not restored afterwards.
        BackendServer.start().use { backend ->
            ConfigStrings.baseUrl = backend.baseUrl
            val featureConfig = FeatureConfig(DefaultFeatureFlags(), noDynamicFlags, FeatureFlags.DefaultFeatureFlags(),
                FallbackJsonParser(MoshiJsonConverter(), CrashReporter))
            val api = ApiServiceFactory.createBackendService(OkHttpClient(), MoshiConverterFactory.create(),
                RxJava3CallAdapterFactory.create(), ServiceUrls(featureConfig))

            // The bound reference creates one mapper instance, which is used for every message.
            val parsed = MessageCenterRemoteDataSource(api).getMessages().map(MessageCenterItemMapper()::map)

            // The expected order is ETD_CHANGE, then GATE_CHANGE, then CHECKIN_OPEN; index 1 is
            // therefore the gate change checked below.
            assertEquals(listOf("ETD_CHANGE", "GATE_CHANGE", "CHECKIN_OPEN"), parsed.map { it.customData["type"] })
            assertEquals("K9", parsed[1].customData["newGate"])
            assertEquals("Gate change OS 112", parsed[1].customData["title"])
            // single() also asserts that exactly one request was made. The recorded path has no
            // leading slash.
            assertEquals("pns/v1/messages", backend.requests.single().path)
        }
    }
}
