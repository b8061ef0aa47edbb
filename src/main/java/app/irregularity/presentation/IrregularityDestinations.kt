package app.irregularity.presentation

import androidx.annotation.IdRes

/**
 * Destinations of the irregularity pages in the app's main nav graph, for back stacks built outside
 * the graph (flight notifications).
 */
object IrregularityDestinations {
    /**
     * The flight detail screen that shows a flight's irregularity (FlightDetailFragment, arguments
     * [FlightDetailFragmentArgs]), id `flightDetailFragment` of the main nav graph.
     */
    @get:IdRes
    val IRREGULARITY: Int by lazy { navGraphId("flightDetailFragment") }

    /**
     * A nav graph id is a resource id of the app package, read here by its name so that this
     * object does not depend on the graph's generated ids at compile time.
     */
    private fun navGraphId(name: String): Int =
        Class.forName("com.ixlelia.lhgroupapp.R\$id").getField(name).getInt(null)
}
