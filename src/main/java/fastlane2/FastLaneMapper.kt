package fastlane2

import fastlane.FastLane

/**
 * Converts between the bound's fast-lane offer and its embedded Bound columns.
 */
class FastLaneMapper {

    fun toFastLane(fastLaneDb: FastLaneDb): FastLane = FastLane(fastLaneDb.url, fastLaneDb.isFreeOfCharge)

    fun toFastLaneDb(fastLane: FastLane): FastLaneDb = FastLaneDb(fastLane.url, fastLane.isFreeOfCharge)
}
