package app.tasks.coroutines

import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Suspends execution until the [Task] completes, returning its result.
 *
 * This extension function provides a coroutine-friendly way to await the result of a [Task].
 * It uses [suspendCoroutine] to bridge the callback-based [Task] API with Kotlin coroutines.
 *
 * Example usage:
 * ```
 * val result = someTask.awaitTask()
 * ```
 *
 * @receiver [Task] instance of type [T]
 * @return the result of the [Task] (type [T])
 * @throws Exception if the task fails with an exception
 */
suspend fun <T> Task<T>.awaitTask(): T = suspendCoroutine { cont ->
    addOnCompleteListener { task ->
        if (task.isSuccessful) {
            // The listener fires once on completion, including for a task already complete, so
            // resume is called exactly once.
            cont.resume(task.result)
        } else {
            // A cancelled task is unsuccessful and carries no exception, so this fallback is what
            // the caller sees on cancellation.
            val exception = task.exception ?: RuntimeException("Unknown task exception")
            cont.resumeWithException(exception)
        }
    }
}
