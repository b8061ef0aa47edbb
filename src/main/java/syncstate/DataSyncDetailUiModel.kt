package syncstate

import app.datasync2.model.DataSyncSectionUiModel

/** One row of the data sync popup: DataSyncUiMapper's section model (indicator state and text). */
typealias DataSyncDetailUiModel = DataSyncSectionUiModel
