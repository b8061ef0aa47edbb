/*
 * UI state for the profile tab's active dot, hidden by default.
 */
package app.profile.activedot

internal data class State(
    val shouldShowActiveDot: Boolean = false,
)
