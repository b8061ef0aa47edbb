/*
 * Answers true for every index, so each passenger gets a separator.
 */
package passenger.list

class AlwaysSeparatorPolicy : PassengerSeparatorPolicy {
    override fun isSeparatorNeeded(index: Int, sizeOfPassengersList: Int) = true
}
