/*
 * Acquires a Lock in 50 ms tryLock attempts and runs a cancellation check after each failed
 * attempt. An interruption goes to a supplied handler and does not propagate.
 */
package app.lock

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class InterruptibleLock(
        lock: Lock,
        private val checkCancelled: Runnable,
        private val interruptedExceptionHandler: (InterruptedException) -> Unit
) : DelegatingLock(lock) {


    constructor(
            checkCancelled: Runnable,
            interruptedExceptionHandler: (InterruptedException) -> Unit
    ) : this(ReentrantLock(), checkCancelled, interruptedExceptionHandler)


    // Polls the lock so that cancellation can be checked while waiting.
    override fun lock() {
        try {
            // The loop ends without the lock only if checkCancelled throws or the wait is
            // interrupted.
            while (!lock.tryLock(50, TimeUnit.MILLISECONDS)) {
                checkCancelled.run()
            }
        } catch (e: InterruptedException) {
            // After the handler returns, lock() returns normally without holding the lock, so
            // unlock must not follow in that case.
            interruptedExceptionHandler(e)
        }
    }
}
