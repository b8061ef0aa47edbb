package resources

/** Item types of the flight details' list (the leg card is a FlightCardListItem). */
object ItemTypes {
    @JvmField
    val WEB_VIEW: Int = R.id.flightCardListItem
}
