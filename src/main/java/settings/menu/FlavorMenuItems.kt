/*
 * Supplies the legal and policy entries for the settings menu, each paired with a flag saying
 * whether it is shown. getAllItems picks one of two fixed lists by the configured flavor, and any
 * other flavor throws UnsupportedFlavorException. Both lists resolve titles through the string
 * provider and take visibility from feature flags, with two entries also gated on a US locale. The
 * privacy statement entry gets its title resource from a separate provider. Each call to
 * getAllItems rebuilds the list and reads config and locale again.
 */
package settings.menu

import app.common.ResourceProvider
import app.config5.AppConfig
import app.locale.ApplicationLocaleChecker
import app.menu.ui.MenuItem2 as MenuItem
import app.res.R
import app.selection.SelectedItemsProvider
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import privacy.PrivacyStatementTitleProvider

class FlavorMenuItems(
    private val appConfig: AppConfig,
    private val stringProvider: ResourceProvider,
    private val isUSMarketEnabledInteractor: ApplicationLocaleChecker,
    private val privacyStatementTitleProvider: PrivacyStatementTitleProvider
) : SelectedItemsProvider() {

    // The menu entries depend on the app flavor
    override fun getAllItems(): List<Pair<MenuItem.BaseItem.SubItem, Boolean>>  =
        when (appConfig.general.flavor) {
            "os", "sn", "lx"   -> buildDefaultOptions()
            "lh", "az"         -> buildAlternateOptions()
            else               -> throw UnsupportedFlavorException(appConfig.general.flavor)
        }

    /**
     * List order is display order. Terms, privacy statement, imprint and passenger rights are
     * always flagged visible, while conditions of carriage appears only when
     * optionalMenuItemEnabled is set.
     */
    private fun buildDefaultOptions() = listOf(
        Pair(MenuItem.BaseItem.SubItem(stringProvider.getStringFormatted(R.string.termsAndConditions), R.string.termsAndConditions), true),
        privacyStatementTitleProvider.getTitleResId().let { Pair(MenuItem.BaseItem.SubItem(stringProvider.getStringFormatted(it), it), true) },
        Pair(MenuItem.BaseItem.SubItem(stringProvider.getStringFormatted(R.string.imprint), R.string.imprint), true),
        Pair(MenuItem.BaseItem.SubItem(stringProvider.getStringFormatted(R.string.conditionsOfCarriage), R.string.conditionsOfCarriage), appConfig.feature.optionalMenuItemEnabled),
        Pair(MenuItem.BaseItem.SubItem(stringProvider.getStringFormatted(R.string.californiaPrivacyStatement), R.string.californiaPrivacyStatement), isLoyaltyEnabled()),
        Pair(MenuItem.BaseItem.SubItem(stringProvider.getStringFormatted(R.string.doNotSellPersonalInfo), R.string.doNotSellPersonalInfo), isBillingEnabled()),
        Pair(MenuItem.BaseItem.SubItem(stringProvider.getStringFormatted(R.string.passengerRights), R.string.passengerRights), true)
    )

    /**
     * Unlike the default list, this one uses a different order, generalTermsAndConditions in place
     * of termsAndConditions, and californiaPrivacyRights in place of californiaPrivacyStatement.
     * The visibility rules for matching entries are the same.
     */
    private fun buildAlternateOptions() = listOf(
        Pair(MenuItem.BaseItem.SubItem(stringProvider.getStringFormatted(R.string.imprint), R.string.imprint), true),
        privacyStatementTitleProvider.getTitleResId().let { Pair(MenuItem.BaseItem.SubItem(stringProvider.getStringFormatted(it), it), true) },
        Pair(MenuItem.BaseItem.SubItem(stringProvider.getStringFormatted(R.string.conditionsOfCarriage), R.string.conditionsOfCarriage), appConfig.feature.optionalMenuItemEnabled),
        Pair(MenuItem.BaseItem.SubItem(stringProvider.getStringFormatted(R.string.generalTermsAndConditions), R.string.generalTermsAndConditions), true),
        Pair(MenuItem.BaseItem.SubItem(stringProvider.getStringFormatted(R.string.californiaPrivacyRights), R.string.californiaPrivacyRights), isLoyaltyEnabled()),
        Pair(MenuItem.BaseItem.SubItem(stringProvider.getStringFormatted(R.string.doNotSellPersonalInfo), R.string.doNotSellPersonalInfo), isBillingEnabled()),
        Pair(MenuItem.BaseItem.SubItem(stringProvider.getStringFormatted(R.string.passengerRights), R.string.passengerRights), true)
    )

    /**
     * Both gates require a US locale. For example, with billingEnabled true but a non-US locale,
     * the do-not-sell entry stays hidden.
     */
    private fun isBillingEnabled() = isUSMarketEnabledInteractor.isUsLocale() && appConfig.feature.billingEnabled

    /**
     * In either list, the California privacy entry uses this loyalty gate rather than the billing
     * one.
     */
    private fun isLoyaltyEnabled() = isUSMarketEnabledInteractor.isUsLocale() && appConfig.feature.loyaltyEnabled
}
