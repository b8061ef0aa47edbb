/*
 * Draws the biometrics information page inside a non-collapsible toolbar with back and feedback
 * actions. The caller passes in all three click callbacks, so navigation and feedback handling
 * stay outside this composable.
 */
package app.telletra

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.information.HolderType
import app.information.InformationPageContent
import app.res.ResourceIds
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarBackButton
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarFeedbackButton
import com.ixlelia.lhgroupapp.ui.toolbar.GroupAppToolbar

@Composable
fun StarBiometricsScreen(
    primaryButtonClick: () -> Unit,
    backButtonClick: () -> Unit,
    feedBackButtonClick: () -> Unit
) {
    // The same resource id titles both the toolbar and the page content, so changing it here
    // updates both.
    val titleId = ResourceIds.starBiometricsTitle
    GroupAppToolbar(
        title = stringResource(titleId),
        isCollapsible = false,
        isFlightDetailsWidget = false,
        navigationIcon = { ToolbarBackButton { backButtonClick() } },
        actions = { ToolbarFeedbackButton { feedBackButtonClick() } }
    ) {
        InformationPageContent(
            pageTitleId = titleId,
            pageTextHeaderId = ResourceIds.starBiometricsHeader,
            pageTextBodyId = ResourceIds.starBiometricsBody,
            primaryButtonClick = primaryButtonClick,
            holderType = HolderType.FULL_SCREEN
        )
    }
}
