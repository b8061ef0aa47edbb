/*
 * One checkpoint's waiting-time range, indicator status and optional last-update text.
 */
package terminal.checkpoint

import availability.AvailabilityStatus

data class Checkpoint(
    val name: String,
    val minTime: Int,
    val maxTime: Int,
    val waitingTimeIndicator: AvailabilityStatus,
    val lastUpdateDate: String?
)
