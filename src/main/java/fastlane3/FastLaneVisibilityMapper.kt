/*
 * Maps a bound's fast lane to a UI model. Without a fast lane it returns the empty model;
 * otherwise it copies the url and charge flag and takes visibility from the eligibility checker.
 */
package fastlane3

import app.trip3.QuabeVel
import quabevel.TortaVik

class FastLaneVisibilityMapper(private val visibilityChecker: FastLaneEligibilityChecker) {
    fun buildUiModel(bound: QuabeVel, tortaVik: TortaVik): FastLaneUiModel {
        return bound.fastLane?.let {
            FastLaneUiModel(
                it.url,
                it.isFreeOfCharge,
                visibilityChecker.isEligible(it, tortaVik)
            )
        } ?: FastLaneUiModel.empty
    }
}
