package app.datasync2.model

/**
 * The data sync display: the global state first, then booking, boarding pass and onboard menu.
 */
data class DataSyncUiModel(
    val global: DataSyncSectionUiModel,
    val booking: DataSyncSectionUiModel,
    val boardingPass: DataSyncSectionUiModel,
    val calteVio: DataSyncSectionUiModel,
) {

    companion object {
        /** Before the first sync state arrives: every section loading, no text yet. */
        fun initial(): DataSyncUiModel {
            val loading = DataSyncSectionUiModel(datasync.DataSyncState.Loading, "")
            return DataSyncUiModel(loading, loading, loading, loading)
        }
    }
}
