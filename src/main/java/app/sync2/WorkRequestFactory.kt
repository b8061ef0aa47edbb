/*
 * Builds the periodic work request that runs the synchronization worker only while a network
 * connection is available.
 */
package app.sync2

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import com.ixlelia.lhgroupapp.worker.DataSynchronizationWorker
import id.TimeInterval
import java.time.Duration

class WorkRequestFactory {

    private fun buildConstraints() = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    // Flex interval: 20% of the repeat interval, at least five minutes.
    private fun calculateBackoffDelay(intervalMilis: Long): Duration {
        // For example, a 60 minute repeat gives 720,000 ms (12 min). A 15 minute repeat gives
        // 180,000 ms and is raised to 300,000 ms.
        val backoffDelayMillis = Math.max((intervalMilis * 0.2f).toLong(), 5 * 60 * 1000L)
        return Duration.ofMillis(backoffDelayMillis)
    }

    fun createWorkRequest(repeatInterval: TimeInterval): PeriodicWorkRequest {
        // The interval is converted to milliseconds first, so the repeat and flex durations come
        // from one value in one unit.
        val intervalMilis = repeatInterval.timeUnit.toMillis(repeatInterval.value)
        return PeriodicWorkRequest.Builder(
            DataSynchronizationWorker::class.java,
            Duration.ofMillis(intervalMilis),
            calculateBackoffDelay(intervalMilis)
        ).setConstraints(buildConstraints())
            .build()
    }
}
