package app.trip3

/**
 * The vehicle of a leg: aircraft model (or train/bus), its code, an optional special livery and
 * the kind of transport. Stored in the Aircraft table keyed by modelName.
 */
data class TransportationInfo(
    val modelName: String?,
    val modelCode: String?,
    val specialLivery: String?,
    val transportType: TravelMode,
) {
    /** Aircraft, train or bus: [transportType]. */
    val travelMode: TravelMode
        get() = transportType
}
