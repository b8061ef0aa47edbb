/*
 * Decides which more-menu entries this variant shows by pairing each entry with a flag from the
 * feature config, the membership check or the auth state. The inherited getVisibleItems keeps only
 * the true pairs and adds category headers, so the order of this list is the order of the menu.
 */
package ui.itemlist

import app.auth.AuthStateProvider
import app.config5.FeatureConfig
import app.membership.check.MembershipChecker
import app.menu.ui.MenuItem2
import app.moremenu.MoreMenuItemUiComponents
import app.trips.categories.CategoryTitleProvider

@Suppress("LongParameterList")
class AltItemVisibility(
    private val featureConfig: FeatureConfig,
    private val isPrivilegesMembershipStatusInteractor: MembershipChecker,
    private val authStateProvider: AuthStateProvider,
    itemUiModelProvider: MoreMenuItemUiComponents,
    categoryHeaderTitleProvider: CategoryTitleProvider
) : ItemListBuilder(itemUiModelProvider, categoryHeaderTitleProvider) {

    override fun MoreMenuItemUiComponents.buildVisibilityFlags(): List<Pair<MenuItem2, Boolean>> {
        // generalInfoItem and feedbackItem take opposite values of isFeedbackEnabled, so exactly
        // one of them shows. This variant puts generalInfoItem before generalItem and has no
        // support, fly or your-trip-link entries.
        return listOf(
            currentLinkItem to true,
            currentTripItem to featureConfig.isCurrentTripEnabled(),
            statusSection to isPrivilegesMembershipStatusInteractor.isMembershipAboveBase(),
            baggageSection to true,
            extraServicesSection to featureConfig.isExtraServicesEnabled(),
            planSection to featureConfig.isPlanSectionEnabled(),
            yourTripItem to true,
            generalInfoItem to !featureConfig.isFeedbackEnabled,
            generalItem to featureConfig.isGeneralItemEnabled,
            feedbackItem to featureConfig.isFeedbackEnabled,
            aboutItem to authStateProvider.isProfile(),
            settingSection to true,
            legalSection to true,
            moreMenuInfoItem to featureConfig.isMoreMenuInfoEnabled()
        )
    }
}
