/*
 * Holds optional callbacks for the search form; each stays null until a caller assigns it.
 */
package flightstatus.search

import com.ixlelia.lhgroupapp.airport.presentation.chooser.AirportChooserType
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport

class SearchActions {

    var onAirportSelected: ((AirportChooserType, SelectedAirport?) -> Unit)? = null
    var onDismiss: (() -> Unit)? = null
}
