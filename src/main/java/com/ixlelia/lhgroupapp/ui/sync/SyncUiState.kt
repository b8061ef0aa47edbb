package com.ixlelia.lhgroupapp.ui.sync

/** A sync section's state under the name the baggage details screen reads it (one type, datasync's). */
typealias SyncUiState = datasync.DataSyncState
