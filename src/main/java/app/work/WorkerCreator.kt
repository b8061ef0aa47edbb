/*
 * Factory contract for building a WorkManager worker of type T from a context and worker
 * parameters.
 */
package app.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface WorkerCreator<T : ListenableWorker> {
    fun create(context: Context, params: WorkerParameters): T
}
