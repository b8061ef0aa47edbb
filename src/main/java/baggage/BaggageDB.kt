package baggage

import androidx.room.Entity
import androidx.room.ForeignKey
import app.passenger3.PassengerDB

/**
 * One checked bag of a passenger, as the `Baggage` table stores it: the bag tag [id], the bag's
 * status on the booked leg ([legStatus]) and where it is now ([currentStatus], on
 * [currentFlightNumber] to [currentDestinationAirport]); statuses are stored by their wire value.
 * A bag belongs to its passenger row and goes with it.
 */
@Entity(
    tableName = "Baggage",
    primaryKeys = ["id", "passengerId"],
    foreignKeys = [
        ForeignKey(
            entity = PassengerDB::class,
            parentColumns = ["id"],
            childColumns = ["passengerId"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
)
data class BaggageDB(
    val id: String,
    val passengerId: String,
    val legStatus: String?,
    val currentStatus: String?,
    val currentFlightNumber: String?,
    val currentDestinationAirport: String?,
    val weight: String?,
    val unitQualifier: String?,
)
