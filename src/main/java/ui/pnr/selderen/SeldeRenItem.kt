/*
 * Renders one booking bound as a card. SeldeRenItem reads a SeldeRenUiModel, builds the header
 * from its tripDate, and hands the header, the card click handler, an accessibility label and a
 * padded column body to SeldeRenBase. The body shows airport info first, then a top banner whose
 * animation and visibility flags come from the model's bannerUiModel.
 */
package ui.pnr.selderen

import airportinfo.AirportInfo
import app.banner.BannerAnimator.AnimatedBanner
import app.banner.TopBanner
import app.selderen.ui.SeldeRenHeader
import app.compose.bound.SeldeRenBase
import app.res.ResourceIds
import ui.compose.spacer.getMarginDefault
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

@Composable
internal fun SeldeRenItem(
    modifier: Modifier = Modifier,
    uiModel: SeldeRenUiModel,
    onCardClick: (() -> Unit)? = null,
    onDetailsClick: (() -> Unit)? = null,
    onHeaderClick: (() -> Unit)? = null
) {
    val airportInfoUiModel = uiModel.airportInfoUiModel
    // Resolved through stringResource during composition, so the label follows the current
    // resource configuration.
    val expandCollapseActionLabel = stringResource(ResourceIds.expandCollapseActionLabel)

    // Wrapped as a composable lambda so SeldeRenBase decides where the header goes; a null
    // onHeaderClick is passed through unchanged.
    val headerContent = @Composable {
        SeldeRenHeader(
            uiModel = uiModel.tripDate,
            onHeaderClick = onHeaderClick
        )
    }

    SeldeRenBase(
        modifier = modifier,
        header = headerContent,
        onClick = onCardClick,
        label = expandCollapseActionLabel,
        content = {
            Column(
                Modifier
                    .padding(getMarginDefault()),
                Arrangement.Top,
                Alignment.Start
            ) {
                // Empty PaddingValues, since the enclosing Column already applies the default
                // margin.
                AirportInfo(
                    airportInfoUiModel,
                    PaddingValues()
                )
                // Inside with, withAnimation and isVisible are read from bannerUiModel, and
                // this@with hands that same banner model to TopBanner rather than the outer card
                // model.
                with(uiModel.bannerUiModel) {
                    // The banner gets a top margin so that it sits below the airport info.
                    AnimatedBanner(withAnimation = withAnimation, isVisible = isVisible,
                        content = {
                            TopBanner(
                                modifier = Modifier.padding(top = getMarginDefault()),
                                uiModel = this@with
                            )
                        }
                    )
                }
            }
        })
}
