package app.sync2

import Qu.h_2

/**
 * Source of the schedule and cancel decisions that SyncEventHandler acts on.
 */
interface SyncEventSource {
    fun observeSyncEvents(): h_2<SyncWorkEvent>
}
