package appnavigation

import androidx.annotation.IdRes
import com.ixlelia.lhgroupapp.R

/**
 * A destination of the root navigation graph that MainActivity's navigators open by its id: a
 * bottom tab ([TabDestination]) or a first screen ([StartDestination]).
 */
sealed interface RootDestination {
    @get:IdRes
    val destinationId: Int
}

/** The bottom tabs; each one's destination id is its menu item's id. */
sealed class TabDestination(@IdRes override val destinationId: Int) : RootDestination {
    data object Home : TabDestination(R.id.nav_home)

    /** [scrollToTop]: the trips list starts at its top. */
    data class Trips(val scrollToTop: Boolean = false) : TabDestination(R.id.nav_trips)

    data object Booking : TabDestination(R.id.nav_booking)

    data object Profile : TabDestination(R.id.nav_profile)

    data object Services : TabDestination(R.id.nav_services)
}
