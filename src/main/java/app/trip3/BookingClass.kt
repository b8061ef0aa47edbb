package app.trip3

/**
 * The cabin a passenger is booked in: its one-letter cabin code (F first, C business,
 * E premium economy, M economy, X mixed) and its display name. Both are null when the booking
 * response had none.
 */
data class BookingClass(
    val code: String?,
    val name: String?,
) {
    /** The name to show, falling back to the code, or empty when neither is known. */
    val label: String
        get() = name?.takeIf { it.isNotBlank() } ?: code.orEmpty()

    fun isFirstClass(): Boolean = code == FIRST

    fun isBusiness(): Boolean = code == BUSINESS

    fun isPremiumEconomy(): Boolean = code == PREMIUM_ECONOMY

    fun isEconomy(): Boolean = code == ECONOMY

    /** Every known cabin below first class can be upgraded. */
    fun isUpgradable(): Boolean = isEconomy() || isPremiumEconomy() || isBusiness()

    companion object {
        private const val FIRST = "F"
        private const val BUSINESS = "C"
        private const val PREMIUM_ECONOMY = "E"
        private const val ECONOMY = "M"

        fun empty(): BookingClass = BookingClass(null, null)
    }
}
