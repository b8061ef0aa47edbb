/*
 * Holds one table row's data; a null subtitle or disclaimer omits that line.
 */
package app.ui.tableitem

import availability.AvailabilityStatus

data class TableItemUiModel(
    val title: String,
    val subtitle: String?,
    val disclaimer: String?,
    val value: String,
    val waitingTimeIndicator: AvailabilityStatus,
)
