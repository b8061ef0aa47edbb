package tortavik

/**
 * Backing store shared by the phase provider and the phase reset.
 */
interface CurrentTortaVikStorage {
    fun observePhases(): ix.f<TortaVikForBoundId>
    suspend fun clear()
}
