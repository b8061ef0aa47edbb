/*
 * Builds the menu's sub-items for the current app flavor, each paired with a flag that says
 * whether it is enabled. getAllItems reads the flavor from the app config and picks one of three
 * list builders. Each builder resolves an item's text through the resource provider, using the
 * same resource id that the item carries. Only the toggleable entry's flag comes from the feature
 * config, and every other entry is always flagged true. Any flavor outside lx, os, az, lh and sn
 * throws UnsupportedFlavorException.
 */
package feature.menu

import app.common.ResourceProvider
import app.config5.AppConfig
import app.config5.FeatureConfig
import app.menu.ui.MenuItem2.BaseItem.SubItem
import app.res.ResourceIds
import app.selection.SelectedItemsProvider
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

/**
 * No list is cached. Each call to getAllItems builds a fresh list and re-reads the strings and the
 * toggle flag.
 */
class FeatureMenuItemsProvider(
    private val featureConfig: FeatureConfig,
    private val stringProvider: ResourceProvider,
    private val appConfig: AppConfig,
) : SelectedItemsProvider() {
    /**
     * Shared by the az, lh and sn flavors. It has four entries and no flavor-specific entry.
     */
    private fun defaultItems() =
        listOf(
            SubItem(stringProvider.getStringFormatted(ResourceIds.leadingMenuEntry), ResourceIds.leadingMenuEntry) to true,
            SubItem(stringProvider.getStringFormatted(ResourceIds.toggleableMenuEntry), ResourceIds.toggleableMenuEntry) to
                featureConfig.isToggleableMenuEntryEnabled,
            SubItem(stringProvider.getStringFormatted(ResourceIds.sharedMenuEntry), ResourceIds.sharedMenuEntry) to true,
            SubItem(stringProvider.getStringFormatted(ResourceIds.trailingMenuEntry), ResourceIds.trailingMenuEntry) to true,
        )

    /**
     * The lx flavor adds the flavor-specific entry after the shared entry, which gives five items.
     */
    private fun itemsForLx(): List<Pair<SubItem, Boolean>> {
        return listOf(
            SubItem(stringProvider.getStringFormatted(ResourceIds.leadingMenuEntry), ResourceIds.leadingMenuEntry) to true,
            SubItem(stringProvider.getStringFormatted(ResourceIds.toggleableMenuEntry), ResourceIds.toggleableMenuEntry) to
                featureConfig.isToggleableMenuEntryEnabled,
            SubItem(stringProvider.getStringFormatted(ResourceIds.sharedMenuEntry), ResourceIds.sharedMenuEntry) to true,
            SubItem(stringProvider.getStringFormatted(ResourceIds.flavorSpecificMenuEntry), ResourceIds.flavorSpecificMenuEntry) to true,
            SubItem(stringProvider.getStringFormatted(ResourceIds.trailingMenuEntry), ResourceIds.trailingMenuEntry) to true,
        )
    }

    /**
     * The os flavor also has five items, but it puts the flavor-specific entry before the shared
     * entry. The returned list keeps exactly this order.
     */
    private fun itemsForOs(): List<Pair<SubItem, Boolean>> {
        return listOf(
            SubItem(stringProvider.getStringFormatted(ResourceIds.leadingMenuEntry), ResourceIds.leadingMenuEntry) to true,
            SubItem(stringProvider.getStringFormatted(ResourceIds.toggleableMenuEntry), ResourceIds.toggleableMenuEntry) to
                featureConfig.isToggleableMenuEntryEnabled,
            SubItem(stringProvider.getStringFormatted(ResourceIds.flavorSpecificMenuEntry), ResourceIds.flavorSpecificMenuEntry) to true,
            SubItem(stringProvider.getStringFormatted(ResourceIds.sharedMenuEntry), ResourceIds.sharedMenuEntry) to true,
            SubItem(stringProvider.getStringFormatted(ResourceIds.trailingMenuEntry), ResourceIds.trailingMenuEntry) to true,
        )
    }

    // The menu entries depend on the app flavor.
    override fun getAllItems() =
        when (val configName = appConfig.general.flavor) {
            "lx" -> itemsForLx()
            "os" -> itemsForOs()
            "az",
            "lh",
            "sn",
            -> defaultItems()
            else -> throw UnsupportedFlavorException(configName)
        }
}
