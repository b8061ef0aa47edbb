package app.trip3

/**
 * BoardingPass2 is the boarding pass as the boarding-pass service sends it: the same class as
 * [BoardingPass].
 */
typealias BoardingPass2 = BoardingPass
