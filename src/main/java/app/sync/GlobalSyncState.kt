/*
 * Pairs the derived overall state with the per-type states it summarises.
 */
package app.sync

data class GlobalSyncState(val global: SyncState, val appDataSyncState: AppDataSyncState)
