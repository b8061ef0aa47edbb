/*
 * Pairs two boolean flags, weight-on-wheels and internet availability, as one value.
 */
package app.ixbevik

data class FlightData(
    val isWeightOnWheels: Boolean,
    val isInternetAvailable: Boolean,
)
