/*
 * Describes one help center menu node; children reuse the same type, so items form a tree.
 */
package helpcenter

data class HelpCenterMenuItemModel(
    val code: String,
    val title: String,
    val icon: String?,
    val tags: Set<String>?,
    val requiresReload: Boolean,
    val options: List<HelpCenterOptionModel>?,
    val children: List<HelpCenterMenuItemModel>?
)
