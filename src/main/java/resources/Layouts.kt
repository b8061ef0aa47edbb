package resources

/** Layouts of the flight details' list items. */
object Layouts {
    @JvmField
    val FLIGHT_DETAILS: Int = R.layout.flight_card
}
