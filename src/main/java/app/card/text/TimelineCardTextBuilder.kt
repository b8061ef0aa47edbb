/*
 * Builds the walking-stage timeline text from FlightCardState.WalkingState variants, as text
 * blocks separated by newlines. The full card includes the estimated walking time as a third line.
 * The compact card omits it, and both end with the boarding start time with no trailing newline.
 */
package app.card.text

import android.text.SpannedString
import androidx.core.text.buildSpannedString
import app.textlink.spans.*
import evvilin.FlightCardState
import javax.inject.Inject

class TimelineCardTextBuilder @Inject constructor(
    private val appearanceFactory: TextAppearanceSpanFactory
) {

    /**
     * Four blocks in a fixed order: arrival, departure, walking time, boarding start.
     */
    fun buildFullCard(data: FlightCardState.WalkingState.WithWalkingTime): SpannedString =
        buildSpannedString {
            appendTextBlock(data.arrivalInfo, appearanceFactory)
            appendNewline(appearanceFactory)
            appendTextBlock(data.departureInfo, appearanceFactory)
            appendNewline(appearanceFactory)
            appendTextBlock(data.estimatedWalkingTime, appearanceFactory)
            appendNewline(appearanceFactory)
            appendTextBlock(data.boardingStartTime, appearanceFactory)
        }

    /**
     * Three blocks: the same order as buildFullCard without the walking-time line.
     */
    fun buildCompactCard(data: FlightCardState.WalkingState.WithoutWalkingTime): SpannedString =
        buildSpannedString {
            appendTextBlock(data.arrivalInfo, appearanceFactory)
            appendNewline(appearanceFactory)
            appendTextBlock(data.departureInfo, appearanceFactory)
            appendNewline(appearanceFactory)
            appendTextBlock(data.boardingStartTime, appearanceFactory)
        }
}
