package com.ixlelia.lhgroupapp

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.resource.ServerResource
import backend.BackendServer
import com.ixlelia.lhgroupapp.onboarddelightsmenu.RensaLixMenuFragment
import com.ixlelia.lhgroupapp.start.StartTestApplication
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import hiltmap.HiltHostActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * J32 (inflight menu): the flight's menu PDF is downloaded into the onboard menu folder (the app's
 * menu file repository), found again by its URL among the downloaded files, and the menu screen
 * (RensaLixMenuFragment, injected by the app component in a BaseActivity) shows it under its title.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class CalteVioMenuTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as DaggerAppComponent.SingletonCImpl

    @Before
    fun startApp() {
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> println("uncaught in ${thread.name}: $e") }
        backend = BackendServer.start()
        app.start(StartTestApplication.TEST_CERTIFICATE, StartTestApplication.TEST_CERTIFICATE, backend)
    }

    @After
    fun stopBackend() {
        backend.close()
    }

    @Test
    fun theFlightsDownloadedMenuShows() {
        val files = component.p13CalteVioFileRepository()
        val url = backend.baseUrl + "/onboard/menus/LH400.pdf"
        files.cacheResource(ServerResource(url, "")).blockingAwait()
        val menu = files.getFile(url).blockingFirst().file
        assertTrue("the menu was downloaded: $menu", menu != null && String(menu.readBytes()).startsWith("%PDF"))

        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        val screen = RensaLixMenuFragment().apply {
            arguments = NavigationActions.rensaLixMenu(menu!!, "Onboard menu LH 400", FragmentWayOfEntry.FRAGMENT).arguments
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        var lines = emptyList<String>()
        for (attempt in 1..50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            lines = composeTexts(activity.window.decorView)
            if (lines.any { "Onboard menu LH 400" in it }) break
            Thread.sleep(100)
        }
        assertTrue("the menu's title is shown: $lines", lines.any { "Onboard menu LH 400" in it })
    }

    /** The texts of the Compose nodes under [root], after a measure and layout pass (as in JalleVoScreenTest). */
    private fun composeTexts(root: View): List<String> {
        val lines = mutableListOf<String>()
        fun walk(view: View) {
            if (view is ViewRootForTest) {
                view.measureAndLayoutForTest()
                view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).forEach { node ->
                    node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
                        ?.takeIf(String::isNotBlank)?.let(lines::add)
                }
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return lines
    }
}
