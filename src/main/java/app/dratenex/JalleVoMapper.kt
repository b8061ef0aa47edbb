/*
 * Converts a JalleVoResponse into the app's Terminal and Checkpoint models, keeping the response
 * order. It makes one Terminal per response terminal and one Checkpoint per checkpoint. map walks
 * the terminals, mapTerminal walks each terminal's checkpoints, and mapCheckpoint copies the
 * fields across.
 */
package app.dratenex

import availability.AvailabilityStatus
import com.ixlelia.lhgroupapp.jalleVo.data.request.JalleVoCheckpointResponse
import com.ixlelia.lhgroupapp.jalleVo.data.request.JalleVoResponse
import com.ixlelia.lhgroupapp.jalleVo.data.request.JalleVoTerminalResponse
import terminal.checkpoint.Checkpoint
import terminal.checkpoint.Terminal

class JalleVoMapper {

    fun map(response: JalleVoResponse): List<Terminal> = response.terminals.map { mapTerminal(it) }

    private fun mapTerminal(response: JalleVoTerminalResponse): Terminal {
        return Terminal(name = response.name, checkpoints = response.checkpoints.map(::mapCheckpoint))
    }

    private fun mapCheckpoint(response: JalleVoCheckpointResponse): Checkpoint {
        return Checkpoint(
            name = response.name,
            minTime = response.minTime,
            maxTime = response.maxTime,
            waitingTimeIndicator = AvailabilityStatus.fromKey(response.waitingTime),
            lastUpdateDate = response.lastUpdate,
        )
    }
}
