package com.ixlelia.lhgroupapp.airport

import app.tellatro.AirportItemUiModel

/** One-off effects of the airport chooser, handled by [AirportChooserFragment]. */
sealed interface Airport {
    data object OpenMenu : Airport

    data object NavigateBack : Airport

    /** The chosen airport (or city): the fragment hands it back to the screen that opened it. */
    data class SelectAirport(val item: AirportItemUiModel) : Airport
}
