package app.moreMenu

import android.os.Looper
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.config4.AppConfigInitializer
import app.menu.ui.MenuItem2
import backend.BackendServer
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.start.ScreenText
import com.ixlelia.lhgroupapp.webview.fragment.SubPageFragment
import com.ixlelia.lhgroupapp.start.StartTestApplication
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch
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
import hiltmap.TestHost

/**
 * The services tab's list (MoreMenuViewModel from the app's Hilt map, items of the app's
 * flavor) is read on a refresh, each category under one header, and a section opens and closes by
 * its selection. A section's entry, tapped on the services tab, opens its page, which loads the web
 * site's page (the app domain: the stand-in) in the app's country and language.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class MoreMenuListTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startApp() {
        backend = TestHost.start(app) { listOf(AppConfigInitializer.APP_DOMAIN to it) }
    }

    @After
    fun stopBackend() = TestHost.stop(backend)

    @Test
    fun refreshShowsTheFlavorsSectionsUnderTheirHeaders() {
        val activity = Robolectric.buildActivity(AppComponentActivity::class.java).setup().get()
        val factory = DefaultViewModelFactories.getActivityFactory(activity, activity.defaultViewModelProviderFactory)
        val menu = ViewModelProvider(activity, factory)[MoreMenuViewModel::class.java]
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(menu.uiModel.value.items.isEmpty())

        menu.viewModelScope.launch { menu.refreshSignal.emit(Unit) }
        shadowOf(Looper.getMainLooper()).idle()

        val items = menu.uiModel.value.items
        assertTrue(items.first() is MenuItem2.Header)
        val entries = items.filterIsInstance<MenuItem2.BaseItem>()
        assertTrue(entries.isNotEmpty())
        assertEquals(entries.map { it.category }.distinct().size, items.count { it is MenuItem2.Header })

        val section = entries.first { it is MenuItem2.BaseItem.ExpandableItem }
        menu.toggleItemSelection(section.hashCode())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(section.hashCode()), menu.uiModel.value.expandedItems)
        menu.toggleItemSelection(section.hashCode())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(menu.uiModel.value.expandedItems.isEmpty())
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aSectionsEntryOpensItsPage() {
        val (activity, nav) = TestHost.routedHost()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MoreMenuFragment()).commitNow()
        TestHost.textsShowing(activity, "Fly")
        ScreenText.click(activity.window.decorView, "Fly")
        TestHost.textsShowing(activity, "Check in info")
        ScreenText.click(activity.window.decorView, "Check in info")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.subPageFragment, nav.currentDestination?.id)
        val page = nav.currentBackStackEntry!!.arguments!!
        assertTrue(page.getString("URL")!!.contains("/fly/check-in."))
        assertEquals(TitleId.MORE_CHECK_IN_INFO, page.getSerializable("titleId"))
        // The page shows its title in its toolbar.
        val subPage = SubPageFragment().apply { arguments = page }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, subPage).commitNow()
        assertTrue("Check in info" in TestHost.texts(subPage.requireView()))
        val webView = { subPage.webViewBinding.appWebViewContainer.getChildAt(0) as WebView? }
        TestHost.idleUntil { webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        // The device's country and language (en-US): a country the flavour serves.
        assertEquals(backend.baseUrl + "/us/en/fly/check-in.solo_continue", shadowOf(webView()!!).lastLoadedUrl)
    }
}

/** An activity whose component is the app's activity component, as a Hilt activity's is. */
class AppComponentActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    private val componentManager = ActivityComponentManager(this)

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}
