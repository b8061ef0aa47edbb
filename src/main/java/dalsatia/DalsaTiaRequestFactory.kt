/*
 * Builds the one-time HelpCenterWorker request that DalsaTiaEnqueuer schedules, held back until
 * the device has a network connection with storage and battery not low.
 */
package dalsatia

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import com.ixlelia.lhgroupapp.customerService.worker.HelpCenterWorker

internal class DalsaTiaRequestFactory {

    fun createWorkRequest(): OneTimeWorkRequest {
        return OneTimeWorkRequest.Builder(HelpCenterWorker::class.java)
            .setConstraints(createConstraints())
            .build()
    }

    /**
     * All three constraints must hold at once before WorkManager starts the worker.
     */
    private fun createConstraints(): Constraints {
        return Constraints.Builder()
            .setRequiresStorageNotLow(true)
            .setRequiresBatteryNotLow(true)
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }
}
