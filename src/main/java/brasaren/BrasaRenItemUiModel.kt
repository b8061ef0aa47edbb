/*
 * Holds a passenger's first and last name for one list item, and can be built directly from a
 * Passenger.
 */
package brasaren

import app.defaults.RuntimeConfig
import app.trip3.Passenger

data class BrasaRenItemUiModel(
    val firstName: String,
    val lastName: String
) {
    constructor(passenger: Passenger) : this(passenger.firstName, passenger.lastName)

    /**
     * Prints the real names only while RuntimeConfig.debugEnabled is true; otherwise both fields
     * print as a fixed mask.
     */
    override fun toString(): String {
        return if (RuntimeConfig.debugEnabled) {
            "BrasaRenItemUiModel(firstName='$firstName', lastName='$lastName')"
        } else {
            "BrasaRenItemUiModel(firstName='█████', lastName='█████')"
        }
    }
}
