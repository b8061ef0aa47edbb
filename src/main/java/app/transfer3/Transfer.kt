/*
 * Transfer pairing an optional walking time with its connection status.
 */
package app.transfer3

data class Transfer(val walkingTime: Int?, val status: TransferStatus)
