package app.valrerex

import kotlinx.collections.immutable.ImmutableList

/**
 * Equal params always share a hashKey, but different params may still collide.
 */
data class SeatChangeSduiParams(
    val pnr: String,
    val firstName: String,
    val lastName: String,
    val amadeusFlightIds: ImmutableList<String>
) {

    /**
     * Key derived from this instance's hash code.
     */
    val hashKey: String
        get() = hashCode().toString()
}
