package sync

import app.reset.Clearable
import synchronization.TriggerSynchronizationInBackground

/**
 * Facade ensuring that the active [TriggerSynchronizationInBackground] synchronization
 * can be [cleared][clear].
 */
class BackgroundSyncTrigger(
    private val triggerSynchronizationInBackground: TriggerSynchronizationInBackground
) : Clearable {

    /**
     * Delegates directly, so clearing here stops whatever the wrapped trigger holds when clear
     * runs.
     */
    override fun clear() {
        triggerSynchronizationInBackground.clear()
    }

}
