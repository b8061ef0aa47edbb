package workconfig

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

/** Creates one kind of worker with its dependencies (an entry of the component's worker map). */
fun interface WorkerCreator {
    fun create(appContext: Context, params: WorkerParameters): ListenableWorker
}

/**
 * Creates the app's workers by class name from the creators the component registers. For a class
 * without a creator it answers null, and WorkManager then creates the worker by reflection through
 * its (Context, WorkerParameters) constructor.
 */
class AppWorkerFactory(
    private val creators: Map<String, WorkerCreator>
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? = creators[workerClassName]?.create(appContext, workerParameters)
}
