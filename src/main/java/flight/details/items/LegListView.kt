/*
 * Contract that LegListPresenter and LegListController drive: navigation and URL hooks, plus the
 * list, leg index, animator flag and view model they read.
 */
package flight.details.items

import androidx.recyclerview.widget.RecyclerView
import app.irregularity.presentation.FlightDetailViewModel
import app.ui.base.BaseView

interface LegListView : BaseView {
    fun openFlightDetailsForBound(boundId: String, flightId: String)
    fun openBoundDetails(airportIata: String, boundId: String)
    fun addToCalendar(operatingNumber: String, operatingAirline: String, dateMillis: Long, departureAirportCityName: String)
    fun showFlightStatus(flightNumber: String)
    fun openManageBooking(pnr: String)
    fun openWifiUrl(url: String)
    fun openUrl(url: String)
    /**
     * First is the bound id, second the leg's routeId.
     */
    fun openCheckIn(boundsAndFlightIds: Pair<String, String>)

    val isItemAnimatorEnabled: Boolean
    val recyclerView: RecyclerView
    val selectedLegIndex: Int
    val viewModel: FlightDetailViewModel
}
