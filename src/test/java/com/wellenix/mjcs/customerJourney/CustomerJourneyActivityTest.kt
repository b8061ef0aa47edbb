package com.wellenix.mjcs.customerJourney

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.nfc.NfcAdapter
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
import com.wellenix.ides.Document
import com.wellenix.mjcs.MjcsEventService
import com.wellenix.mjcs.scanner.ScannerError
import app.scanner.ScanListener
import hiltmap.TestHost
import io.fotoapparat.hardware.StandInCamera
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.preview.Frame
import app.liveness.LivenessFragment2
import app.scanner.LivenessStrings
import com.gbgplc.idscan.ozone.Ozone
import com.gbgplc.idscan.ozone.model.OzoneResultData
import com.gbgplc.idscan.ozoneui.OzoneUiActivity
import com.ixlelia.lhgroupapp.R as AppR
import org.robolectric.shadows.ShadowNfcAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The journey activity, started with the backend's address and the journey's credentials, binds its event
 * service, asks the backend for its journey definitions and runs the journey's first step, the front side of the
 * document in front of the camera; the picture taken of an identity card's front, kept on the review screen, is uploaded
 * and the journey goes on to the step the backend names for that card, its back side; after the back side the liveness
 * check runs on the camera's frames and is uploaded, the NFC step reads the chip and uploads its data, and the journey's
 * last step fetches the journey's result and finishes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class CustomerJourneyActivityTest {

    private lateinit var backend: BackendServer
    private val vmName = System.getProperty("java.vm.name")
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        // The device's runtime: Retrofit, as on Android, answers the journey's calls on the main thread.
        System.setProperty("java.vm.name", "Dalvik")
        backend = TestHost.start(app)
    }

    @After
    fun stop() {
        System.setProperty("java.vm.name", vmName)
        StandInCamera.reset()
        Ozone.chipOnReader = null
        Ozone.clear()
        TestHost.stop(backend)
    }

    /** The journey's activity, built as the check-in's host starts it, with its event service bound in place. */
    private fun buildJourney(): ActivityController<CustomerJourneyActivity> {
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
        return Robolectric.buildActivity(CustomerJourneyActivity::class.java, intent)
    }

    @Test
    fun theJourneyRunsItsStepsFromTheFrontSideThroughLivenessAndNfcToItsResult() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
        val activity = buildJourney().setup().get()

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
        val submit = { activity.supportFragmentManager.findFragmentByTag("manual")?.takeIf { it.isVisible }?.view?.findViewById<View>(ScannerR.id.submit_button) }
        val capture = {
            val button = activity.findViewById<View>(CameraR.id.cameraButton)
            if (!button.isShown) activity.findViewById<View>(CameraR.id.autoCaptureSwitch).performClick()
            button.performClick()
            waitFor { submit() != null }
            submit()!!.performClick()
        }
        capture()
        waitFor { popup() == "Scan the back of your document" }
        assertEquals("Scan the back of your document", popup())
        assertTrue(backend.requests.any { it.path.endsWith("journey/upload") })

        // The back side, of the same card: the journey goes on to the liveness step, whose engine gets ready to start.
        capture()
        val liveness = { activity.supportFragmentManager.fragments.firstOrNull { it is LivenessFragment2 }?.view }
        val start = { liveness()?.findViewById<TextView>(AppR.id.proceedButton) }
        TestHost.idleUntil { start()?.text == app.getString(AppR.string.START_BUTTON_TEXT) }
        start()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The engine's first action, the straight face, is asked of the user.
        assertEquals(app.getString(LivenessStrings.TILT_STRAIGHT_INSTRUCTION),
            liveness()!!.findViewById<TextView>(AppR.id.instructionsTitle).text.toString())
        // The front camera's frames (NV21) go through the engine's pipeline; the engine asks its actions, the user
        // performs them, and the app uploads the face-match frame and the test's result.
        val frame = Frame(Resolution(640, 480), ByteArray(640 * 480 * 3 / 2), 0)
        val livenessSent = { backend.requests.any { it.path.endsWith("journey/liveness/") || it.path.endsWith("journey/liveness") } }
        val end = System.currentTimeMillis() + 90_000
        while (!livenessSent() && System.currentTimeMillis() < end) {
            StandInCamera.deliverFrame(frame)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertTrue(backend.requests.any { it.path.endsWith("journey/upload") && it.body.contains("SelfiePhoto") })
        assertTrue(livenessSent())

        // The liveness check passed: the NFC step reads the document's chip on the reader and uploads its data, and the
        // journey's final step asks the backend for the journey's result and hands it on.
        Ozone.chipOnReader = Ozone.Chip("C01X00T47", "850704", "311231", OzoneResultData("ID", "", "D", "C01X00T47",
            "ERIKA", "MUSTERMANN", "850704", "311231", "F", "D", "", byteGroups = mapOf(
                OzoneResultData.ByteGroup.DG1 to "IDD<<C01X00T47<<<<<<<<<<<<<<<".toByteArray(),
                OzoneResultData.ByteGroup.DG2 to ByteArray(64) { it.toByte() },
                OzoneResultData.ByteGroup.SOD to "SOD-C01X00T47".toByteArray())))
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val read = shadowOf(activity).nextStartedActivityForResult.intent
        val reader = Robolectric.buildActivity(OzoneUiActivity::class.java, read).create().get()
        shadowOf(activity).receiveResult(read, shadowOf(reader).resultCode, shadowOf(reader).resultIntent)
        waitFor { activity.isFinishing }
        assertTrue(backend.requests.any { it.path.endsWith("ozone") && it.body.contains("C01X00T47") })
        assertTrue(backend.requests.any { it.path.contains("journey/get") })
        assertTrue(activity.isFinishing)
    }

    /** A document scanned while no screen listens waits in the service once, however often the service flushes. */
    @Test
    fun aDocumentQueuedInTheServiceReachesTheListenerOnce() {
        val service = Robolectric.buildService(MjcsEventService::class.java).create().get()
        service.handleDocument(Document())
        service.pendingCallback = null
        service.pendingCallback = null
        var delivered = 0
        service.eventListener = object : ScanListener {
            override fun onScanError(error: ScannerError) = Unit
            override fun onDocumentScanned(document: Document) { delivered++ }
            override fun onScanFailure(error: ScannerError) = Unit
            override fun onImageCaptured(bitmap: Bitmap) = Unit
        }
        assertEquals(1, delivered)
    }

    /** The journey binds its event service while started and releases that binding when it stops. */
    @Test
    fun theJourneyReleasesItsServiceBindingWhenItStops() {
        val journey = buildJourney().setup()
        // Only the event service's connections count; the app's own (the Firebase sessions' service) stay bound.
        val bound = { shadowOf(app).boundServiceConnections.filter { it.javaClass.name.startsWith(MjcsEventService::class.java.name) } }
        assertEquals(1, bound().size)

        journey.pause().stop()
        assertEquals(emptyList<Any>(), bound())
    }
}
