package workconfig

import androidx.work.Configuration
import androidx.work.WorkerFactory
import app.config5.TechConfig

/**
 * Builds WorkManager's configuration (AppApplication is its Configuration.Provider): workers are
 * created by the app's worker factory, so they get their dependencies from the component; WorkManager
 * logs from TechConfig.minPriority on.
 */
class WorkManagerConfigurationFactory(
    private val workerFactory: WorkerFactory,
    private val techConfig: TechConfig
) {

    fun create(): Configuration =
        Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .setMinimumLoggingLevel(techConfig.minPriority)
            .build()
}
