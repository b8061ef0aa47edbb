/*
 * Labels for the primary button; the boarding pass label also carries a passenger count,
 * defaulting to one.
 */
package checkin.ui

sealed class ButtonText {
    data object CheckIn: ButtonText()
    data class BoardingPass(val quantity: Int = 1) : ButtonText()
    data object SeeDetails: ButtonText()
}
