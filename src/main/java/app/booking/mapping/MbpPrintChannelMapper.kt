/*
 * Maps print-channel codes to PrintChannel. JFE and KSK both give AIRPORT_CHECKIN, while null or
 * any unlisted code gives NONE, not MISSING.
 */
package app.booking.mapping

import app.trip3.PrintChannel

class MbpPrintChannelMapper {

    fun toMbpPrintChannel(mbpPrintChannel: String?): PrintChannel =
        when (mbpPrintChannel) {
            "EXT" -> PrintChannel.AIRLINE_OUTSIDE_OF_GROUP
            "JFE" -> PrintChannel.AIRPORT_CHECKIN
            "KSK" -> PrintChannel.AIRPORT_CHECKIN
            "NON" -> PrintChannel.MISSING
            else -> PrintChannel.NONE
        }
}
