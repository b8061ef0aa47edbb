/*
 * Models a link as one of four cases built from an optional disruption and an optional rebooking
 * LinkId. Its query methods read the disruption from whichever case carries one.
 */
package app.rebooking.link

import app.flightstatus3.Disruption
import app.flightstatus3.StatusType

sealed class LinkStatus {
    object NoLink : LinkStatus()

    data class Status(
        val status: Disruption,
    ) : LinkStatus()

    data class Rebooked(
        val linkId: LinkId,
    ) : LinkStatus()

    data class StatusWithRebooking(
        val status: Disruption,
        val linkId: LinkId,
    ) : LinkStatus()

    /**
     * Only Status and StatusWithRebooking carry a disruption, so NoLink and Rebooked give null
     * here and false in the checks below.
     */
    fun disruptionCode(): String? =
        when (this) {
            is Status -> status.code
            is StatusWithRebooking -> status.code
            else -> null
        }

    /**
     * Every disruption maps to ERROR, whatever its kind.
     */
    fun statusType(): StatusType? =
        when (this) {
            is Status -> StatusType.ERROR
            is StatusWithRebooking -> StatusType.ERROR
            else -> null
        }

    fun isCancelled(): Boolean =
        when (this) {
            is Status -> status == Disruption.CANCELLED
            is StatusWithRebooking -> status == Disruption.CANCELLED
            else -> false
        }

    fun isMisconnected(): Boolean =
        when (this) {
            is Status -> status == Disruption.MISCONNECTED
            is StatusWithRebooking -> status == Disruption.MISCONNECTED
            else -> false
        }

    companion object {
        @Suppress("CyclomaticComplexMethod")
        fun fromStatusAndLinkId(
            status: Disruption?,
            linkId: LinkId?,
        ): LinkStatus =
            when {
                status == null && linkId != null -> Rebooked(linkId)
                status != null && linkId != null -> StatusWithRebooking(status, linkId)
                status != null && linkId == null -> Status(status)
                else -> NoLink
            }

        /**
         * With no link id passed, this can only give Status or NoLink.
         */
        fun fromStatus(status: Disruption?): LinkStatus = fromStatusAndLinkId(status, null)

        /**
         * The form the booking and flight mappers call: same combination as fromStatusAndLinkId.
         */
        fun create(
            status: Disruption?,
            linkId: LinkId?,
        ): LinkStatus = fromStatusAndLinkId(status, linkId)
    }
}
