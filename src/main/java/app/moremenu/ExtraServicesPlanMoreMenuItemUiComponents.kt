/*
 * Serves the default menu except for three entries built locally: the extra services and plan
 * sections under their alternative title ids, and the current trip item. Forwarded entries come
 * back typed as MenuItem2, while the three local builders declare their concrete item types. The
 * local entries resolve titles through this class's own stringProvider and take sub-items from
 * providers injected here, not from those held by the default.
 */
package app.moremenu

import app.common.ResourceProvider
import app.flavor5.FlavorChoiceProvider
import app.menu.ui.MenuItem2
import app.menu.ui.MenuItemIconModel
import app.res.DrawableRes
import app.res.ResourceIds
import app.systeminfo.TripScope
import app.flavor4.ExtraServicesMenuItems

// Replaces the extra services, plan and current trip items; everything else comes from the default components.
class ExtraServicesPlanMoreMenuItemUiComponents(
    private val defaultMoreMenuItemUiComponentsProvider: DefaultMoreMenuItemUiComponents,
    private val stringProvider: ResourceProvider,
    private val extraServicesSubItemUiModelProvider: ExtraServicesMenuItems,
    private val planSubItemUiModelProvider: FlavorChoiceProvider
) : MoreMenuItemUiComponents {
    override fun getStatusSection(): MenuItem2 = defaultMoreMenuItemUiComponentsProvider.getStatusSection()
    override fun getYourTripLinkItem(): MenuItem2 = defaultMoreMenuItemUiComponentsProvider.getYourTripLinkItem()
    override fun getFlySection(): MenuItem2 = defaultMoreMenuItemUiComponentsProvider.getFlySection()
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
     * Uses the same title id, icon, key and CURRENT scope as the default's getCurrentTripItem, so
     * any difference in the result can only come from the stringProvider that resolves the title.
     */
    override fun getCurrentTripItem(): MenuItem2.BaseItem.NonExpandableItem = MenuItem2.BaseItem.NonExpandableItem(
        titleResId = stringProvider.getStringFormatted(ResourceIds.currentTripItemTitle),
        leadingIcon = MenuItemIconModel(icon = DrawableRes.icCurrentTrip),
        key = ResourceIds.currentTripItemTitle,
        tripScope = TripScope.CURRENT
    )

    /**
     * Title and key both use extraServicesSectionAltTitle, so the key differs from the
     * extraServicesSectionTitle key the default builds; the icon and the YOUR_TRIP scope stay the
     * same.
     */
    override fun getExtraServicesSection(): MenuItem2.BaseItem.ExpandableItem = MenuItem2.BaseItem.ExpandableItem(
        titleResId = stringProvider.getStringFormatted(ResourceIds.extraServicesSectionAltTitle),
        leadingIcon = MenuItemIconModel(icon = DrawableRes.icExtraServices),
        subItems = extraServicesSubItemUiModelProvider.getSubItems(),
        key = ResourceIds.extraServicesSectionAltTitle,
        tripScope = TripScope.YOUR_TRIP
    )

    /**
     * The same pattern for the plan section: planSectionAltTitle takes the place of
     * planSectionTitle as title and key, while icPlan and YOUR_TRIP are kept.
     */
    override fun getPlanSection(): MenuItem2.BaseItem.ExpandableItem = MenuItem2.BaseItem.ExpandableItem(
        titleResId = stringProvider.getStringFormatted(ResourceIds.planSectionAltTitle),
        leadingIcon = MenuItemIconModel(icon = DrawableRes.icPlan),
        subItems = planSubItemUiModelProvider.getSubItems(),
        key = ResourceIds.planSectionAltTitle,
        tripScope = TripScope.YOUR_TRIP
    )
}
