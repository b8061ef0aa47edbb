package appnavigation

import android.app.Activity
import androidx.navigation.NavController
import com.ixlelia.lhgroupapp.NavigationActions
import com.ixlelia.lhgroupapp.R
import logging.logDebug

/**
 * The app-level moves MainActivity makes besides plain tab changes: the booking and services tabs,
 * the what's-new page and the darksite page.
 */
class MainNavigator(
    private val activity: Activity,
    private val navController: NavController,
    private val tabNavigator: TabNavigator = TabNavigator(navController),
) {
    fun openBooking() = tabNavigator.navigate(TabDestination.Booking)

    fun openServices() = tabNavigator.navigate(TabDestination.Services)

    /** Opens the what's-new page when the graph has one (its part declares R.id.whatsNew). */
    fun openWhatsNew() {
        if (navController.graph.findNode(R.id.whatsNew) != null) {
            navController.navigate(R.id.whatsNew)
        } else {
            logDebug("No what's new destination in the navigation graph")
        }
    }

    /** Opens the darksite page [url] (ConfigEvent.OpenUrl carries only the midavia URL) in the app's midavia page. */
    fun openUrl(url: String) = navController.navigate(NavigationActions.midavia(url))
}
