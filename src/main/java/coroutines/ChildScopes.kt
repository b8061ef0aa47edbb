package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

/**
 * A scope whose job is a child of the parent's job: cancelling the parent cancels it too, while
 * cancelChildScope on it leaves the parent running.
 */
fun createChildScope(parent: CoroutineScope): CoroutineScope =
    CoroutineScope(parent.coroutineContext + Job(parent.coroutineContext[Job]))

/**
 * Cancels the scope's own job and everything launched in it.
 */
fun cancelChildScope(scope: CoroutineScope) = scope.cancel()
