/*
 * Converts between the stored aircraft record and TransportationInfo in both directions, and a
 * null input gives a null result.
 */
package app.aircraft

import app.http.extensions.nullIfBlank
import app.trip3.TransportationInfo

class AircraftDbMapper {

    /**
     * Maps <code>AircraftDB</code> to <code>TransportationInfo</code>.
     */
    fun toAircraft(aircraftDB: AircraftDB?): TransportationInfo? {
        // The livery is dropped whenever the stored model name is blank.
        return aircraftDB?.run {
            TransportationInfo(
                modelName = modelName.nullIfBlank(),
                modelCode = modelCode,
                specialLivery = getSpecialLiveryIfNamed(this),
                transportType = transportType
            )
        }
    }

    /**
     * Maps <code>TransportationInfo</code> to <code>AircraftDB</code>.
     */
    fun toAircraftDB(aircraft: TransportationInfo?): AircraftDB? {
        // A null model name is stored as an empty string, because the stored field cannot be null.
        return aircraft?.run {
            AircraftDB(
                modelName = modelName ?: "",
                modelCode = modelCode,
                specialLivery = specialLivery,
                transportType = transportType
            )
        }
    }

    /**
     * Returns the livery only when it is non-null and the model name is not blank; otherwise it
     * returns null.
     */
    private fun getSpecialLiveryIfNamed(aircraftDB: AircraftDB?): String? =
        aircraftDB.takeIf { it?.specialLivery != null }
            ?.takeIf { it.modelName.isNotBlank() }
            ?.specialLivery
}
