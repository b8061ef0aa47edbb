/*
 * Opens DraneFenPageFragment through the navigator's DraneFenPage route and checks what it draws
 * from the definition BackendServer answers for "sdui/page/membership". Inside TestHost.open's
 * block, the test takes the routed NavHostController, navigates, checks the destination and copies
 * the back-stack entry's arguments onto the fragment. It then reads the texts on screen. To reach
 * the Compose content, it walks the view tree level by level to the first ViewRootForTest and uses
 * its semantics nodes to read content descriptions and to invoke click actions by text. Choosing
 * the aisle seat swaps the condition-wrapped text, and tapping "Benefits" routes to another page.
 */
package app.midenex

import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import app.midenex.ui.DraneFenPageFragment
import app.navigation6.MideNexDestination
import backend.BackendServer
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The server-driven page route (MideNexDestination.DraneFenPage, NavigationActions.sduiPage) opens the page
 * fragment, which shows the components of the page definition the backend answers for the page's url (a component
 * of a kind the app does not know is left out; the status tacho, check box, condition wrapper, star rating, profile
 * completion, image and Miles & More status drawn); its link to another page routes there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class DraneFenPageTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = TestHost.start(app)
    }

    @After
    fun stop() = TestHost.stop(backend)

    @Test
    fun pageRouteShowsThePagesComponents() {
        val fragment = DraneFenPageFragment()
        // lateinit because it is only assigned inside the open block.
        lateinit var nav: NavHostController
        val activity = TestHost.open(fragment) { activity ->
            nav = TestHost.routedHost(activity).second
            activity.navigator.navigateTo(MideNexDestination.DraneFenPage("Membership", "sdui/page/membership"))
            assertEquals(R.id.draneFenPageFragment, nav.currentDestination?.id)
            // The route's arguments, url and page title, are copied onto the fragment inside the
            // block, before open carries on with the fragment.
            fragment.arguments = nav.currentBackStackEntry!!.arguments
        }

        // Waits until the page heading shows, then returns every text on screen.
        val texts = TestHost.textsShowing(activity, "Your Miles & More membership")
        assertTrue(texts.toString(), texts.containsAll(listOf("Membership", "Your Miles & More membership",
            "Collect miles on every flight", "Spend miles on upgrades", "Benefits", "Done")))
        // "Hooray" belongs to a component of an unknown kind, so it must not appear anywhere.
        assertFalse(texts.toString(), texts.any { "Hooray" in it })
        // "Complete your profile" is matched only by its prefix, unlike the exact texts in the
        // list.
        assertTrue(texts.toString(), texts.containsAll(listOf("Valid until 02/2028", "Senator", "Status miles", "Seat preference",
            "Window", "Aisle", "Window seats are assigned first", "Rate your last flight", "Add your address",
            "HON Circle member", "992 000 123 456 789")) && texts.any { it.startsWith("Complete your profile") })
        // Before any choice, only the window-seat text of the condition wrapper is shown.
        assertFalse(texts.toString(), "Aisle seats are assigned first" in texts)

        val root = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
        // Each step turns the current level into all children of its ViewGroups and stops when
        // that is empty, because takeIf then yields null. flatten therefore visits views
        // breadth-first, and first() throws if no Compose root exists.
        val compose = generateSequence(listOf<android.view.View>(root)) { level ->
            level.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }
                .takeIf { it.isNotEmpty() }
        }.flatten().filterIsInstance<ViewRootForTest>().first()
        // Queried again on each call, so every tap sees the current tree. With merging enabled,
        // child semantics are merged into their clickable parents.
        fun nodes() = compose.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        // Matches a node whose joined Text equals the string exactly. first() throws if there is
        // none, and action!! fails if the node has no click action.
        fun tap(text: String) = nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == text }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // orEmpty covers nodes that have no content description.
        val descriptions = nodes().flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        assertTrue(descriptions.toString(), descriptions.containsAll(listOf("Your Miles & More card", "Star 5")))
        // The seat check box's selected value picks its condition wrapper's option.
        tap("Window")
        TestHost.textsShowing(activity, "Aisle")
        // Aisle is tapped only after "Aisle" has been shown again, following the tap on "Window".
        tap("Aisle")
        // Waits until the aisle text shows; the window text must be gone by then.
        val afterSeat = TestHost.textsShowing(activity, "Aisle seats are assigned first")
        assertTrue(afterSeat.toString(), "Aisle seats are assigned first" in afterSeat && "Window seats are assigned first" !in afterSeat)
        tap("Benefits")
        // The destination id stays the same: the link opens the same page fragment with new
        // arguments rather than another fragment.
        assertEquals(R.id.draneFenPageFragment, nav.currentDestination?.id)
        assertEquals("sdui/page/benefits", nav.currentBackStackEntry!!.arguments!!.getString("url"))
        assertEquals("Benefits", nav.currentBackStackEntry!!.arguments!!.getString("pageTitle"))
    }
}
