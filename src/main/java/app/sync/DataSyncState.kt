package app.sync

/** The sync indicator state (datasync.DataSyncState) under the name this package's callers import. */
typealias DataSyncState = datasync.DataSyncState
