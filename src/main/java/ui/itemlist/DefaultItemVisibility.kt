/*
 * Builds the visibility list for the default more-menu variant from feature flags, membership
 * status and profile state. ItemListBuilder then filters the list and adds headers, and it keeps
 * the order used here.
 */
package ui.itemlist

import app.auth.AuthStateProvider
import app.config5.FeatureConfig
import app.membership.check.MembershipChecker
import app.menu.ui.MenuItem2
import app.moremenu.MoreMenuItemUiComponents
import app.trips.categories.CategoryTitleProvider

@Suppress("LongParameterList")
class DefaultItemVisibility(
    private val featureConfig: FeatureConfig,
    private val isPrivilegesMembershipStatusInteractor: MembershipChecker,
    private val authStateProvider: AuthStateProvider,
    itemUiModelProvider: MoreMenuItemUiComponents,
    categoryHeaderTitleProvider: CategoryTitleProvider
) : ItemListBuilder(itemUiModelProvider, categoryHeaderTitleProvider) {

    override fun MoreMenuItemUiComponents.buildVisibilityFlags(): List<Pair<MenuItem2, Boolean>> {
        // Has the same entries as AltItemVisibility, but aboutItem comes before the
        // generalInfoItem/feedbackItem pair. isFeedbackEnabled switches that pair so that exactly
        // one of the two shows.
        return listOf(
            currentLinkItem to true,
            currentTripItem to featureConfig.isCurrentTripEnabled(),
            statusSection to isPrivilegesMembershipStatusInteractor.isMembershipAboveBase(),
            baggageSection to true,
            extraServicesSection to featureConfig.isExtraServicesEnabled(),
            planSection to featureConfig.isPlanSectionEnabled(),
            yourTripItem to true,
            generalItem to featureConfig.isGeneralItemEnabled,
            aboutItem to authStateProvider.isProfile(),
            generalInfoItem to !featureConfig.isFeedbackEnabled,
            feedbackItem to featureConfig.isFeedbackEnabled,
            settingSection to true,
            legalSection to true,
            moreMenuInfoItem to featureConfig.isMoreMenuInfoEnabled()
        )
    }
}
