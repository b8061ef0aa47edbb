/*
 * Holds an aircraft's model name, optional code and livery, and travel mode in stored form.
 */
package app.aircraft

import app.trip3.TravelMode

data class AircraftDB(
    val modelName: String,
    val modelCode: String?,
    val specialLivery: String?,
    val transportType: TravelMode
) {
    companion object {
        private val EMPTY = AircraftDB("", "", "", TravelMode.AIRCRAFT)
    }
}
