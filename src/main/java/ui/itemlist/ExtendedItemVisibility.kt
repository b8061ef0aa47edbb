/*
 * Builds the visibility list for the extended more-menu variant, which adds the your-trip-link and
 * fly entries. ItemListBuilder then keeps the entries flagged true, in this order, and puts
 * category headers in front of them.
 */
package ui.itemlist

import app.auth.AuthStateProvider
import app.config5.FeatureConfig
import app.membership.check.MembershipChecker
import app.menu.ui.MenuItem2
import app.moremenu.MoreMenuItemUiComponents
import app.trips.categories.CategoryTitleProvider

/**
 * This constructor takes categoryHeaderTitleProvider before itemUiModelProvider, the reverse of
 * the sibling classes, so positional callers must swap those two arguments.
 */
@Suppress("LongParameterList")
class ExtendedItemVisibility(
    private val featureConfig: FeatureConfig,
    private val isPrivilegesMembershipStatusInteractor: MembershipChecker,
    private val authStateProvider: AuthStateProvider,
    categoryHeaderTitleProvider: CategoryTitleProvider,
    itemUiModelProvider: MoreMenuItemUiComponents
) : ItemListBuilder(itemUiModelProvider, categoryHeaderTitleProvider) {

    override fun MoreMenuItemUiComponents.buildVisibilityFlags(): List<Pair<MenuItem2, Boolean>> {
        // supportItem and generalInfoItem always show here and there is no feedbackItem, so
        // isFeedbackEnabled has no effect. yourTripLinkItem and flySection take the place of the
        // always-shown yourTripItem.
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
            aboutItem to authStateProvider.isProfile(),
            supportItem to true,
            generalInfoItem to true,
            settingSection to true,
            legalSection to true,
            moreMenuInfoItem to featureConfig.isMoreMenuInfoEnabled()
        )
    }
}
