package work

/**
 * Puts one kind of background work into WorkManager's queue.
 */
interface WorkEnqueuer {
    fun enqueue()
}
