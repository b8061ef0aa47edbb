package app.moremenu

import app.common.ResourceProvider
import app.flavor4.FlavorMenuItems
import app.flavor5.FlavorChoiceProvider
import app.menu.ui.MenuItem2
import app.menu.ui.MenuItemIconModel
import app.res.DrawableRes
import app.res.ResourceIds
import app.systeminfo.TripScope

/**
 * Most entries delegate to the default provider; the current-trip, extra-services and plan entries
 * are built here.
 */
class MoreMenuUiComponents(
    private val defaultMoreMenuItemUiComponentsProvider: DefaultMoreMenuItemUiComponents,
    private val stringProvider: ResourceProvider,
    private val extraServicesSubItemUiModelProvider: FlavorMenuItems,
    private val planSubItemUiModelProvider: FlavorChoiceProvider,
) : MoreMenuItemUiComponents {
    /**
     * Delegating getters read the default provider on every access rather than caching its items.
     */
    override val statusSection: MenuItem2
        get() = defaultMoreMenuItemUiComponentsProvider.statusSection

    override val yourTripLinkItem: MenuItem2
        get() = defaultMoreMenuItemUiComponentsProvider.yourTripLinkItem

    override val flySection: MenuItem2
        get() = defaultMoreMenuItemUiComponentsProvider.flySection

    override val generalItem: MenuItem2
        get() = defaultMoreMenuItemUiComponentsProvider.generalItem

    override val settingSection: MenuItem2
        get() = defaultMoreMenuItemUiComponentsProvider.settingSection

    override val supportItem: MenuItem2
        get() = defaultMoreMenuItemUiComponentsProvider.supportItem

    override val currentLinkItem: MenuItem2
        get() = defaultMoreMenuItemUiComponentsProvider.currentLinkItem

    override val generalInfoItem: MenuItem2
        get() = defaultMoreMenuItemUiComponentsProvider.generalInfoItem

    override val legalSection: MenuItem2
        get() = defaultMoreMenuItemUiComponentsProvider.legalSection

    override val aboutItem: MenuItem2
        get() = defaultMoreMenuItemUiComponentsProvider.aboutItem

    override val moreMenuInfoItem: MenuItem2
        get() = defaultMoreMenuItemUiComponentsProvider.moreMenuInfoItem

    override val feedbackItem: MenuItem2
        get() = defaultMoreMenuItemUiComponentsProvider.feedbackItem

    override val baggageSection: MenuItem2
        get() = defaultMoreMenuItemUiComponentsProvider.baggageSection

    override val yourTripItem: MenuItem2
        get() =defaultMoreMenuItemUiComponentsProvider.yourTripItem


    /**
     * Builds a fresh item on every read, re-resolving the title string; the title resource id
     * doubles as the item key.
     */
    override val currentTripItem: MenuItem2.BaseItem.NonExpandableItem
        get() = MenuItem2.BaseItem.NonExpandableItem(
            text = stringProvider.getStringFormatted(ResourceIds.currentTripTitle),
            key = ResourceIds.currentTripTitle,
            leadingIcon = MenuItemIconModel(DrawableRes.icCurrentTrip),
            category = TripScope.CURRENT
        )
    /**
     * Sub-items are fetched from the extra-services provider on each access, so the list reflects
     * that provider's current output.
     */
    override val extraServicesSection: MenuItem2.BaseItem.ExpandableItem
        get() =  MenuItem2.BaseItem.ExpandableItem(
            text = stringProvider.getStringFormatted(ResourceIds.extraServicesTitle),
            key = ResourceIds.extraServicesTitle,
            leadingIcon = MenuItemIconModel(DrawableRes.icExtraServices),
            subItems = extraServicesSubItemUiModelProvider.extraServicesItems(),
            category = TripScope.YOUR_TRIP
        )

            /**
             * Same shape as extraServicesSection and likewise filed under YOUR_TRIP, while the
             * current-trip entry uses CURRENT.
             */
            override val planSection: MenuItem2.BaseItem.ExpandableItem
        get() = MenuItem2.BaseItem.ExpandableItem(
            text = stringProvider.getStringFormatted(ResourceIds.planTitle),
            key = ResourceIds.planTitle,
            leadingIcon = MenuItemIconModel(DrawableRes.icPlan),
            subItems = planSubItemUiModelProvider.planItems(),
            category = TripScope.YOUR_TRIP
        )
}
