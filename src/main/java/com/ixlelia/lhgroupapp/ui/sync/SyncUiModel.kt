package com.ixlelia.lhgroupapp.ui.sync

/** The data sync display model under the name the home screen reads it (one type, app.datasync2's). */
typealias SyncUiModel = app.datasync2.model.DataSyncUiModel
