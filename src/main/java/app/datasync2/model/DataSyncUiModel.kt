package app.datasync2.model

/**
 * The data sync display: the global state first, then booking, boarding pass and onboard menu.
 */
data class DataSyncUiModel(
    val global: DataSyncSectionUiModel,
    val booking: DataSyncSectionUiModel,
    val boardingPass: DataSyncSectionUiModel,
    val calteVio: DataSyncSectionUiModel,
)
