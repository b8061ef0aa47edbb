/*
 * Maps a booking response's transfer data to a Transfer, passing the walking seconds through and
 * converting the status string with TransferStatus.fromResponseValue.
 */
package app.transfer2

import app.transfer3.Transfer
import app.transfer3.TransferStatus
import com.ixlelia.lhgroupapp.core.api.booking.BookingResponseTransfer

class TransferMapper {

    private fun String.toWalkingStatus() = TransferStatus.fromResponseValue(this)

    fun mapToTransfer(response: BookingResponseTransfer) =
        Transfer(
            walkingTime = response.walkingTimeSeconds,
            status = response.walkingTimeStatus.toWalkingStatus()
        )
}
