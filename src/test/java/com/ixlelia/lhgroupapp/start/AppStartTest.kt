package com.ixlelia.lhgroupapp.start

import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.res.ResourceIds
import app.update.dialog.GoToUpdateDialog
import app.config5.ConfigStrings
import backend.BackendServer
import com.ixlelia.lhgroupapp.common.util.InvalidSignatureException
import hiltmap.HiltHostActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import ui.dialog.fatalerror.FatalErrorDialogFragment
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

    /** The start's gate dialogs (fatal error, update prompt) take their members from the component when shown. */
    @Test
    fun theGateDialogsShowWithTheirMembers() {
        app.start(StartTestApplication.TEST_CERTIFICATE, StartTestApplication.TEST_CERTIFICATE, backend)
        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        val fatal = FatalErrorDialogFragment().apply { show(activity.supportFragmentManager) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(ResourceIds.fatal_error_title), fatal.requireView().findViewById<TextView>(com.ixlelia.lhgroupapp.R.id.footerText).text.toString())

        GoToUpdateDialog().show(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(ResourceIds.go_to_update_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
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
