/*
 * Supplies the complete list of selectable sub-items for the selection base class, choosing a
 * six-entry or a four-entry list by the configured flavor string. Each entry pairs a sub-item,
 * built from a resource id's formatted text plus that same id, with true. The base class reaches
 * these lists through the getAllItems override, and planItems only forwards to the inherited
 * getSubItems. A flavor outside the five listed strings throws.
 */
package app.flavor5

import app.common.ResourceProvider
import app.config5.AppConfig
import app.menu.ui.MenuItem2 as MenuItem
import app.res.ResourceIds
import app.selection.SelectedItemsProvider
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

/**
 * A custom SelectedItemsProvider which implements the getAllItems deciding by the app flavor on what options are returned
 */
class FlavorChoiceProvider(
    private val appConfig: AppConfig,
    private val stringProvider: ResourceProvider
) : SelectedItemsProvider() {

    /**
     * Six entries: the shared commonItem first, then the long-list second to sixth items. Every
     * pair carries true, and the texts are resolved again on each call.
     */
    private fun buildLongOptions(): List<Pair<MenuItem.BaseItem.SubItem, Boolean>> {
        return listOf(
            MenuItem.BaseItem.SubItem(stringProvider.getStringFormatted(ResourceIds.commonItem), ResourceIds.commonItem) to true,
            MenuItem.BaseItem.SubItem(stringProvider.getStringFormatted(ResourceIds.longListSecondItem), ResourceIds.longListSecondItem) to true,
            MenuItem.BaseItem.SubItem(stringProvider.getStringFormatted(ResourceIds.longListThirdItem), ResourceIds.longListThirdItem) to true,
            MenuItem.BaseItem.SubItem(stringProvider.getStringFormatted(ResourceIds.longListFourthItem), ResourceIds.longListFourthItem) to true,
            MenuItem.BaseItem.SubItem(stringProvider.getStringFormatted(ResourceIds.longListFifthItem), ResourceIds.longListFifthItem) to true,
            MenuItem.BaseItem.SubItem(stringProvider.getStringFormatted(ResourceIds.longListSixthItem), ResourceIds.longListSixthItem) to true
        )
    }

    /**
     * Four entries, again starting with commonItem, so that id is offered under every supported
     * flavor.
     */
    private fun buildShortOptions(): List<Pair<MenuItem.BaseItem.SubItem, Boolean>> {
        return listOf(
            MenuItem.BaseItem.SubItem(stringProvider.getStringFormatted(ResourceIds.commonItem), ResourceIds.commonItem) to true,
            MenuItem.BaseItem.SubItem(stringProvider.getStringFormatted(ResourceIds.shortListSecondItem), ResourceIds.shortListSecondItem) to true,
            MenuItem.BaseItem.SubItem(stringProvider.getStringFormatted(ResourceIds.shortListThirdItem), ResourceIds.shortListThirdItem) to true,
            MenuItem.BaseItem.SubItem(stringProvider.getStringFormatted(ResourceIds.shortListFourthItem), ResourceIds.shortListFourthItem) to true
        )
    }

    override fun getAllItems(): List<Pair<MenuItem.BaseItem.SubItem, Boolean>> {
        // Matching is exact and case-sensitive. For example, "az" yields six items and "sn" yields
        // four, while "LH" or "de" throws UnsupportedFlavorException carrying that value.
        return when(val flavor = appConfig.general.flavor) {
            "lh", "az" -> buildLongOptions()
            "lx", "os", "sn" -> buildShortOptions()
            else -> throw UnsupportedFlavorException(flavor)
        }
    }

    /** The plan section's items: the selected ones. */
    fun planItems() = getSubItems()
}
