/*
 * Clears the stored current phase by delegating to the shared storage.
 */
package tortavik

class CurrentTortaVikReset(
    private val currentTortaVikStorage: CurrentTortaVikStorage
) {
    suspend fun clear() {
        currentTortaVikStorage.clear()
    }
}
