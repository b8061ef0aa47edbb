package ui.brasaren.model

import app.trip3.Passenger

/** A passenger as the passenger selector lists it: by name. */
data class PassengerUiModel(
    val firstName: String,
    val lastName: String,
) {
    constructor(passenger: Passenger) : this(passenger.firstName, passenger.lastName)
}
