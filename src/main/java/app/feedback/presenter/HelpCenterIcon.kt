/*
 * Maps icon ids from help center data to local drawables. An entry can list several ids:
 * FLIGHT_IRREG accepts both info and flight_irreg. DEFAULT is the mapper's fallback when no id
 * matches.
 */
package app.feedback.presenter

import app.res.R

enum class HelpCenterIcon(
    val drawableId: Int,
    vararg val iconId: String
) {
    ARROWS_SWAP(R.drawable.ic_arrows_swap_24dp, "arrows_exchange"),
    MILEAGE_ACCRUAL(R.drawable.ic_mileage_accrual_24dp, "mileage_accrual"),
    AIRPLANE_OUTBOUND(R.drawable.icon_24_airplane_outbound, "airplane_outbound"),
    BAGGAGE(R.drawable.ic_baggage, "baggage"),
    BOARDING_PASSES(R.drawable.ic_boarding_passes, "calendar_rebook_positive"),
    DISPLAY_AIRPLANE_FLIGHT_MONITOR(R.drawable.icon_24_display_airplane_flightmonitor, "display_airplane_flightmonitor"),
    PRODUCT_MANAGEMENT(R.drawable.ic_product_management, "product_management"),
    FLIGHT_IRREG(R.drawable.ic_flight_irreg, "info", "flight_irreg"),
    WHEELCHAIR(R.drawable.ic_wheelchair, "wheelchair"),
    DEFAULT(R.drawable.ic_default_hc_topic, "default"),
}
