/*
 * Builds a WorkManager periodic request that runs FeedbackWorker once a day, but only while a
 * network connection is available.
 */
package app.feedback.work

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import com.ixlelia.lhgroupapp.feedback.worker.FeedbackWorker
import java.util.concurrent.TimeUnit

class FeedbackWorkRequestFactory {

    private fun createConstraints(): Constraints {
        return Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }

    fun createWorkRequest(): PeriodicWorkRequest {
        // One day is the repeat interval, and the connected-network constraint holds each run back
        // until the device is online.
        return PeriodicWorkRequest.Builder(FeedbackWorker::class.java, 1, TimeUnit.DAYS)
            .setConstraints(createConstraints())
            .build()
    }


    companion object
}
