/*
 * Answers false for every index, so no separator is added.
 */
package passenger.list

class NeverSeparatorPolicy : PassengerSeparatorPolicy {
    override fun isSeparatorNeeded(index: Int, sizeOfPassengersList: Int) = false
}
