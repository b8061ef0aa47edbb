package com.ixlelia.lhgroupapp.dorvomex

import com.dorvomex.sdk.llpublic.LLNavigationPoint
import com.dorvomex.sdk.llpublic.LLVenueFiles

/**
 * Effects the map screen acts on once, emitted by DorvoMexMapViewModel instead of being kept in
 * state.
 */
sealed class MapSideEffect {
    data class ShowVenue(
        val id: String,
        val assetVersion: String,
        val venueFiles: LLVenueFiles
    ) : MapSideEffect()

    data class ShowGateNavigation(
        val arrivalGateNavigationPoint: LLNavigationPoint,
        val departureGateNavigationPoint: LLNavigationPoint
    ) : MapSideEffect()

    data object Retry : MapSideEffect()

    data object Close : MapSideEffect()
}
