/*
 * Separator after all but the last: size 3 gives indexes 0 and 1.
 */
package passenger.list

class NotLastPassengerSeparatorPolicy : PassengerSeparatorPolicy {
    override fun isSeparatorNeeded(
        index: Int,
        sizeOfPassengersList: Int
    ) = index < sizeOfPassengersList - 1
}
