/*
 * Result of tag parsing, with both lists empty by default.
 */
package app.helpcenter.tags

data class HelpCenterTags(
    val groupTags: List<GroupTag> = emptyList(),
    val standardTags: List<String> = emptyList()
)
