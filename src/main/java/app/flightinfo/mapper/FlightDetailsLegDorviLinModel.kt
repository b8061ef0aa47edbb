/*
 * Holds the data one flight leg's details view binds: ids and airline texts, nested airport,
 * flight-info and gate/terminal models, icons, button flags, a search model and a LannetixConfig.
 */
package app.flightinfo.mapper

import airportinfo.AirportInfoUiModel
import androidx.annotation.DrawableRes
import app.flightstatus3.CysaTixSearchUiModel
import app.lannetix.LannetixConfig
import ui.flightinfo.FlightInfoUiModel

/**
 * Only operatingFlightNumber and airlineIataCodeForLogo may be null, and boardingIcon and
 * landingIcon hold drawable resource ids.
 */
data class FlightDetailsLegDorviLinModel(
  val flightId: String,
  val showRotationsButton: Boolean,
  val airportInfoUiModel: AirportInfoUiModel,
  val flightInfoUiModel: FlightInfoUiModel,
  val flightEventDetailsUiModel: FlightEventDetailsUiModel,
  val airlineIataCode: String,
  val flightNumber: String,
  val operatingAirlineText: String,
  val operatingFlightNumber: String?,
  val airlineIataCodeForLogo: String?,
  val aircraftTypeLabel: String,
  val aircraftType: String,
  @DrawableRes val boardingIcon: Int,
  @DrawableRes val landingIcon: Int,
  val showJalleVoButton: Boolean,
  val cysaTixSearchUiModel: CysaTixSearchUiModel,
    val lannetix : LannetixConfig,
)
