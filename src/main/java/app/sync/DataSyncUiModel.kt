package app.sync

import app.datasync2.model.DataSyncSectionUiModel

/**
 * The popup's name for the data sync display that DataSyncViewModel.uiState gives
 * (app.datasync2.model.DataSyncUiModel).
 */
typealias DataSyncUiModel = app.datasync2.model.DataSyncUiModel

/** The popup's rows, in the order of its labels: booking, boarding pass, onboard menu. */
val DataSyncUiModel.firstItemState: DataSyncSectionUiModel get() = booking
val DataSyncUiModel.secondItemState: DataSyncSectionUiModel get() = boardingPass
val DataSyncUiModel.thirdItemState: DataSyncSectionUiModel get() = calteVio
