package app.boardingpass.model

/**
 * Where a passenger's boarding pass sits in the bound's grid: [row] is the flight leg, [col] the
 * passenger's position after sorting by name. It also carries the bound, the flight and the
 * passenger's name, so a cell can be matched and labelled without the trip.
 */
data class GridPosition(
    val row: Int,
    val col: Int,
    val boundId: String,
    val flightNumber: String,
    val passengerFirstName: String,
    val passengerLastName: String,
) {
    val column: Int
        get() = col

    /** The flight id of the cell's flight (the grid keeps it as [flightNumber]). */
    val flightId: String
        get() = flightNumber

    val firstName: String
        get() = passengerFirstName

    val lastName: String
        get() = passengerLastName
}
