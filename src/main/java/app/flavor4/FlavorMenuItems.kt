/*
 * Supplies extra-services menu sub-items that depend on the app flavor. getAllItems picks one of
 * two fixed lists by flavor code, each item paired with true. extraServicesItems only delegates to
 * the inherited getSubItems.
 */
package app.flavor4

import app.common.ResourceProvider
import app.config5.AppConfig
import app.menu.ui.MenuItem2
import app.res.R
import app.selection.SelectedItemsProvider
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

class FlavorMenuItems(
    private val appConfig: AppConfig,
    private val stringProvider: ResourceProvider
) : SelectedItemsProvider() {

    /**
     * This is a getter, not a stored list, so the labels are fetched again from the string
     * provider on every access.
     */
    private val defaultItems
        get() = listOf(
            MenuItem2.BaseItem.SubItem(
                stringProvider.getStringFormatted(R.string.seatReservation),
                R.string.seatReservation
            ) to true,
            MenuItem2.BaseItem.SubItem(
                stringProvider.getStringFormatted(R.string.upgrade),
                R.string.upgrade
            ) to true,
        )

    /**
     * Holds the same two items as defaultItems, in the same order, with allExtraServices added as
     * a third.
     */
    private val extendedItems
        get() = listOf(
            MenuItem2.BaseItem.SubItem(
                stringProvider.getStringFormatted(R.string.seatReservation),
                R.string.seatReservation
            ) to true,
            MenuItem2.BaseItem.SubItem(
                stringProvider.getStringFormatted(R.string.upgrade),
                R.string.upgrade
            ) to true,
            MenuItem2.BaseItem.SubItem(
                stringProvider.getStringFormatted(R.string.allExtraServices),
                R.string.allExtraServices
            ) to true,
        )

    override fun getAllItems(): List<Pair<MenuItem2.BaseItem.SubItem, Boolean>> {
        // The code is read on each call, so the result follows the current config, e.g. "lh" gives
        // three items and "os" gives two.
        val flavorCode = appConfig.general.flavorCode()
        // The offered items depend on the app flavor
        return when (flavorCode) {
            "lx", "sn", "os" -> defaultItems
            "az", "lh" -> extendedItems
            else -> {
                // Any code not listed throws instead of falling back to a list, so a new flavor
                // needs its own branch here.
                throw UnsupportedFlavorException(flavorCode)
            }
        }
    }

    /** The extra services section's items: the selected ones. */
    fun extraServicesItems() = getSubItems()
}
