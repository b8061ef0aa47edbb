/*
 * Storage form of a transfer: an optional walking time and a status.
 */
package app.transfer

import app.transfer3.TransferStatus

data class TransferDB(
    val walkingTime: Int?,
    val status: TransferStatus
)
