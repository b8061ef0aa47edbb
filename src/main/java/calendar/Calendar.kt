/*
 * Immutable record of one calendar's identity, account, color, visibility and writability.
 */
package calendar

data class Calendar(
    val id: Long,
    val displayName: String,
    val accountName: String,
    val colorInt: Int,
    val visible: Boolean,
    val writeable: Boolean
)
