package deeplink

import app.deeplink.DeeplinkDecryptMapper
import app.deeplink.DeeplinkDecryptRepositoryImpl
import app.deeplink.DeeplinkDecryptService
import app.network.error.createService
import backend.BackendServer
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Partner app links: the encrypted data of a partner's link is decrypted by the backend into the
 * booking it opens (booking code and names); data the partner never issued ends as a failure.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeeplinkDecryptInteractorTest {

    private lateinit var backend: BackendServer
    private lateinit var interactor: DeeplinkDecryptInteractor

    @Before
    fun setUp() {
        backend = BackendServer.start()
        // As WebviewServiceFactory builds it, with the stand-in as the app domain.
        val service = Retrofit.Builder()
            .client(OkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .createService(backend.baseUrl + "/", DeeplinkDecryptService::class.java)
        interactor = DeeplinkDecryptInteractor(DeeplinkDecryptRepositoryImpl(service, DeeplinkDecryptMapper()))
    }

    @After
    fun tearDown() {
        backend.close()
    }

    @Test
    fun partnerLinkOpensTheBookingItStandsFor() = runBlocking {
        val result = interactor.decrypt("PARTNER02", "cGFydG5lcjJaUTRMOUI")

        // The partner sent no first name: the mapper's default stands in.
        assertEquals(DeeplinkDecryptResult.DecryptedFileResult("ZQ4L9B", "Rossi", "Default"), result)
        assertTrue(backend.requests.any { it.path.endsWith("deeplink/decryption") })
    }

    @Test
    fun dataAnotherPartnerIssuedFails() = runBlocking {
        val result = interactor.decrypt("PARTNER02", "b2tuZ3JvdXBDWFJUNVo")

        assertTrue(result.toString(), result is DeeplinkDecryptResult.Failure)
    }
}
