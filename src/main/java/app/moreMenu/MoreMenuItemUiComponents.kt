package app.moremenu

import app.menu.ui.MenuItem2

/**
 * Each getter supplies one entry of the more menu. Implementations may narrow the return type to a
 * concrete MenuItem2 subtype.
 */
interface MoreMenuItemUiComponents {
    fun getExtraServicesSection(): MenuItem2
    fun getStatusSection(): MenuItem2
    fun getYourTripLinkItem(): MenuItem2
    fun getFlySection(): MenuItem2
    fun getPlanSection(): MenuItem2
    fun getGeneralItem(): MenuItem2
    fun getSettingSection(): MenuItem2
    fun getSupportItem(): MenuItem2
    fun getCurrentLinkItem(): MenuItem2
    fun getGeneralInfoItem(): MenuItem2
    fun getLegalSection(): MenuItem2
    fun getAboutItem(): MenuItem2
    fun getMoreMenuInfoItem(): MenuItem2
    fun getFeedbackItem(): MenuItem2
    fun getBaggageSection(): MenuItem2
    fun getYourTripItem(): MenuItem2
    fun getCurrentTripItem(): MenuItem2
}
