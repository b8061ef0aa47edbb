/*
 * Turns a TravelMode into transport text and drawable ids. Each when covers all three modes, so
 * adding a mode breaks compilation until every branch handles it.
 */
package app.flightinfo.mapper

import app.common.ResourceProvider
import app.res.DrawableRes
import app.res.ResourceIds
import app.trip3.TravelMode

class TransportTypeMapper(private val stringProvider: ResourceProvider) {

  /**
   * Train and bus share the ground transport string, so only aircraft gets its own name.
   */
  fun getTransportName(transportType: TravelMode): String = when (transportType) {
    TravelMode.AIRCRAFT -> stringProvider.getStringFormatted(ResourceIds.transport_name_aircraft)
    TravelMode.TRAIN -> stringProvider.getStringFormatted(ResourceIds.transport_name_ground)
    TravelMode.BUS -> stringProvider.getStringFormatted(ResourceIds.transport_name_ground)
  }

  @androidx.annotation.DrawableRes
  fun getTransportIcon(transportType: TravelMode): Int = when (transportType) {
    TravelMode.AIRCRAFT -> DrawableRes.ic_airplane
    TravelMode.TRAIN -> DrawableRes.ic_train_vector
    TravelMode.BUS -> DrawableRes.ic_bus_pillar
  }

  /**
   * Returns a drawable id that differs from getTransportIcon only for aircraft, which gets the
   * list plane drawable.
   */
  @androidx.annotation.DrawableRes
  fun getTransportDescription(transportType: TravelMode): Int = when (transportType) {
    TravelMode.AIRCRAFT -> DrawableRes.ic_list_plane
    TravelMode.TRAIN -> DrawableRes.ic_train_vector
    TravelMode.BUS -> DrawableRes.ic_bus_pillar
  }
}
