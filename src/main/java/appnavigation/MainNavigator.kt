package appnavigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import com.ixlelia.lhgroupapp.R
import logging.logDebug

/**
 * The app-level moves MainActivity makes besides plain tab changes: the booking and services tabs,
 * the what's-new page and pages outside the app.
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

    /** Opens [url] in the app the system picks for it (a browser for web pages). */
    fun openUrl(url: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (exception: ActivityNotFoundException) {
            logDebug("No app opens $url: $exception")
        }
    }
}
