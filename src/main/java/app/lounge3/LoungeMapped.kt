/*
 * Holds a list of lounges together with two timestamps as plain data.
 */
package app.lounge3

import app.lounge.Lounge

data class LoungeMapped(
    val timestamp: String,
    val lounges: List<Lounge>,
    val lastUpdatedTimestamp: Long,
)
