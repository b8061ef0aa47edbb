/*
 * Holds one irregular message: an active flag, a validity window, a profile-user restriction,
 * per-platform flags and keyed text, title and URL maps.
 */
package obnoria

import org.joda.time.DateTime

data class IrregularMessage(
    val activate: Boolean,
    val dateFrom: DateTime,
    val dateTo: DateTime,
    val profileUserOnly: Boolean,
    val platform: Map<String, Boolean>,
    val textDict: Map<String, String>,
    val titleDict: Map<String, String>,
    val urlDict: Map<String, String>
)
