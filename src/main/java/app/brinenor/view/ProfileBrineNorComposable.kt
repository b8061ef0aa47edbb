/*
 * Builds a scrollable profile screen with a centered image and three stacked sections, each wiring
 * a caller-supplied callback to a button or text link, plus a full-screen loading overlay while
 * isLoading is true. ProfileBrineNorComposable is the entry point. It passes resource ids and
 * callbacks into two private section helpers that share one title, spacing and body layout and
 * differ only in the action control. The overlay is emitted after the Column, so it is composed
 * later than the content it is meant to cover.
 */
package app.brinenor.view

import app.res.AppDimenResources
import app.res.ColorResources
import app.res.DrawableRes
import app.res.ResourceIds
import app.textlink.ui.LinkSize
import app.textlink.ui.TextLink
import app.ui.compose.lottieAnimation
import ui.compose.button.PrimaryButton
import ui.compose.extensions.clickableWithoutRipple
import app.ui.compose.spacer.spacerDefault
import app.ui.compose.spacer.spacerLarge
import app.ui.compose.spacer.spacerSmall
import ui.compose.text.CopyText
import ui.compose.text.MediumCopyTextType
import app.ui.compose.text.TextTypes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

@Composable
private fun DrawLoadingOverlay() {
    // The empty click handler on a full-size box consumes taps, and the background tints
    // everything beneath.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickableWithoutRipple { } // Prevent interactions with the UI below the overlay
            .background(colorResource(id = ColorResources.loadingOverlayBackground))
    ) {
        // Centered loading animation
        lottieAnimation(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(id = AppDimenResources.loadingAnimationTopPadding)
                )
        )
    }
}

/**
 * Being a ColumnScope extension, this can only be called inside a Column, so title, body and
 * button stack vertically. Every argument is a resource id resolved here, so callers pass ids, not
 * strings.
 */
@Composable
private fun ColumnScope.DrawSectionWithButton(
    titleTextRes: Int,
    contentTextRes: Int,
    primaryButtonTextRes: Int,
    primaryButtonAction: () -> Unit
) {
    CopyText(
        stringId = titleTextRes,
        type = TextTypes.Copy.LxCopyTextType
    )

    spacerSmall()

    CopyText(
        stringId = contentTextRes,
        type = MediumCopyTextType
    )

    spacerDefault()

    // The lambda wrapper calls primaryButtonAction on each click. The button does nothing else.
    PrimaryButton(
        text = stringResource(id = primaryButtonTextRes),
        onClick = { primaryButtonAction() }
    )
}

/**
 * Has the same title, spacing and body layout as DrawSectionWithButton, but ends in a medium
 * TextLink instead of a PrimaryButton for secondary actions.
 */
@Composable
private fun ColumnScope.DrawSectionWithTextLink(
    titleTextRes: Int,
    contentTextRes: Int,
    primaryButtonTextRes: Int,
    primaryButtonAction: () -> Unit
) {
    CopyText(
        stringId = titleTextRes,
        type = TextTypes.Copy.LxCopyTextType
    )

    spacerSmall()

    CopyText(
        stringId = contentTextRes,
        type = MediumCopyTextType
    )

    spacerDefault()

    TextLink(
        text = stringResource(id = primaryButtonTextRes),
        size = LinkSize.M,
        onClick = { primaryButtonAction() }
    )
}

/**
 * Holds no state of its own. The loading flag and all three callbacks come from the caller and are
 * forwarded unchanged, each to exactly one section.
 */
@Composable
internal fun ProfileBrineNorComposable(
    isLoading: Boolean,
    primaryButtonAction: () -> Unit,
    continueLoggedOutAction: () -> Unit,
    removeDataAction: () -> Unit
) {
    // Padding comes before verticalScroll in the chain, so the inset stays fixed around the
    // scrolling area rather than scrolling with the content.
    Column(
        modifier = Modifier
            .padding(dimensionResource(AppDimenResources.screenPadding))
            .verticalScroll(rememberScrollState())
    ) {
        // Centered through ColumnScope.align, while the sections below keep the column's default
        // start alignment.
        Image(
            modifier = Modifier
                .size(dimensionResource(id = AppDimenResources.brineNorImageSize))
                .align(alignment = Alignment.CenterHorizontally),
            painter = painterResource(id = DrawableRes.brineNorImage),
            contentDescription = stringResource(id = ResourceIds.brineNorImageDescription)
        )

        spacerDefault()

        DrawSectionWithButton(
            titleTextRes = ResourceIds.primarySectionTitle,
            contentTextRes = ResourceIds.primarySectionContent,
            primaryButtonTextRes = ResourceIds.primarySectionButton,
            primaryButtonAction = primaryButtonAction
        )

        spacerLarge()

        // The continue-logged-out and remove-data sections both use the text-link variant, so only
        // the first section shows a prominent button.
        DrawSectionWithTextLink(
            titleTextRes = ResourceIds.continueLoggedOutTitle,
            contentTextRes = ResourceIds.continueLoggedOutContent,
            primaryButtonTextRes = ResourceIds.continueLoggedOutLink,
            primaryButtonAction = continueLoggedOutAction
        )

        spacerLarge()

        DrawSectionWithTextLink(
            titleTextRes = ResourceIds.removeDataTitle,
            contentTextRes = ResourceIds.removeDataContent,
            primaryButtonTextRes = ResourceIds.removeDataLink,
            primaryButtonAction = removeDataAction
        )
    }

    // While loading, the overlay is added on top, and the sections stay composed underneath.
    if (isLoading) {
        DrawLoadingOverlay()
    }
}
