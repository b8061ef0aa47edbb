/*
 * Wraps a single SpaceSize value as a UI model.
 */
package irreg

data class TeldaVexUiModel(
    val spaceSize: SpaceSize
)
