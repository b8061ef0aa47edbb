package app.options

import app.common.ResourceProvider
import app.menu.ui.MenuItem2.BaseItem.SubItem
import app.res.ResourceIds
import app.selection.SelectedItemsProvider

/**
 * The entries of the more menu's "prepare your trip" section: travel briefing, immigration
 * regulations and special care, each keyed by its title's string id (the key the services action
 * handler routes on to the travel info pages).
 */
class FilterOptionsProvider(
    private val stringProvider: ResourceProvider,
) : SelectedItemsProvider() {

    override fun getAllItems(): List<Pair<SubItem, Boolean>> =
        listOf(ResourceIds.travelBriefing, ResourceIds.immigrationRegulations, ResourceIds.specialCare)
            .map { SubItem(stringProvider.getStringFormatted(it), it) to true }
}
