/*
 * Stores passengers with their baggage. insert writes the row through the subclass's
 * insertPassengerRow, then hands any baggage to the database's baggage DAO, and logs each step.
 */
package app.passenger3

import com.ixlelia.lhgroupapp.core.database.AppDatabase
import logging.Logger

abstract class PassengerDao protected constructor(private val db: AppDatabase) {
    abstract fun insertPassengerRow(passenger: PassengerDB)

    open fun insert(passengerDBRel: PassengerDBRel) {
        passengerDBRel.passengerDB.let {
            insertPassengerRow(it)
            Logger.log("Inserted passenger $it")
        }
        // The baggage log line is written even when the list is null.
        passengerDBRel.baggageDB.let {
            if (it != null) {
                db.baggageDao().insert(it)
            }
            Logger.log("Inserted passenger baggage $it")
        }
    }

    fun insertAll(passengers: List<PassengerDBRel>) {
        passengers.forEach { insert(it) }
    }
}
