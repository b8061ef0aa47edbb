/*
 * A decision to cancel sync work or to schedule it at an interval.
 */
package app.sync2

import id.TimeInterval

sealed class SyncWorkEvent {
    data object CancelWork : SyncWorkEvent()
    data class ScheduleWork(val repeatInterval: TimeInterval) : SyncWorkEvent()
}
