package com.ixlelia.lhgroupapp.idscan

import android.Manifest
import android.content.ComponentName
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.checkin.once.OnceCheckInWebBridge
import app.checkin5.CheckInFragmentArgs
import backend.BackendServer
import com.ixlelia.lhgroupapp.checkin.CheckInFragment
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.start.StartTestApplication
import com.wellenix.mjcs.MjcsEventService
import com.wellenix.mjcs.scanner.DocumentScannerActivity
import hiltmap.TestHost
import io.fotoapparat.hardware.StandInCamera
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.preview.Frame
import java.io.File
import java.time.Duration
import android.os.Looper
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
 * The check-in page asks for a document scan (its scan button's ONCEScanDocumentRequest through the page's
 * "groupapp" bridge); IdScanner starts the scan SDK, the permission activity and the SDK's scanner, whose camera
 * frames go through the document engine; the document read goes back to the page and is uploaded to the
 * check-in session, and the page is told the upload is READY.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class CheckInDocumentScanTest {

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
    fun pagesScanRequestIsAnsweredWithTheScannedDocumentAndUploadsIt() {
        val activity = TestHost.host()
        val page = CheckInFragment().apply {
            arguments = CheckInFragmentArgs(url = backend.baseUrl + "/checkin/web?pnr=ABC123&lastName=Meier", titleId = TitleId.DEFAULT).toBundle()
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val webView = { page.binding.appWebViewContainer.getChildAt(0) as WebView? }
        TestHost.idleUntil { webView()?.let { shadowOf(it).getJavascriptInterface("groupapp") } != null }

        // The host's part: the camera permission is granted, the event service binds, and the document engine's
        // default profile lies in its folder, as the engine's own (absent) profile install leaves it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val service = Robolectric.buildService(MjcsEventService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MjcsEventService::class.java), service.onBind(null))
        File(app.filesDir, "IDES/ides-profiles/default/res").apply { mkdirs() }
            .resolve("descriptor.json").writeText("""{"Resource_Version":"1.0","RUID":"test-profile"}""")

        // Anna Meier's check-in session, as the page's scan button posts it.
        (shadowOf(webView()!!).getJavascriptInterface("groupapp") as OnceCheckInWebBridge)
            .postMessage("""{"type":"ONCEScanDocumentRequest","sessionId":"CKI-ABC123-1"}""")
        TestHost.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val permission = shadowOf(app).nextStartedActivity
        assertEquals(RequestPermissionsActivity::class.java.name, permission.component?.className)
        Robolectric.buildActivity(RequestPermissionsActivity::class.java, permission).setup()
        TestHost.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val scanner = shadowOf(app).nextStartedActivity
        assertEquals(DocumentScannerActivity::class.java.name, scanner.component?.className)
        Robolectric.buildActivity(DocumentScannerActivity::class.java, scanner).setup()

        // The camera sees an identity card (ID-1 format, bright on the dark table) in the middle of its preview frames.
        val frame = ByteArray(640 * 480 * 3 / 2) { if (it >= 640 * 480) 128.toByte() else 0 }
        for (y in 90 until 390) for (x in 82 until 558) frame[y * 640 + x] = 200.toByte()
        val uploaded = { backend.requests.firstOrNull { it.path == "connect/data/document" } }
        val end = System.currentTimeMillis() + 30_000
        while (uploaded() == null && System.currentTimeMillis() < end) {
            StandInCamera.deliverFrame(Frame(Resolution(640, 480), frame, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        val upload = uploaded()!!
        assertEquals("JSESSIONID=CKI-ABC123-1", upload.headers.entries.first { it.key.equals("Cookie", true) }.value)
        assertTrue(upload.body, upload.body.contains("\"lastName\":\"MEIER\"") && upload.body.contains("\"docId\":\"DEU-ID-2021\""))
        val answered = { shadowOf(webView()!!).lastEvaluatedJavascript.orEmpty() }
        TestHost.idleUntil { answered().contains("READY") }
        assertTrue(answered(), answered().contains("READY") && answered().contains("DEU-ID-2021"))
    }
}
