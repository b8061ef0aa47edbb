package app.journey2

import Qu.l_2
import app.datasync.DataSynchronizationTimeConstraint

class CommandResolver(private val dataSynchronizationTimeConstraint: DataSynchronizationTimeConstraint) {
    /**
     * A soft start is refused while a journey is in progress, or when the sync time constraint is
     * not satisfied.
     */
    private fun resolveSoftStart(isInProgress: Boolean): l_2<JourneyCommand> =
        if (isInProgress.not() && dataSynchronizationTimeConstraint.isSatisfied()) {
            l_2.k(JourneyCommand.SoftStart)
        } else {
            l_2.m()
        }

    fun resolve(
        command: JourneyCommand,
        isInProgress: Boolean,
    ): l_2<JourneyCommand> =
        when (command) {
            // A hard start skips both checks and passes through unchanged.
            JourneyCommand.HardStart -> l_2.k(command)
            JourneyCommand.SoftStart -> resolveSoftStart(isInProgress)
            else -> l_2.m()
        }
}
