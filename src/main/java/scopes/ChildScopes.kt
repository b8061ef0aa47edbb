package scopes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

/**
 * A scope whose job is a child of this scope's job: cancelling this scope cancels it too, while
 * cancelling it (cancelScope) leaves this scope running.
 */
fun CoroutineScope.childScope(): CoroutineScope = CoroutineScope(coroutineContext + Job(coroutineContext[Job]))

/**
 * Cancels this scope's own job and everything launched in it.
 */
fun CoroutineScope.cancelScope() = cancel()
