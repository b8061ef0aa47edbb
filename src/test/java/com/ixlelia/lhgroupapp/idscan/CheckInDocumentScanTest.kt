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
import hiltmap.HiltHostActivity
import hiltmap.TestHost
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
 * J46: the check-in page asks for a document scan (its ONCEScanDocumentRequest through the page's
 * "groupapp" bridge); IdScanner starts the scan SDK, the permission activity and the scanner, and
 * the scanner's failure goes back to the page as the app maps it (ONCEScanDocumentResponse FAILURE).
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
    fun stop() = TestHost.stop(backend)

    @Test
    fun pagesScanRequestIsAnsweredWithTheScannersFailure() {
        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        val page = CheckInFragment().apply {
            arguments = CheckInFragmentArgs(url = backend.baseUrl + "/checkin/web?pnr=ABC123&lastName=Meier", titleId = TitleId.DEFAULT).toBundle()
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val webView = { page.binding.appWebViewContainer.getChildAt(0) as WebView? }
        TestHost.idleUntil { webView()?.let { shadowOf(it).getJavascriptInterface("groupapp") } != null }

        // The host's part: the camera permission is granted and the event service binds.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val service = Robolectric.buildService(MjcsEventService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MjcsEventService::class.java), service.onBind(null))

        (shadowOf(webView()!!).getJavascriptInterface("groupapp") as OnceCheckInWebBridge)
            .postMessage("""{"type":"ONCEScanDocumentRequest","sessionId":"S-1"}""")
        TestHost.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val permission = shadowOf(app).nextStartedActivity
        assertEquals(RequestPermissionsActivity::class.java.name, permission.component?.className)
        Robolectric.buildActivity(RequestPermissionsActivity::class.java, permission).setup()
        TestHost.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val scanner = shadowOf(app).nextStartedActivity
        assertEquals(DocumentScannerActivity::class.java.name, scanner.component?.className)
        Robolectric.buildActivity(DocumentScannerActivity::class.java, scanner).setup()

        val answered = { shadowOf(webView()!!).lastEvaluatedJavascript.orEmpty() }
        TestHost.idleUntil { answered().contains("ONCEScanDocumentResponse") }
        assertTrue(answered(), answered().contains("ONCEScanDocumentResponse") && answered().contains("\"status\":\"FAILURE\""))
    }
}
