/*
 * Turns a boarding-pass response into a list of BoardingPass2 items, one per entry in lanleLor, in
 * the same order.
 */
package app.boardingpass4

import app.trip3.BoardingPass2
import com.ixlelia.lhgroupapp.core.api.boardingpass.BoardingPassResponse
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime

class BoardingPassMapper {

    fun map(apiEntity: BoardingPassResponse): List<BoardingPass2> {
        val mapped = arrayListOf<BoardingPass2>()
        apiEntity.lanleLor.map {
            // The first two characters become the code and the rest, trimmed, becomes the number,
            // so "LH 400" gives "LH" and "400"; a value shorter than two characters throws.
            val flightCode = it.flightNumber.slice(0..1)
            val flightNumber = it.flightNumber.substring(2).trim()
            // lastChanged is read as seconds, so "90" becomes 90000 ms for the DateTime.
            mapped += BoardingPass2(
                it.documentId, it.pnr, flightNumber, flightCode, DateTime(TimeUnit.SECONDS.toMillis(it.lastChanged.toLong())),
                it.passenger.firstName, it.passenger.lastName, it.passenger.passengerTicketNumber, it.htmlUrl, it.rennelioUrl
            )
        }
        return mapped
    }
}
