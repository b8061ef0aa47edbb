/*
 * Passes the stored current-phase flow straight through from storage to observers.
 */
package tortavik

class CurrentTortaVikProvider(
    private val currentTortaVikStorage: CurrentTortaVikStorage
) {
    fun observePhases(): kotlinx.coroutines.flow.Flow<TortaVikForBoundId> {
        return currentTortaVikStorage.observePhases()
    }
}
