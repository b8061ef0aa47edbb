/*
 * Chooses flavor-specific typography and text alignment, then hands them to the shared default
 * placeholder layout along with the ui model and actions. The flavor string from GroupAppTheme
 * selects a branch, and each branch differs only in its style. A flavor with no branch throws
 * UnsupportedFlavorException during composition, so adding a flavor means adding a branch here.
 */
package lorvato.boardingpass.placeholder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import app.flight.theme.bodySmall
import app.flight.theme.headlineMedium
import app.theme2.GroupAppTheme
import app.theme3.headlineLarge
import app.theme3.labelLarge
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import app.boardingpass.model.BoardingPassStatusUiModel

/**
 * The uiModel and actions pass through unchanged, so callback wiring is the same for every flavor.
 * The icon row uses Arrangement.Start in every branch. The az and lh flavors start-align their
 * texts, while lx, os and sn center them. While loading, the default layout centers the text for
 * every flavor, so this choice only shows in the non-loading states.
 */
@Composable
fun BoardingPassPlaceHolderComposable(uiModel: BoardingPassStatusUiModel, actions: BoardingPassActions) {
    // Each app flavor brings its own typography and text alignment.
    when (GroupAppTheme.flavor) {
        "az" -> DefaultBoardingPassPlaceHolderComposable(
            uiModel = uiModel,
            actions = actions,
            style = BoardingPassPlaceHolderStyle(
                titleStyle = headlineMedium,
                subtitleStyle = bodySmall,
                horizontalIconArrangement = Arrangement.Start,
                horizontalTextArrangement = TextAlign.Start
            )
        )
        "lh" -> DefaultBoardingPassPlaceHolderComposable(
            uiModel = uiModel,
            actions = actions,
            style = BoardingPassPlaceHolderStyle(
                titleStyle = app.theme4.LhTypography.titleStyle,
                subtitleStyle = app.theme4.LhTypography.body,
                horizontalIconArrangement = Arrangement.Start,
                horizontalTextArrangement = TextAlign.Start
            )
        )
        "lx" -> DefaultBoardingPassPlaceHolderComposable(
            uiModel = uiModel,
            actions = actions,
            style = BoardingPassPlaceHolderStyle(
                titleStyle = headlineLarge,
                subtitleStyle = labelLarge,
                horizontalIconArrangement = Arrangement.Start,
                horizontalTextArrangement = TextAlign.Center
            )
        )
        "os" -> DefaultBoardingPassPlaceHolderComposable(
            uiModel = uiModel,
            actions = actions,
            style = BoardingPassPlaceHolderStyle(
                titleStyle = app.theme5.Typography.headlineMedium,
                subtitleStyle = app.theme5.bodySmall,
                horizontalIconArrangement = Arrangement.Start,
                horizontalTextArrangement = TextAlign.Center
            )
        )
        "sn" -> DefaultBoardingPassPlaceHolderComposable(
            uiModel = uiModel,
            actions = actions,
            style = BoardingPassPlaceHolderStyle(
                titleStyle = app.theme.AppTypography.titleStyle,
                subtitleStyle = app.theme.AppTypography.messageStyle,
                horizontalIconArrangement = Arrangement.Start,
                horizontalTextArrangement = TextAlign.Center
            )
        )
        else -> throw UnsupportedFlavorException(GroupAppTheme.flavor)
    }
}
