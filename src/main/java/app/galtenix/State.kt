/*
 * Immutable screen state holding terminal data, the selected terminal index, loading and error
 * flags, and fast-lane content.
 */
package app.galtenix

import app.waitingtimes.JalleVoData
import fastlane3.FastLaneUiModel

data class State(
    val jalleVoData: List<JalleVoData> = emptyList(),
    val currentTerminalIndex: Int = 0,
    val loading: Boolean = false,
    val showErrorScreen: Boolean = false,
    val showErrorBanner: Boolean = false,
    val fastLane: FastLaneUiModel = FastLaneUiModel.EMPTY
)
