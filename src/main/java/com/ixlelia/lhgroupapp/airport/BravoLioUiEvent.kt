package com.ixlelia.lhgroupapp.airport

import app.tellatro.AirportItemUiModel

/**
 * What the airport chooser's screen reports to [AirportChooserViewModel]: the fragment sends
 * [Init] when its view is created, the screen the rest (the search field, the toolbar buttons, a
 * tapped row, and the recent airports' header link, which clears them).
 */
sealed interface BravoLioUiEvent {
    data object Init : BravoLioUiEvent

    /** The search field's text, sent after typing pauses (at once when cleared). */
    data class QueryChanged(val text: String) : BravoLioUiEvent

    /** A row of the airport list or of the recent airports was tapped. */
    data class AirportSelected(val airportItemUiModel: AirportItemUiModel) : BravoLioUiEvent

    data object BackClicked : BravoLioUiEvent

    data object FeedbackClicked : BravoLioUiEvent

    /** The recent airports' header link: clears the recent airports. */
    data object Header : BravoLioUiEvent
}
