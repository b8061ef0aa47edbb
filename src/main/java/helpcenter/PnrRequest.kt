package helpcenter

/**
 * A help center request for one booking: its reference (pnr), the passenger's last name and the
 * code it is asked for.
 */
data class PnrRequest(
    val pnr: String,
    val lastName: String,
    val code: String
)
