/*
 * Collects one passenger's bags across bookings while rejecting duplicate bag identifiers.
 * Identity (`equals`, `hashCode`) rests only on first name, last name and `fullIndex`, and never
 * on the bag list. This lets accumulators for the same passenger be matched and merged.
 */
package ui.baggage

import app.common.isNotNull
import app.flightstatus.baggage.Baggage

class PassengerAccumulatedBaggage(
    val firstName: String,
    val lastName: String,
    val fullIndex: Int
) {
    /**
     * Computed once at construction. That is consistent only because the three fields it reads are
     * immutable.
     */
    val hash = hashCode()

    /**
     * Mutable and shared by reference, so adding to it through a map entry changes that entry in
     * place.
     */
    val baggage = mutableListOf<Baggage>()

    /**
     * Appends bags in order, skipping any identifier already present, including duplicates within
     * `newBaggage` itself. Returns this same instance for chaining.
     */
    fun addBaggage(newBaggage: List<Baggage>): PassengerAccumulatedBaggage = apply {
        newBaggage.map { baggage ->
            addIfAbsent(baggage)
        }
    }

    private fun addIfAbsent(newBaggage: Baggage) {
        if (!containsIdentifier(newBaggage.identifier))
            baggage.add(newBaggage)
    }

    /**
     * Linear scan, so adding n bags costs O(n²) comparisons.
     */
    private fun containsIdentifier(identifier: String) = baggage.firstOrNull {
        it.identifier == identifier
    }.isNotNull

    fun hasBaggage() = baggage.isNotEmpty()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PassengerAccumulatedBaggage) return false

        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (fullIndex != other.fullIndex) return false

        return true
    }

    /**
     * Combines the same three fields that `equals` compares, so equal objects always share a hash.
     */
    override fun hashCode(): Int {
        var result = firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + fullIndex.hashCode()
        return result
    }

    override fun toString(): String =
        "PassengerAccumulatedBaggage(firstName=$firstName, lastName=$lastName, fullIndex=$fullIndex)"
}
