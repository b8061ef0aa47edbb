package app.task

/**
 * A task whose work runs as a suspending call.
 */
interface SuspendTask {

    /**
     * Executes the work.
     */
    suspend fun run()

}
