package app.trip3

/**
 * BoardingPass2 is the boarding pass as the boarding-pass service sends it: the same class as
 * [BoardingPass].
 */
typealias BoardingPass2 = BoardingPass

/** The details of a pass (names, flight number) are the pass itself. */
typealias BoardingPassDetails = BoardingPass

/** The holder of a boarding pass as the pass names them. */
data class BoardingPassHolder(
    val firstName: String,
    val lastName: String,
    val ticketNumber: String?,
)
