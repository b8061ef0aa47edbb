package sync

/** The background synchronization trigger (synchronization.TriggerSynchronizationInBackground) under a second name callers import. */
typealias SynchronizationTrigger = synchronization.TriggerSynchronizationInBackground
