package passenger.list

/**
 * Decides whether a separator follows the passenger item at [index].
 */
interface PassengerSeparatorPolicy {
    /**
     * index is zero-based within a list holding sizeOfPassengersList passengers.
     */
    fun isSeparatorNeeded(index: Int, sizeOfPassengersList: Int): Boolean
}
