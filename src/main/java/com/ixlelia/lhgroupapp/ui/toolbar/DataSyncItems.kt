package com.ixlelia.lhgroupapp.ui.toolbar

import app.datasync2.model.DataSyncSectionUiModel
import app.datasync2.model.DataSyncUiModel

// The rows the toolbar's sync indicator and popup read from the data sync display model.

/** The toolbar indicator shows the global state. */
val DataSyncUiModel.loadingItem: DataSyncSectionUiModel get() = global

/** The popup's rows: overall sync, bookings, boarding passes. */
val DataSyncUiModel.syncItem: DataSyncSectionUiModel get() = global
val DataSyncUiModel.bookingItem: DataSyncSectionUiModel get() = booking
val DataSyncUiModel.detailItem: DataSyncSectionUiModel get() = boardingPass

/** A row's text (label and time ago). */
val DataSyncSectionUiModel.text: String get() = description
