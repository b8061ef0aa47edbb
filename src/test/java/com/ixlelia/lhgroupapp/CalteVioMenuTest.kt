package com.ixlelia.lhgroupapp

import androidx.test.core.app.ApplicationProvider
import app.onboarding.files.CalteVioFolderProvider
import app.resource.ServerResource
import backend.BackendServer
import androidx.lifecycle.ViewModelProvider
import com.ixlelia.lhgroupapp.onboarddelightsmenu.RensaLixMenuFragment
import com.ixlelia.lhgroupapp.onboarddelightsmenu.RensaLixMenuViewModel
import com.ixlelia.lhgroupapp.start.StartTestApplication
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import hiltmap.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import com.ixlelia.lhgroupapp.core.file.SecurityErrorInvalidChecksum
import java.net.URL
import java.security.MessageDigest

/**
 * Inflight menu: the flight's menu PDF is downloaded into the onboard menu folder (the app's
 * menu file repository), found again by its URL among the downloaded files, and the menu screen
 * (RensaLixMenuFragment, injected by the app component in a BaseActivity) shows it under its title, its page rendered
 * (PdfRenderer; on the JVM the test-scope TestPdfRenderer).
 * A file whose bytes do not match the resource's checksum is refused and not stored (ResourceFileInstaller).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class CalteVioMenuTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as DaggerAppComponent.SingletonCImpl

    @Before
    fun startApp() {
        backend = TestHost.start(app)
    }

    @After
    fun stopBackend() = TestHost.stop(backend)

    @Test
    fun theFlightsDownloadedMenuShows() {
        val files = component.p13CalteVioFileRepository()
        val url = backend.baseUrl + "/onboard/menus/LH400.pdf"
        val checksum = MessageDigest.getInstance("SHA-256").digest(URL(url).readBytes()).joinToString("") { "%02x".format(it) }
        files.cacheResource(ServerResource(url, checksum)).blockingAwait()
        val menu = files.getFile(url).blockingFirst().file
        assertTrue("the menu was downloaded: $menu", menu != null && String(menu.readBytes()).startsWith("%PDF"))

        ShadowChoreographer.setPaused(true) // the loading animation runs without end: frames follow the clock
        val fragment = RensaLixMenuFragment().apply {
            arguments = NavigationActions.rensaLixMenu(menu!!, "Onboard menu LH 400", FragmentWayOfEntry.FRAGMENT).arguments
        }
        val activity = TestHost.open(fragment)

        val lines = TestHost.textsShowing(activity, "Onboard menu LH 400")
        assertTrue("the menu's title is shown: $lines", lines.any { "Onboard menu LH 400" in it })
        val shown = ViewModelProvider(fragment)[RensaLixMenuViewModel::class.java].state
        TestHost.idleUntil { !shown.value.loading }
        assertEquals("the menu's one page is shown", listOf(612 to 792), shown.value.data.map { it.bitmap.width to it.bitmap.height })
    }

    @Test
    fun aMenuWithAWrongChecksumIsNotStored() {
        val files = component.p13CalteVioFileRepository()
        val url = backend.baseUrl + "/onboard/menus/LH401.pdf"
        assertThrows(SecurityErrorInvalidChecksum::class.java) { files.cacheResource(ServerResource(url, "00")).blockingAwait() }
        assertFalse("no menu is stored", CalteVioFolderProvider(app).getFolder().listFiles().orEmpty().any { it.length() > 0 })
    }
}
