/*
 * Every entry but one comes straight from the wrapped default, typed as MenuItem2, so callers do
 * not see the concrete ExpandableItem, NonExpandableItem or DeviceInfo types. The current trip
 * item is built here with the same title id, icon, key and CURRENT scope the default uses. Only
 * the stringProvider injected here, which resolves the title in place of the default's, can make
 * that entry differ.
 */
package app.moremenu

import app.common.ResourceProvider
import app.menu.ui.MenuItem2
import app.menu.ui.MenuItemIconModel
import app.res.DrawableRes
import app.res.ResourceIds
import app.systeminfo.TripScope

// Replaces only the current trip item; everything else comes from the default components.
class StringMoreMenuItemUiComponents(
    private val defaultMoreMenuItemUiComponentsProvider: DefaultMoreMenuItemUiComponents,
    private val stringProvider: ResourceProvider
) : MoreMenuItemUiComponents {
    /**
     * This class holds no sub-item providers, so every forwarded section takes its sub-items from
     * the providers held by the default.
     */
    override fun getExtraServicesSection(): MenuItem2 = defaultMoreMenuItemUiComponentsProvider.getExtraServicesSection()

    override fun getStatusSection(): MenuItem2 = defaultMoreMenuItemUiComponentsProvider.getStatusSection()

    override fun getYourTripLinkItem(): MenuItem2 = defaultMoreMenuItemUiComponentsProvider.getYourTripLinkItem()

    override fun getFlySection(): MenuItem2 = defaultMoreMenuItemUiComponentsProvider.getFlySection()

    override fun getPlanSection(): MenuItem2 = defaultMoreMenuItemUiComponentsProvider.getPlanSection()

    override fun getGeneralItem(): MenuItem2 = defaultMoreMenuItemUiComponentsProvider.getGeneralItem()

    override fun getSettingSection(): MenuItem2 = defaultMoreMenuItemUiComponentsProvider.getSettingSection()

    override fun getSupportItem(): MenuItem2 = defaultMoreMenuItemUiComponentsProvider.getSupportItem()

    override fun getCurrentLinkItem(): MenuItem2 = defaultMoreMenuItemUiComponentsProvider.getCurrentLinkItem()

    override fun getGeneralInfoItem(): MenuItem2 = defaultMoreMenuItemUiComponentsProvider.getGeneralInfoItem()

    override fun getLegalSection(): MenuItem2 = defaultMoreMenuItemUiComponentsProvider.getLegalSection()

    override fun getAboutItem(): MenuItem2 = defaultMoreMenuItemUiComponentsProvider.getAboutItem()

    override fun getMoreMenuInfoItem(): MenuItem2 = defaultMoreMenuItemUiComponentsProvider.getMoreMenuInfoItem()

    override fun getFeedbackItem(): MenuItem2 = defaultMoreMenuItemUiComponentsProvider.getFeedbackItem()

    override fun getBaggageSection(): MenuItem2 = defaultMoreMenuItemUiComponentsProvider.getBaggageSection()

    override fun getYourTripItem(): MenuItem2 = defaultMoreMenuItemUiComponentsProvider.getYourTripItem()

    /**
     * Declares the concrete NonExpandableItem type, unlike the forwarded methods, so a caller
     * holding this class directly sees the narrower type.
     */
    override fun getCurrentTripItem(): MenuItem2.BaseItem.NonExpandableItem = MenuItem2.BaseItem.NonExpandableItem(
        titleResId = stringProvider.getStringFormatted(ResourceIds.currentTripItemTitle),
        leadingIcon = MenuItemIconModel(icon = DrawableRes.icCurrentTrip),
        key = ResourceIds.currentTripItemTitle,
        tripScope = TripScope.CURRENT
    )
}
