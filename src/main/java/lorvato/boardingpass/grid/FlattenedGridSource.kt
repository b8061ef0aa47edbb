package lorvato.boardingpass.grid

import androidx.lifecycle.LiveData
import app.boardingpass.model.BoardingPassUiModel

/**
 * Source of the boarding pass grid flattened to one list, as the boarding pass screen observes it.
 */
interface FlattenedGridSource {
    val flatGrid: LiveData<List<BoardingPassUiModel>>
}
