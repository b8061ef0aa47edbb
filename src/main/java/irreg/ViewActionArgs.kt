/*
 * None carries no data; BoardingPass, ChatAssistant and CheckIn each carry a boundId, BoardingPass
 * also a flight id and count.
 */
package irreg

sealed class ViewActionArgs {

    data object None : ViewActionArgs()
    data class BoardingPass(val boundId: String, val flightId: String, val mbpCount: Int) :
        ViewActionArgs()

    data class ChatAssistant(val boundId: String) : ViewActionArgs()
    data class CheckIn(val boundId: String) : ViewActionArgs()
}
