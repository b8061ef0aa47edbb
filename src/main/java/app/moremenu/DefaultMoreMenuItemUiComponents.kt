/*
 * Builds the entries of a "more" menu, one method per entry, each returning a new model made from
 * a resolved title, a fixed icon, a key and a TripScope. Expandable sections also take their
 * sub-item lists from one injected provider each, plain items have no children, and the info entry
 * comes whole from the about-info factory. No state is kept between calls, so each call resolves
 * the title and queries its provider again, in any order. The other MoreMenuItemUiComponents
 * classes in this package wrap an instance of this class and forward to it for every entry they do
 * not rebuild.
 */
package app.moremenu

import app.about.AboutInfoFactory
import app.common.ResourceProvider
import app.flavor3.FlavorOptionsProvider
import app.flavor4.ExtraServicesMenuItems
import app.flavor5.FlavorChoiceProvider
import app.menu.items.StartupMenuItems
import app.menu.ui.MenuItem2
import app.menu.ui.MenuItemIconModel
import app.res.DrawableRes
import app.res.ResourceIds
import app.systeminfo.SystemInfo
import app.systeminfo.TripScope
import feature.menu.FeatureMenuItemsProvider
import settings.menu.FlavorMenuItems
import ui.checklist.SelectionItemsProvider

/**
 * Of the nine collaborators, seven supply sub-items and each of those is read by exactly one
 * section method; stringProvider is used by every method except getMoreMenuInfoItem, and
 * moreMenuInfoItemUiModelProvider only by that one.
 */
