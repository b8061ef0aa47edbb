package app.boardingpass2

import Qu.b_2
import app.boardingpass3.BoardingPassId
import app.boardingpass3.BoardingPassIdStore
import app.coroutines2.CoreDispatchers

class SelectedPassIdStore(
    private val coreSchedulers: CoreDispatchers,
) : BoardingPassIdStore {

    private val selectedIds = mutableSetOf<BoardingPassId>()

    override fun replaceIds(newIds: Set<BoardingPassId>): b_2 {
        return b_2.z {
            // Clearing first makes this a replacement: ids missing from newIds do not survive.
            selectedIds.clear()
            selectedIds.addAll(newIds)
        }.L(coreSchedulers.diskIO())
    }

    override fun containsId(id: BoardingPassId): Boolean {
        // Reads the set directly, so it sees only updates whose b_2 work has run.
        return id in selectedIds
    }

    override fun reset(): b_2 {
        return b_2.z {
            selectedIds.clear()
        }.L(coreSchedulers.diskIO())
    }
}
