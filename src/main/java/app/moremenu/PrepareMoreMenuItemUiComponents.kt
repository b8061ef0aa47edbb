/*
 * Serves the default menu except for the current trip item and the your-trip link item, which it
 * builds itself. The link item becomes an expandable section whose children come from a
 * FilterOptionsProvider, while the default builds it childless with the same title id, icon, key
 * and scope. Titles for these two go through this class's stringProvider; the other fifteen
 * entries are forwarded and come back as MenuItem2.
 */
package app.moremenu

import app.common.ResourceProvider
import app.menu.ui.MenuItem2
import app.menu.ui.MenuItemIconModel
import app.res.DrawableRes
import app.res.ResourceIds
import app.systeminfo.TripScope
import app.options.FilterOptionsProvider

// Replaces the your-trip link and current trip items; everything else comes from the default components.
class PrepareMoreMenuItemUiComponents(
    private val defaultMoreMenuItemUiComponentsProvider: DefaultMoreMenuItemUiComponents,
    private val stringProvider: ResourceProvider,
    private val prepareSubItemUiComponentsProvider: FilterOptionsProvider
) : MoreMenuItemUiComponents {
    override fun getExtraServicesSection(): MenuItem2 =
        defaultMoreMenuItemUiComponentsProvider.getExtraServicesSection()

    override fun getStatusSection(): MenuItem2 =
        defaultMoreMenuItemUiComponentsProvider.getStatusSection()

    override fun getFlySection(): MenuItem2 =
        defaultMoreMenuItemUiComponentsProvider.getFlySection()

    override fun getPlanSection(): MenuItem2 =
        defaultMoreMenuItemUiComponentsProvider.getPlanSection()

    override fun getGeneralItem(): MenuItem2 =
        defaultMoreMenuItemUiComponentsProvider.getGeneralItem()

    override fun getSettingSection(): MenuItem2 =
        defaultMoreMenuItemUiComponentsProvider.getSettingSection()

    override fun getSupportItem(): MenuItem2 =
        defaultMoreMenuItemUiComponentsProvider.getSupportItem()

    override fun getCurrentLinkItem(): MenuItem2 =
        defaultMoreMenuItemUiComponentsProvider.getCurrentLinkItem()

    override fun getGeneralInfoItem(): MenuItem2 =
        defaultMoreMenuItemUiComponentsProvider.getGeneralInfoItem()

    override fun getLegalSection(): MenuItem2 =
        defaultMoreMenuItemUiComponentsProvider.getLegalSection()

    override fun getAboutItem(): MenuItem2 =
        defaultMoreMenuItemUiComponentsProvider.getAboutItem()

    override fun getMoreMenuInfoItem(): MenuItem2 =
        defaultMoreMenuItemUiComponentsProvider.getMoreMenuInfoItem()

    override fun getFeedbackItem(): MenuItem2 =
        defaultMoreMenuItemUiComponentsProvider.getFeedbackItem()

    override fun getBaggageSection(): MenuItem2 =
        defaultMoreMenuItemUiComponentsProvider.getBaggageSection()

    override fun getYourTripItem(): MenuItem2 =
        defaultMoreMenuItemUiComponentsProvider.getYourTripItem()

    /**
     * Same arguments as the default's current trip item; only the stringProvider that resolves the
     * title may differ.
     */
    override fun getCurrentTripItem(): MenuItem2.BaseItem.NonExpandableItem =
        MenuItem2.BaseItem.NonExpandableItem(
            titleResId = stringProvider.getStringFormatted(ResourceIds.currentTripItemTitle),
            leadingIcon = MenuItemIconModel(icon = DrawableRes.icCurrentTrip),
            key = ResourceIds.currentTripItemTitle,
            tripScope = TripScope.CURRENT
        )

    /**
     * Keeps the key yourTripLinkItemTitle, so it matches the default's childless link item even
     * though the kind changes to ExpandableItem; the key alone does not show which kind was built.
     * Sub-items are fetched from prepareSubItemUiComponentsProvider, the only reader of that
     * field, on every call.
     */
    override fun getYourTripLinkItem(): MenuItem2.BaseItem.ExpandableItem =
        MenuItem2.BaseItem.ExpandableItem(
            titleResId = stringProvider.getStringFormatted(ResourceIds.yourTripLinkItemTitle),
            leadingIcon = MenuItemIconModel(icon = DrawableRes.icPlan),
            subItems = prepareSubItemUiComponentsProvider.getSubItems(),
            key = ResourceIds.yourTripLinkItemTitle,
            tripScope = TripScope.YOUR_TRIP
        )
}
