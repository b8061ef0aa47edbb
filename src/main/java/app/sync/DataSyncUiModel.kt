package app.sync

/**
 * The popup's name for the data sync display that DataSyncViewModel.uiState gives
 * (app.datasync2.model.DataSyncUiModel).
 */
typealias DataSyncUiModel = app.datasync2.model.DataSyncUiModel
