package profileoverview

import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.config4.AppConfigInitializer
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.HiltViewModelMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import hiltmap.TestHost

/**
 * The profile tab's overview (view model from the app's Hilt map) shows the member page of the
 * app's static pages (the web site at the app domain: the stand-in) in the app's country and
 * language once per login: showing the tab again keeps the page, a logout lets the next login load
 * it afresh.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class ProfileOverviewPageTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startApp() {
        backend = TestHost.start(app) { listOf(AppConfigInitializer.APP_DOMAIN to it) }
    }

    @After
    fun stopBackend() = TestHost.stop(backend)

    @Test
    fun loadsTheMemberPageOncePerLogin() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val overview = HiltViewModelMap.viewModel(activity, ProfileOverviewViewModel::class.java)

        overview.load()
        val page = overview.pageUrl.value?.getContentIfNotHandled()
        assertTrue(page, page!!.matches(Regex(Regex.escape(backend.baseUrl) + "/[a-z]{2}/[a-z]{2}/footer-pages/membership/member\\.solo_continue")))
        assertEquals(true, overview.isLoading.value)

        overview.onPageLoadFinished()
        overview.load()
        assertNull(overview.pageUrl.value?.getContentIfNotHandled())
        assertEquals(false, overview.isLoading.value)

        overview.reset()
        overview.load()
        assertEquals(page, overview.pageUrl.value?.getContentIfNotHandled())
    }
}
