package settings.menu

import app.common.ResourceProvider
import app.config5.AppConfig
import app.locale.ApplicationLocaleChecker
import app.menu.ui.MenuItem2 as MenuItem
import app.res.R
import app.selection.SelectedItemsProvider
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import privacy.PrivacyStatementTitleProvider

/**
 * Each entry is paired with its visibility flag. Only flavors "os", "sn", "lx", "lh" and "az" are
 * handled, and any other flavor throws UnsupportedFlavorException, so a new flavor needs its own
 * branch.
 */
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
     * The list order is the menu order. The privacy title's resource id is both the label source
     * and the item id.
     */
    private fun buildDefaultOptions() = listOf(
        Pair(MenuItem.BaseItem.SubItem(stringProvider.getStringFormatted(R.string.menu_terms_default), R.string.menu_terms_default), true),
        privacyStatementTitleProvider.getTitleResId().let { Pair(MenuItem.BaseItem.SubItem(stringProvider.getStringFormatted(it), it), true) },
        Pair(MenuItem.BaseItem.SubItem(stringProvider.getStringFormatted(R.string.menu_legal_notice), R.string.menu_legal_notice), true),
        Pair(MenuItem.BaseItem.SubItem(stringProvider.getStringFormatted(R.string.menu_optional_item), R.string.menu_optional_item), appConfig.feature.optionalMenuItemEnabled),
        Pair(MenuItem.BaseItem.SubItem(stringProvider.getStringFormatted(R.string.menu_loyalty_default), R.string.menu_loyalty_default), isLoyaltyEnabled()),
        Pair(MenuItem.BaseItem.SubItem(stringProvider.getStringFormatted(R.string.menu_billing), R.string.menu_billing), isBillingEnabled()),
        Pair(MenuItem.BaseItem.SubItem(stringProvider.getStringFormatted(R.string.menu_app_info), R.string.menu_app_info), true)
    )

    /**
     * Same kinds of entries as the default list, but legal notice comes first and terms follow the
     * optional item. Terms and loyalty use their alternate strings.
     */
    private fun buildAlternateOptions() = listOf(
        Pair(MenuItem.BaseItem.SubItem(stringProvider.getStringFormatted(R.string.menu_legal_notice), R.string.menu_legal_notice), true),
        privacyStatementTitleProvider.getTitleResId().let { Pair(MenuItem.BaseItem.SubItem(stringProvider.getStringFormatted(it), it), true) },
        Pair(MenuItem.BaseItem.SubItem(stringProvider.getStringFormatted(R.string.menu_optional_item), R.string.menu_optional_item), appConfig.feature.optionalMenuItemEnabled),
        Pair(MenuItem.BaseItem.SubItem(stringProvider.getStringFormatted(R.string.menu_terms_alternate), R.string.menu_terms_alternate), true),
        Pair(MenuItem.BaseItem.SubItem(stringProvider.getStringFormatted(R.string.menu_loyalty_alternate), R.string.menu_loyalty_alternate), isLoyaltyEnabled()),
        Pair(MenuItem.BaseItem.SubItem(stringProvider.getStringFormatted(R.string.menu_billing), R.string.menu_billing), isBillingEnabled()),
        Pair(MenuItem.BaseItem.SubItem(stringProvider.getStringFormatted(R.string.menu_app_info), R.string.menu_app_info), true)
    )

    /**
     * Shown only when the locale is US and the billing flag is on. Either one false hides it.
     */
    private fun isBillingEnabled() = isUSMarketEnabledInteractor.isUsLocale() && appConfig.feature.billingEnabled

    /**
     * Same rule as billing, using the loyalty flag.
     */
    private fun isLoyaltyEnabled() = isUSMarketEnabledInteractor.isUsLocale() && appConfig.feature.loyaltyEnabled
}
