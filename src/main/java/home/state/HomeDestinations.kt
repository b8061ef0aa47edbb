package home.state

import androidx.annotation.IdRes
import com.ixlelia.lhgroupapp.R

/**
 * Destinations of the home tab in the app's main nav graph, for back stacks built outside the
 * graph (notifications, shortcuts).
 */
object HomeDestinations {
    /** The home screen (HomeScreenFragment): the home tab's destination, id `nav_home`. */
    @get:IdRes
    val HOME: Int = R.id.nav_home
}
