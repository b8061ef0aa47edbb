package hiltmap

import androidx.navigation.NavDestination
import androidx.navigation.Navigator

/** A graph's screens of kind [navigatorName] are only recorded, not shown (tests open the routed page themselves). */
class RecordingNavigator(private val navigatorName: String) : Navigator<NavDestination>() {
    override fun createDestination(): NavDestination = NavDestination(navigatorName)
}
