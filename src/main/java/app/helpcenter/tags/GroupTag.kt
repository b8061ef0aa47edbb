/*
 * Holds a help-center group tag's key and its optional numeric priority.
 */
package app.helpcenter.tags

data class GroupTag(
    val key: String,
    val priority: Int?
)
