/*
 * Bundles the menu with optional metadata and messages; shouldReloadUi and stream stay mutable
 * after construction, defaulting to false and OTHER.
 */
package helpcenter

data class HelpCenterMenuModel(
    val menu: List<HelpCenterMenuItemModel>,
    val metadata: HelpCenterMetaDataModel? = null,
    val messages: List<HelpCenterMessageModel>? = null,
    var shouldReloadUi: Boolean = false,
    var stream: HelpCenterStream = HelpCenterStream.OTHER
)
