package tracking

import app.analytics.AppScreen

/**
 * The bottom tabs as analytics tracks a tab selection.
 */
sealed class TabScreen(key: String) : AppScreen(key) {
    data object Home : TabScreen("TabHome")

    data object Trips : TabScreen("TabTrips")

    data object Booking : TabScreen("TabBooking")

    data object Profile : TabScreen("TabProfile")

    data object Services : TabScreen("TabServices")
}
