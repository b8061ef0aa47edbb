/*
 * Picks one implementation from injected Providers by the locale string in GeneralConfig.
 * selectFlavor picks the more-menu item components and selectDefaultFlavor picks the item-list
 * visibility builder. Only the matching Provider's get() is called, so unselected implementations
 * are never requested.
 */
package app.flavor6

import app.config5.GeneralConfig
import app.moremenu.DelegatingMoreMenuItemUiComponents
import app.moremenu.ExtraServicesPlanMoreMenuItemUiComponents
import app.moremenu.MoreMenuItemUiComponents
import app.moremenu.MoreMenuUiComponents
import app.moremenu.PrepareMoreMenuItemUiComponents
import app.moremenu.StringMoreMenuItemUiComponents
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import javax.inject.Provider
import ui.itemlist.AltItemVisibility
import ui.itemlist.DefaultItemVisibility
import ui.itemlist.ExtendedItemVisibility
import ui.itemlist.FullItemVisibility
import ui.itemlist.ItemListBuilder
import ui.itemlist.ReducedItemVisibility

class FlavorResolver {

    /**
     * Exactly az, lx, os, sn and lh are accepted. Matching is case-sensitive, so "AZ" or any other
     * locale throws UnsupportedFlavorException with that locale.
     */
    fun selectFlavor(
        generalConfig: GeneralConfig,
        azProvider: Provider<MoreMenuUiComponents>,
        lxProvider: Provider<PrepareMoreMenuItemUiComponents>,
        osProvider: Provider<StringMoreMenuItemUiComponents>,
        snProvider: Provider<DelegatingMoreMenuItemUiComponents>,
        lhProvider: Provider<ExtraServicesPlanMoreMenuItemUiComponents>,
    ): MoreMenuItemUiComponents = when (generalConfig.locale) {
        "az" -> azProvider.get()
        "lx" -> lxProvider.get()
        "os" -> osProvider.get()
        "sn" -> snProvider.get()
        "lh" -> lhProvider.get()
        else -> throw UnsupportedFlavorException(generalConfig.locale)
    }

    /**
     * Unlike selectFlavor, this never throws: sn and every unlisted locale fall to
     * defaultProvider. Parameters are paired by locale name, not by position, e.g. lh gives
     * AltItemVisibility and az gives DefaultItemVisibility.
     */
    fun selectDefaultFlavor(
        generalConfig: GeneralConfig,
        lhProvider: Provider<AltItemVisibility>,
        lxProvider: Provider<FullItemVisibility>,
        osProvider: Provider<ReducedItemVisibility>,
        azProvider: Provider<DefaultItemVisibility>,
        defaultProvider: Provider<ExtendedItemVisibility>,
    ): ItemListBuilder =
        when (generalConfig.locale) {
            "lh" -> lhProvider.get()
            "lx" -> lxProvider.get()
            "os" -> osProvider.get()
            "az" -> azProvider.get()
            else -> defaultProvider.get()
        }
}
