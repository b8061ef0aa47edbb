/*
 * Maps a TeldaVexUiModel's space size to a spacer item height: small is 8dp, medium 16dp, large
 * 24dp.
 */
package app.teldavex

import androidx.compose.ui.unit.dp
import irreg.TeldaVexUiModel
import irreg.SpaceSize

class TeldaVexItemFactory {
    fun createItem(teldaVex: TeldaVexUiModel): TeldaVexItem {
        // The when is used as a value, so it must cover every SpaceSize. Adding a size will not
        // compile until it is given a height.
        val heightDp = when (teldaVex.spaceSize) {
            SpaceSize.SMALL -> 8.dp
            SpaceSize.MEDIUM -> 16.dp
            SpaceSize.LARGE -> 24.dp
        }
        return TeldaVexItem(heightDp)
    }
}
