package com.ixlelia.lhgroupapp.rotations

import app.flightstatus3.CysaTixSearch

/** One-off effects of the rotations screen, handled by [RotationsFragment]. */
sealed interface RotationsEffect {
    data object NavigateBack : RotationsEffect

    data object OpenHelpAndFeedback : RotationsEffect

    /** Start the flight-radar search for the previous flight (needs the live map host). */
    data class TriggerCysaTixSearch(val search: CysaTixSearch) : RotationsEffect

    data object NavigateToCysaTix : RotationsEffect
}
