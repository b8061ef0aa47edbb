/*
 * Builds the visibility list for the full more-menu variant, which has every entry the sibling
 * variants use. Each entry is paired with a flag from the feature config, membership or auth
 * state. The base class drops the hidden entries, keeps the given order and adds a header before
 * the first entry of each category.
 */
package ui.itemlist

import app.auth.AuthStateProvider
import app.config5.FeatureConfig
import app.membership.check.MembershipChecker
import app.menu.ui.MenuItem2
import app.moremenu.MoreMenuItemUiComponents
import app.trips.categories.CategoryTitleProvider

@Suppress("LongParameterList")
class FullItemVisibility(
    private val featureConfig: FeatureConfig,
    private val isPrivilegesMembershipStatusInteractor: MembershipChecker,
    private val authStateProvider: AuthStateProvider,
    itemUiModelProvider: MoreMenuItemUiComponents,
    categoryHeaderTitleProvider: CategoryTitleProvider
) : ItemListBuilder(itemUiModelProvider, categoryHeaderTitleProvider) {

    override fun MoreMenuItemUiComponents.buildVisibilityFlags(): List<Pair<MenuItem2, Boolean>> {
        // isFeedbackEnabled switches between two groups. When it is true only feedbackItem shows,
        // and when it is false supportItem and generalInfoItem show instead. Example: with it
        // false, support and general info come first, then general if enabled and about if a
        // profile exists.
        return listOf(
            currentLinkItem to true,
            currentTripItem to featureConfig.isCurrentTripEnabled(),
            statusSection to isPrivilegesMembershipStatusInteractor.isMembershipAboveBase(),
            baggageSection to true,
            extraServicesSection to featureConfig.isExtraServicesEnabled(),
            planSection to featureConfig.isPlanSectionEnabled(),
            yourTripLinkItem to featureConfig.isYourTripLinkEnabled(),
            flySection to featureConfig.isFlySectionEnabled(),
            supportItem to !featureConfig.isFeedbackEnabled,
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