class DefaultMoreMenuItemUiComponents(
    private val legalSubItemUiModelProvider: FlavorMenuItems,
    private val baggageSubItemUiModelProvider: FlavorOptionsProvider,
    private val stringProvider: ResourceProvider,
    private val flySubItemUiModelProvider: FeatureMenuItemsProvider,
    private val extraServicesSubItemUiModelProvider: ExtraServicesMenuItems,
    private val planSubItemUiModelProvider: FlavorChoiceProvider,
    private val settingSubItemUiModelProvider: SelectionItemsProvider,
    private val moreMenuInfoItemUiModelProvider: AboutInfoFactory,
    private val statusSubItemUiModelProvider: StartupMenuItems
) : MoreMenuItemUiComponents {
    /**
     * Returns the factory's result as is; the wrapping classes hand this value back as MenuItem2,
     * so SystemInfo.DeviceInfo has to stay a MenuItem2 subtype.
     */
    override fun getMoreMenuInfoItem(): SystemInfo.DeviceInfo {
        return moreMenuInfoItemUiModelProvider.buildAboutInfo()
    }

    /**
     * The same ResourceIds value is used for the title lookup and the key, so an item's key is its
     * title id; every builder in this class follows that pattern.
     */
    override fun getLegalSection(): MenuItem2.BaseItem.ExpandableItem {
        return MenuItem2.BaseItem.ExpandableItem(
            titleResId = stringProvider.getStringFormatted(ResourceIds.legalSectionTitle),
            leadingIcon = MenuItemIconModel(icon = DrawableRes.icLegal),
            subItems = legalSubItemUiModelProvider.getSubItems(),
            key = ResourceIds.legalSectionTitle,
            tripScope = TripScope.GENERAL
        )
    }

    /**
     * A NonExpandableItem takes no subItems, so this entry has no children; it shares YOUR_TRIP
     * with the plan, baggage, extra services and fly sections and the your-trip link item.
     */
    override fun getYourTripItem(): MenuItem2.BaseItem.NonExpandableItem {
        return MenuItem2.BaseItem.NonExpandableItem(
            titleResId = stringProvider.getStringFormatted(ResourceIds.yourTripItemTitle),
            leadingIcon = MenuItemIconModel(icon = DrawableRes.icYourTrip),
            key = ResourceIds.yourTripItemTitle,
            tripScope = TripScope.YOUR_TRIP
        )
    }

    /**
     * getSubItems is called on every invocation and nothing is cached here, so the list reflects
     * the provider at call time.
     */
    override fun getPlanSection(): MenuItem2.BaseItem.ExpandableItem {
        return MenuItem2.BaseItem.ExpandableItem(
            titleResId = stringProvider.getStringFormatted(ResourceIds.planSectionTitle),
            leadingIcon = MenuItemIconModel(icon = DrawableRes.icPlan),
            subItems = planSubItemUiModelProvider.getSubItems(),
            key = ResourceIds.planSectionTitle,
            tripScope = TripScope.YOUR_TRIP
        )
    }

    /**
     * Reuses icPlan and YOUR_TRIP from the plan section, so the two differ only in title, key and
     * the absence of sub-items.
     */
    override fun getYourTripLinkItem(): MenuItem2.BaseItem.NonExpandableItem {
        return MenuItem2.BaseItem.NonExpandableItem(
            titleResId = stringProvider.getStringFormatted(ResourceIds.yourTripLinkItemTitle),
            leadingIcon = MenuItemIconModel(icon = DrawableRes.icPlan),
            key = ResourceIds.yourTripLinkItemTitle,
            tripScope = TripScope.YOUR_TRIP
        )
    }

    /**
     * GENERAL scope, like the legal section and the general, support, about, general info and
     * feedback items.
     */
    override fun getSettingSection(): MenuItem2.BaseItem.ExpandableItem {
        return MenuItem2.BaseItem.ExpandableItem(
            titleResId = stringProvider.getStringFormatted(ResourceIds.settingSectionTitle),
            leadingIcon = MenuItemIconModel(icon = DrawableRes.icSetting),
            subItems = settingSubItemUiModelProvider.getSubItems(),
            key = ResourceIds.settingSectionTitle,
            tripScope = TripScope.GENERAL
        )
    }

    /**
     * One of three CURRENT-scope entries, with the current trip and current link items, and the
     * only expandable one among them.
     */
    override fun getStatusSection(): MenuItem2.BaseItem.ExpandableItem {
        return MenuItem2.BaseItem.ExpandableItem(
            titleResId = stringProvider.getStringFormatted(ResourceIds.statusSectionTitle),
            leadingIcon = MenuItemIconModel(icon = DrawableRes.icStatus),
            subItems = statusSubItemUiModelProvider.getSubItems(),
            key = ResourceIds.statusSectionTitle,
            tripScope = TripScope.CURRENT
        )
    }

    /**
     * Declared as MenuItem2 rather than NonExpandableItem, so callers see only the base type even
     * though a non-expandable item is always built.
     */
    override fun getGeneralItem(): MenuItem2 {
        return MenuItem2.BaseItem.NonExpandableItem(
            titleResId = stringProvider.getStringFormatted(ResourceIds.generalItemTitle),
            leadingIcon = MenuItemIconModel(icon = DrawableRes.icGeneral),
            key = ResourceIds.generalItemTitle,
            tripScope = TripScope.GENERAL
        )
    }

    override fun getBaggageSection(): MenuItem2.BaseItem.ExpandableItem {
        return MenuItem2.BaseItem.ExpandableItem(
            titleResId = stringProvider.getStringFormatted(ResourceIds.baggageSectionTitle),
            leadingIcon = MenuItemIconModel(icon = DrawableRes.icBaggage),
            subItems = baggageSubItemUiModelProvider.getSubItems(),
            key = ResourceIds.baggageSectionTitle,
            tripScope = TripScope.YOUR_TRIP
        )
    }

    override fun getSupportItem(): MenuItem2.BaseItem.NonExpandableItem {
        return MenuItem2.BaseItem.NonExpandableItem(
            titleResId = stringProvider.getStringFormatted(ResourceIds.supportItemTitle),
            leadingIcon = MenuItemIconModel(icon = DrawableRes.icSupport),
            key = ResourceIds.supportItemTitle,
            tripScope = TripScope.GENERAL
        )
    }

    /**
     * Three other classes in this package rebuild this entry with the same title id, icon, key and
     * scope but resolve the title through their own stringProvider; keep them in step when editing
     * it.
     */
    override fun getCurrentTripItem(): MenuItem2.BaseItem.NonExpandableItem {
        return MenuItem2.BaseItem.NonExpandableItem(
            titleResId = stringProvider.getStringFormatted(ResourceIds.currentTripItemTitle),
            leadingIcon = MenuItemIconModel(icon = DrawableRes.icCurrentTrip),
            key = ResourceIds.currentTripItemTitle,
            tripScope = TripScope.CURRENT
        )
    }

    override fun getAboutItem(): MenuItem2.BaseItem.NonExpandableItem {
        return MenuItem2.BaseItem.NonExpandableItem(
            titleResId = stringProvider.getStringFormatted(ResourceIds.aboutItemTitle),
            leadingIcon = MenuItemIconModel(icon = DrawableRes.icAbout),
            key = ResourceIds.aboutItemTitle,
            tripScope = TripScope.GENERAL
        )
    }

    /**
     * ExtraServicesPlanMoreMenuItemUiComponents rebuilds this section with
     * extraServicesSectionAltTitle as title and key, so the key produced here is not the one
     * produced there.
     */
    override fun getExtraServicesSection(): MenuItem2.BaseItem.ExpandableItem {
        return MenuItem2.BaseItem.ExpandableItem(
            titleResId = stringProvider.getStringFormatted(ResourceIds.extraServicesSectionTitle),
            leadingIcon = MenuItemIconModel(icon = DrawableRes.icExtraServices),
            subItems = extraServicesSubItemUiModelProvider.getSubItems(),
            key = ResourceIds.extraServicesSectionTitle,
            tripScope = TripScope.YOUR_TRIP
        )
    }

    /**
     * Every wrapping class in this package forwards this entry unchanged, so an edit here reaches
     * all of them; the same holds for the fly section below.
     */
    override fun getCurrentLinkItem(): MenuItem2.BaseItem.NonExpandableItem {
        return MenuItem2.BaseItem.NonExpandableItem(
            titleResId = stringProvider.getStringFormatted(ResourceIds.currentLinkItemTitle),
            leadingIcon = MenuItemIconModel(icon = DrawableRes.icCurrentLink),
            key = ResourceIds.currentLinkItemTitle,
            tripScope = TripScope.CURRENT
        )
    }

    override fun getFlySection(): MenuItem2.BaseItem.ExpandableItem {
        return MenuItem2.BaseItem.ExpandableItem(
            titleResId = stringProvider.getStringFormatted(ResourceIds.flySectionTitle),
            leadingIcon = MenuItemIconModel(icon = DrawableRes.icFly),
            subItems = flySubItemUiModelProvider.getSubItems(),
            key = ResourceIds.flySectionTitle,
            tripScope = TripScope.YOUR_TRIP
        )
    }

    override fun getGeneralInfoItem(): MenuItem2.BaseItem.NonExpandableItem {
        return MenuItem2.BaseItem.NonExpandableItem(
            titleResId = stringProvider.getStringFormatted(ResourceIds.generalInfoItemTitle),
            leadingIcon = MenuItemIconModel(icon = DrawableRes.icGeneralInfo),
            key = ResourceIds.generalInfoItemTitle,
            tripScope = TripScope.GENERAL
        )
    }

    override fun getFeedbackItem(): MenuItem2.BaseItem.NonExpandableItem {
        return MenuItem2.BaseItem.NonExpandableItem(
            titleResId = stringProvider.getStringFormatted(ResourceIds.feedbackItemTitle),
            leadingIcon = MenuItemIconModel(icon = DrawableRes.icFeedback),
            key = ResourceIds.feedbackItemTitle,
            tripScope = TripScope.GENERAL
        )
    }
}
