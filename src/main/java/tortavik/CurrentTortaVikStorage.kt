/*
 * Storage contract pairing an observable TortaVikForBoundId flow with a suspending clear.
 */
package tortavik

interface CurrentTortaVikStorage {
    fun observePhases(): kotlinx.coroutines.flow.Flow<TortaVikForBoundId>
    suspend fun clear()
}
