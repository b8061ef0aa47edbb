/*
 * Forwards all 17 menu entries to a DefaultMoreMenuItemUiComponents without change, so its menu is
 * the default menu. Each override widens the return type to MenuItem2, so callers lose the
 * ExpandableItem, NonExpandableItem or DeviceInfo type the default exposes. Nothing is cached, so
 * each call rebuilds the entry through the default.
 */
package app.moremenu

import app.menu.ui.MenuItem2

/**
 * Depends on the concrete default class rather than the MoreMenuItemUiComponents interface, so no
 * other implementation can be passed in without changing this parameter's type.
 */
class DelegatingMoreMenuItemUiComponents(
    private val defaultMoreMenuItemUiComponentsProvider: DefaultMoreMenuItemUiComponents,
) : MoreMenuItemUiComponents {
    override fun getExtraServicesSection(): MenuItem2 =
        defaultMoreMenuItemUiComponentsProvider.getExtraServicesSection()
    override fun getStatusSection(): MenuItem2 =
        defaultMoreMenuItemUiComponentsProvider.getStatusSection()
    override fun getYourTripLinkItem(): MenuItem2 =
        defaultMoreMenuItemUiComponentsProvider.getYourTripLinkItem()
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
     * Forwarded here, whereas the three other wrappers build the current trip item themselves.
     */
    override fun getCurrentTripItem(): MenuItem2 =
        defaultMoreMenuItemUiComponentsProvider.getCurrentTripItem()
}
