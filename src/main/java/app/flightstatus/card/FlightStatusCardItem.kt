/*
 * Shows one flight leg as a list card: a view-based header is filled from the leg's fields, and
 * two Compose areas render the leg's airport and flight UI models inside the app theme. Binding
 * reads only the wrapped leg model and ignores payloads, so each bind redraws the whole card from
 * that model.
 */
package app.flightstatus.card

import adapter.base.BaseBindingItem
import airportinfo.AirportInfo
import app.flightinfo.mapper.FlightDetailsLegDorviLinModel
import app.theme2.AppTheme
import app.ui.binding3.Bound
import app.ui.extension.setAirlineLogo
import app.ui.extension.setOperatedByText
import android.view.View
import flightstatus.R
import shadow.ShadowOutlineProvider
import ui.flightinfo.FlightInfo

data class FlightStatusCardItem(val flightStatusDataLegData: FlightDetailsLegDorviLinModel) :
    BaseBindingItem<FlightStatusCardItem, Bound>() {

    override val layoutRes: Int
        get() = R.layout.item_flight_status_card
    override val type: Int =
        R.id.flight_status_card_item

    override fun bindBinding(binding: Bound, payloads: List<Any>) {
        binding.flightHeader.apply {
            titleView.text = flightStatusDataLegData.flightInfoUiModel.departureFlight.date
            imageViewFlightNumber.setAirlineLogo(flightStatusDataLegData.airlineIataCodeForLogo)
            // The airline IATA code and flight number are joined with no separator, so "LH" and
            // "400" give "LH400".
            subtitleView.text =
                flightStatusDataLegData.airlineIataCode + flightStatusDataLegData.flightNumber
            textViewOperatedBy.setOperatedByText(
                flightStatusDataLegData.operatingAirlineText,
                flightStatusDataLegData.operatingFlightNumber
            )
        }
        binding.let {
            it.cardView.outlineProvider = ShadowOutlineProvider()
            // The view named for the flight number hosts the airport Compose content, not the
            // number itself.
            it.flightNumberView.setContent {
                AppTheme.groupAppTheme {
                    AirportInfo(uiModel = flightStatusDataLegData.airportInfoUiModel)
                }
            }

            it.flightDetailsView.setContent {
                AppTheme.groupAppTheme {
                    FlightInfo(uiModel = flightStatusDataLegData.flightInfoUiModel)
                }
            }
        }
    }

    override fun createBinding(view: View): Bound {
        return Bound.bind(view)
    }
}
