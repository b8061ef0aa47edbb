package com.wellenix.mjcs.customerJourney

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.os.Looper
import android.widget.TextView
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import app.ids.ViewIds
import app.scanner.IdScanSdk
import app.scanner.R as ScannerR
import camerawrapper.R as CameraR
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.StartTestApplication
import com.renvovo.idscan.bento.enterprice.Credentials
import com.wellenix.mjcs.MjcsEventService
import hiltmap.TestHost
import io.fotoapparat.hardware.StandInCamera
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J47: the journey activity, started with the backend's address and the journey's credentials, binds its event
 * service, asks the backend for its journey definitions and runs the journey's first step, the front side of the
 * document in front of the camera; the picture taken of an identity card's front, kept on the review screen, is uploaded
 * and the journey goes on to the step the backend names for that card, its back side.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class CustomerJourneyActivityTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = TestHost.start(app)
    }

    @After
    fun stop() {
        StandInCamera.reset()
        TestHost.stop(backend)
    }

    @Test
    fun theJourneyScansTheFrontSideUploadsItAndGoesOnToTheBackSide() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The host's part, as the check-in's IdScanner does before any scan: the SDK is initialised.
        var ready = false
        IdScanSdk.init(app, object : IdScanSdk.InitCallback {
            override fun onInitialized() { ready = true }
            override fun onError(code: Int, message: String) = error(message)
        })
        TestHost.idleUntil { ready }
        // The document engine's default profile, as the engine's own (absent) profile install leaves it.
        File(app.filesDir, "IDES/ides-profiles/default/res").apply { mkdirs() }
            .resolve("descriptor.json").writeText("""{"Resource_Version":"1.0","RUID":"test-profile"}""")
        val service = Robolectric.buildService(MjcsEventService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MjcsEventService::class.java), service.onBind(null))
        val intent = Intent(app, CustomerJourneyActivity::class.java)
            .putExtra(CustomerJourneyActivity.BASE_LINK_EXTRA, backend.baseUrl)
            .putExtra(CustomerJourneyActivity.CREDENTIALS_EXTRA, Credentials("lhg-checkin", "idv-2026"))
        val activity = Robolectric.buildActivity(CustomerJourneyActivity::class.java, intent).setup().get()

        // The camera's popup carries the step's prompt once the journey has configured the scanner for it.
        val popup = { activity.findViewById<TextView?>(ViewIds.popupText)?.takeIf { it.isShown }?.text?.toString() }
        val waitFor = { done: () -> Boolean ->
            for (step in 1..75) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                if (done()) break
                Thread.sleep(20)
            }
        }
        waitFor { popup() == "Scan the front of your document" }
        assertEquals("Scan the front of your document", popup())
        assertTrue(activity.supportFragmentManager.findFragmentByTag("camera")!!.isVisible)
        // The bound journey first asked the backend for the mobile channel's journey definitions.
        assertTrue(backend.requests.any { it.path.endsWith("journeydefinition/getall") && it.query["channelType"] == "mobile" })

        // The camera's picture: a card of the identity card's format (ID-1, as the backend tells it); the user switches to
        // manual capture and taps the capture button.
        StandInCamera.picture = ByteArrayOutputStream().also {
            Bitmap.createBitmap(856, 540, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 95, it)
        }.toByteArray()
        activity.findViewById<View>(CameraR.id.autoCaptureSwitch).performClick()
        activity.findViewById<View>(CameraR.id.cameraButton).performClick()
        val submit = { activity.supportFragmentManager.findFragmentByTag("manual")?.view?.findViewById<View>(ScannerR.id.submit_button) }
        waitFor { submit() != null }
        submit()!!.performClick()
        waitFor { popup() == "Scan the back of your document" }
        assertEquals("Scan the back of your document", popup())
        assertTrue(backend.requests.any { it.path.endsWith("journey/upload") })
    }
}
