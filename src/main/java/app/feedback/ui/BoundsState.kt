/*
 * Holds the bounds list, the loading flag and an optional name for the feedback UI.
 */
package app.feedback.ui

import app.defaults.RuntimeConfig
import ui.pnr.selderen.SeldeRenUiModel

data class BoundsState(
    val bounds: List<SeldeRenUiModel> = emptyList(),
    val loading: Boolean = false,
    val name: String? = null
) {
    /**
     * Unless RuntimeConfig.debugEnabled is set, the name is replaced by a fixed placeholder,
     * keeping it out of printed state.
     */
    override fun toString(): String {
        val namePlaceholder = "█████"
        return if (RuntimeConfig.debugEnabled) {
            "State(bounds=$bounds, loading=$loading, name=$name"
        } else {
            "State(bounds=$bounds, loading=$loading, name=$namePlaceholder"
        }
    }
}
