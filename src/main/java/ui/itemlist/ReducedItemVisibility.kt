/*
 * Builds the visibility list for the reduced more-menu variant from feature flags, membership
 * status and profile state. ItemListBuilder then keeps only the entries flagged true, in the order
 * given here, and puts a header before the first entry of each category.
 */
package ui.itemlist

import app.auth.AuthStateProvider
import app.config5.FeatureConfig
import app.membership.check.MembershipChecker
import app.menu.ui.MenuItem2
import app.moremenu.MoreMenuItemUiComponents
import app.trips.categories.CategoryTitleProvider

@Suppress("LongParameterList")
class ReducedItemVisibility(
    private val featureConfig: FeatureConfig,
    private val isPrivilegesMembershipStatusInteractor: MembershipChecker,
    private val authStateProvider: AuthStateProvider,
    itemUiModelProvider: MoreMenuItemUiComponents,
    categoryHeaderTitleProvider: CategoryTitleProvider
) : ItemListBuilder(itemUiModelProvider, categoryHeaderTitleProvider) {

    override fun MoreMenuItemUiComponents.buildVisibilityFlags(): List<Pair<MenuItem2, Boolean>> {
        // Has the same entries as FullItemVisibility, but generalItem comes before the support,
        // general-info and feedback group. When isFeedbackEnabled is true only feedbackItem shows
        // from that group. When it is false, supportItem and generalInfoItem show, followed by
        // aboutItem for a profile.
        return listOf(
            currentLinkItem to true,
            currentTripItem to featureConfig.isCurrentTripEnabled(),
            statusSection to isPrivilegesMembershipStatusInteractor.isMembershipAboveBase(),
            baggageSection to true,
            extraServicesSection to featureConfig.isExtraServicesEnabled(),
            planSection to featureConfig.isPlanSectionEnabled(),
            yourTripLinkItem to featureConfig.isYourTripLinkEnabled(),
            flySection to featureConfig.isFlySectionEnabled(),
            generalItem to featureConfig.isGeneralItemEnabled,
            supportItem to !featureConfig.isFeedbackEnabled,
            generalInfoItem to !featureConfig.isFeedbackEnabled,
            feedbackItem to featureConfig.isFeedbackEnabled,
            aboutItem to authStateProvider.isProfile(),
            settingSection to true,
            legalSection to true,
            moreMenuInfoItem to featureConfig.isMoreMenuInfoEnabled()
        )
    }
}
