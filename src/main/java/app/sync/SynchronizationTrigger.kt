package app.sync

/** The background synchronization trigger (synchronization.TriggerSynchronizationInBackground) under the name this package's callers import. */
typealias SynchronizationTrigger = synchronization.TriggerSynchronizationInBackground
