/*
 * Builds the TripsInfoUiModel for a trip count by formatting a plural string with that count and
 * marking where the count's digits appear so they are shown bold.
 */
package app.trips

import app.common.ResourceProvider
import app.common.indexRange
import app.compose.annotatedtext.AnnotatedSegment
import app.res.PluralIds

class TripsInfoUiMapper(
    private val stringProvider: ResourceProvider
) {

    private fun createTrips(tripsCount: Int): List<AnnotatedSegment> {
        // tripsCount is passed both as the quantity and as the format argument.
        val upcomingTrips = stringProvider.getQuantityStringFormatted(
            PluralIds.upcomingTrips, tripsCount, tripsCount
        )

        // For a count of 3, this range covers the characters of "3" inside the formatted text.
        val tripsCountTextRange = upcomingTrips.indexRange(tripsCount.toString())

        return listOf(
            AnnotatedSegment.Bold(
                text = upcomingTrips,
                ranges = listOf(
                    tripsCountTextRange,
                    upcomingTrips.indexRange(tripsCount.toString())
                )
            )
        )
    }

    fun createTripsInfo(tripsCount: Int) =
        TripsInfoUiModel(
            upcomingTrips = createTrips(tripsCount)
        )
}
