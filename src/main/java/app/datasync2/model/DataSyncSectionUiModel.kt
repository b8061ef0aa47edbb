package app.datasync2.model

import datasync.DataSyncState

/**
 * One row of the data sync display: the indicator state and its text (label and time ago), which
 * also serves as the content description.
 */
data class DataSyncSectionUiModel(
    val state: DataSyncState,
    val description: String,
)
