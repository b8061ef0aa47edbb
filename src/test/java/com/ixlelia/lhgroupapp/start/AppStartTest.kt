package com.ixlelia.lhgroupapp.start

import androidx.test.core.app.ApplicationProvider
import app.config5.ConfigStrings
import backend.BackendServer
import com.ixlelia.lhgroupapp.common.util.InvalidSignatureException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/**
 * The application's start (AppApplication.onCreate through DaggerAppComponent) under Robolectric:
 * it runs in full for the package's registered certificate, and the signing-certificate check
 * refuses a start without it or with another one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class AppStartTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        backend = BackendServer.start()
    }

    @After
    fun stopBackend() {
        backend.close()
    }

    @Test
    fun startsInFullWithTheRegisteredCertificateAndTheBackendSetting() {
        val cert = StartTestApplication.TEST_CERTIFICATE
        app.start(certificate = cert, acceptedCertificate = cert, backend = backend)

        assertTrue(app.started)
        // Injected by the component and used by onCreate:
        assertEquals("lx", app.appConfig.general.airlineCode())
        assertEquals(backend.baseUrl, ConfigStrings.baseUrl)
        // The setting reaches the stand-in, which answers from its own data:
        val connection = URL(ConfigStrings.baseUrl + "/avs/v1/configuration/android").openConnection() as HttpURLConnection
        assertEquals(200, connection.responseCode)
        assertTrue(connection.inputStream.readBytes().toString(Charsets.UTF_8).contains("\"newestVersion\""))
    }

    @Test
    fun refusesToStartWithoutASigningCertificate() {
        assertThrows(InvalidSignatureException::class.java) {
            app.start(certificate = null, acceptedCertificate = StartTestApplication.TEST_CERTIFICATE, backend = backend)
        }
    }

    @Test
    fun refusesToStartWhenTheCertificateIsNotAccepted() {
        assertThrows(InvalidSignatureException::class.java) {
            app.start(
                certificate = StartTestApplication.TEST_CERTIFICATE,
                acceptedCertificate = "another certificate".toByteArray(),
                backend = backend
            )
        }
    }

    @Test
    fun refusesTheTestCertificateWithTheAppsOwnAcceptedList() {
        // No hash handed over: the verifier keeps the list the component gave it (di.AppConfig).
        assertThrows(InvalidSignatureException::class.java) {
            app.start(certificate = StartTestApplication.TEST_CERTIFICATE, acceptedCertificate = null, backend = backend)
        }
    }
}
