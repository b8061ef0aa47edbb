/*
 * Decides whether a journey command is emitted. HardStart always passes through. SoftStart passes
 * only when nothing is in progress and the sync time constraint holds. Any other command becomes a
 * Maybe that never emits or completes.
 */
package app.journey2

import app.datasync.DataSynchronizationTimeConstraint
import io.reactivex.rxjava3.core.Maybe

class CommandResolver(private val dataSynchronizationTimeConstraint: DataSynchronizationTimeConstraint) {
    private fun resolveSoftStart(isInProgress: Boolean): Maybe<JourneyCommand> =
        if (isInProgress.not() && dataSynchronizationTimeConstraint.isSatisfied()) {
            Maybe.just(JourneyCommand.SoftStart)
        } else {
            Maybe.never()
        }

    fun resolve(
        command: JourneyCommand,
        isInProgress: Boolean,
    ): Maybe<JourneyCommand> =
        when (command) {
            JourneyCommand.HardStart -> Maybe.just(command)
            JourneyCommand.SoftStart -> resolveSoftStart(isInProgress)
            else -> Maybe.never()
        }
}
