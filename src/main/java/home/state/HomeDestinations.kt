package home.state

import androidx.annotation.IdRes

/**
 * Destinations of the home tab in the app's main nav graph, for back stacks built outside the
 * graph (notifications, shortcuts).
 */
object HomeDestinations {
    /** The home screen (HomeScreenFragment), id `homeScreenFragment` of the main nav graph. */
    @get:IdRes
    val HOME: Int by lazy { navGraphId("homeScreenFragment") }

    /**
     * A nav graph id is a resource id of the app package, read here by its name so that this
     * object does not depend on the graph's generated ids at compile time.
     */
    private fun navGraphId(name: String): Int =
        Class.forName("com.ixlelia.lhgroupapp.R\$id").getField(name).getInt(null)
}
