package datasync.ui

import app.datasync2.model.DataSyncSectionUiModel
import app.datasync2.model.DataSyncUiModel

/* The data sync popup's rows, in the order of its labels: booking, boarding pass, onboard menu. */

val DataSyncUiModel.firstItemState: DataSyncSectionUiModel get() = booking
val DataSyncUiModel.secondItemState: DataSyncSectionUiModel get() = boardingPass
val DataSyncUiModel.thirdItemState: DataSyncSectionUiModel get() = calteVio
