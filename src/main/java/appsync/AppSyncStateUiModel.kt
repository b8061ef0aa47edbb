package appsync

import app.datasync2.model.DataSyncUiModel

/**
 * The data sync display model under the name the toolbar's sync indicator reads it: one type with
 * [com.ixlelia.lhgroupapp.ui.sync.SyncUiModel] (app.datasync2.model.DataSyncUiModel).
 */
typealias AppSyncStateUiModel = DataSyncUiModel
