/*
 * Supplies the More menu's items and sections. Most getters return the matching ready-made item
 * from the default provider unchanged. The current trip item and the extra services and plan
 * sections are built here from localized strings, drawable icons and flavor-specific sub-item
 * lists. Each built item uses its title resource id both as its text source and as its key. Each
 * also carries a TripScope category that tags it as current-trip or your-trip content.
 */
package app.moremenu

import app.common.ResourceProvider
import app.flavor4.FlavorMenuItems
import app.flavor5.FlavorChoiceProvider
import app.menu.ui.MenuItem2
import app.menu.ui.MenuItemIconModel
import app.res.DrawableRes
import app.res.ResourceIds
import app.systeminfo.TripScope

class MoreMenuUiComponents(
    private val defaultMoreMenuItemUiComponentsProvider: DefaultMoreMenuItemUiComponents,
    private val stringProvider: ResourceProvider,
    private val extraServicesSubItemUiModelProvider: FlavorMenuItems,
    private val planSubItemUiModelProvider: FlavorChoiceProvider,
) : MoreMenuItemUiComponents {
    /**
     * Delegates unchanged, as do the following delegated getters, so their text and icons come
     * from the default provider.
     */
    override fun getStatusSection(): MenuItem2 =
        defaultMoreMenuItemUiComponentsProvider.statusSection

    override fun getYourTripLinkItem(): MenuItem2 =
        defaultMoreMenuItemUiComponentsProvider.yourTripLinkItem

    override fun getFlySection(): MenuItem2 =
        defaultMoreMenuItemUiComponentsProvider.flySection

    override fun getGeneralItem(): MenuItem2 =
        defaultMoreMenuItemUiComponentsProvider.generalItem

    override fun getSettingSection(): MenuItem2 =
        defaultMoreMenuItemUiComponentsProvider.settingSection

    override fun getSupportItem(): MenuItem2 =
        defaultMoreMenuItemUiComponentsProvider.supportItem

    override fun getCurrentLinkItem(): MenuItem2 =
        defaultMoreMenuItemUiComponentsProvider.currentLinkItem

    override fun getGeneralInfoItem(): MenuItem2 =
        defaultMoreMenuItemUiComponentsProvider.generalInfoItem

    override fun getLegalSection(): MenuItem2 =
        defaultMoreMenuItemUiComponentsProvider.legalSection

    override fun getAboutItem(): MenuItem2 =
        defaultMoreMenuItemUiComponentsProvider.aboutItem

    override fun getMoreMenuInfoItem(): MenuItem2 =
        defaultMoreMenuItemUiComponentsProvider.moreMenuInfoItem

    override fun getFeedbackItem(): MenuItem2 =
        defaultMoreMenuItemUiComponentsProvider.feedbackItem

    override fun getBaggageSection(): MenuItem2 =
        defaultMoreMenuItemUiComponentsProvider.baggageSection

    override fun getYourTripItem(): MenuItem2 =
        defaultMoreMenuItemUiComponentsProvider.yourTripItem


    /**
     * Built anew on every call, so the string is read again each time; the item is non-expandable
     * and scoped to the current trip.
     */
    override fun getCurrentTripItem(): MenuItem2.BaseItem.NonExpandableItem =
        MenuItem2.BaseItem.NonExpandableItem(
            text = stringProvider.getStringFormatted(ResourceIds.currentTripTitle),
            key = ResourceIds.currentTripTitle,
            leadingIcon = MenuItemIconModel(DrawableRes.icCurrentTrip),
            category = TripScope.CURRENT
        )
    /**
     * Sub-items are fetched from the extra services provider on each call; an empty list still
     * yields an expandable section.
     */
    override fun getExtraServicesSection(): MenuItem2.BaseItem.ExpandableItem =
        MenuItem2.BaseItem.ExpandableItem(
            text = stringProvider.getStringFormatted(ResourceIds.extraServicesTitle),
            key = ResourceIds.extraServicesTitle,
            leadingIcon = MenuItemIconModel(DrawableRes.icExtraServices),
            subItems = extraServicesSubItemUiModelProvider.extraServicesItems(),
            category = TripScope.YOUR_TRIP
        )

            /**
             * Same shape as the extra services section, with sub-items from the plan provider and
             * the same your-trip scope.
             */
            override fun getPlanSection(): MenuItem2.BaseItem.ExpandableItem =
        MenuItem2.BaseItem.ExpandableItem(
            text = stringProvider.getStringFormatted(ResourceIds.planTitle),
            key = ResourceIds.planTitle,
            leadingIcon = MenuItemIconModel(DrawableRes.icPlan),
            subItems = planSubItemUiModelProvider.planItems(),
            category = TripScope.YOUR_TRIP
        )
}
