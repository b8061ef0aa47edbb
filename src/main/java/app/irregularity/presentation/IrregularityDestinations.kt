package app.irregularity.presentation

import androidx.annotation.IdRes
import com.ixlelia.lhgroupapp.R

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
    val IRREGULARITY: Int = R.id.flightDetailFragment
}
