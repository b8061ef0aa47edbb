/*
 * Builds a horizontally centered, vertically scrollable information column: an optional icon, a
 * required title, an optional description, then up to three optional actions (primary button,
 * secondary button, text link). Text alignment and styles come from the InformationPageTheme
 * provided by the composition. The holderType chooses which style set the texts use and where
 * weighted and fixed spacers go. Each optional piece is drawn only when its resource id, and for
 * actions also its click handler, is supplied.
 */
package app.information

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.res.AppDimenResources
import app.textlink.ui.LinkSize
import app.textlink.ui.TextLink
import ui.compose.button.PrimaryButton
import ui.compose.button.SecondaryButton
import ui.compose.spacer.getMarginDefault
import ui.compose.spacer.spacerLarge

/**
 * holderType has no default, so every caller must pick one. The Int parameters are Android
 * resource ids, resolved during composition by stringResource, painterResource and
 * dimensionResource.
 */
@Composable
fun InformationPage(
    titleRes: Int,
    modifier: Modifier = Modifier,
    iconRes: Int? = null,
    descriptionRes: Int? = null,
    primaryButtonTextRes: Int? = null,
    secondaryButtonTextRes: Int? = null,
    linkTextRes: Int? = null,
    onPrimaryButtonClick: (() -> Unit)? = null,
    onSecondaryButtonClick: (() -> Unit)? = null,
    onLinkClick: (() -> Unit)? = null,
    holderType: HolderType,
) {
    // Read once so that the title and description share the same alignment and the same style set.
    val informationPageTheme = InformationPageTheme.current
    Column(
        modifier = modifier
            .padding(horizontal = dimensionResource(AppDimenResources.pagePaddingHorizontal))
            .fillMaxHeight()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.d(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The top weighted spacer is present for both holder types; the spacers added further down
        // decide how the content sits against it.
        Spacer(modifier = Modifier.weight(1f))
        // painterResource is only called when an icon id is given. The image has no content
        // description, so accessibility services treat it as decorative.
        val icon = iconRes?.let { painterResource(it) }
        if (icon != null) {
            Image(
                modifier = Modifier
                    .padding(dimensionResource(AppDimenResources.contentMargin))
                    .size(dimensionResource(AppDimenResources.iconSize)),
                painter = icon,
                contentDescription = null,
                contentScale = ContentScale.Fit,
            )
        }
        // The title is always drawn and spans the full width, so the theme's textAlign decides
        // where the text sits horizontally.
        Text(
            modifier = Modifier
                .padding(bottom = dimensionResource(AppDimenResources.contentMargin))
                .fillMaxWidth(),
            text = stringResource(titleRes),
            textAlign = informationPageTheme.textAlignment,
            overflow = TextOverflow.Ellipsis,
            style = when (holderType) {
                HolderType.FULL_SCREEN -> informationPageTheme.titleTextStyle
                HolderType.IN_CARD -> informationPageTheme.titleTextStyleForCard
            },
        )
        // With no description id, the spacer logic below follows the title directly.
        if (descriptionRes != null) {
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = stringResource(descriptionRes),
                textAlign = informationPageTheme.textAlignment,
                overflow = TextOverflow.Ellipsis,
                style = when (holderType) {
                    HolderType.FULL_SCREEN -> informationPageTheme.descriptionTextStyle
                    HolderType.IN_CARD -> informationPageTheme.descriptionTextStyleForCard
                },
            )
        }
        // FULL_SCREEN adds a second weighted spacer between the text block and the actions.
        // IN_CARD uses a fixed large gap, so the actions stay right under the text.
        when (holderType) {
            HolderType.FULL_SCREEN -> Spacer(modifier = Modifier.weight(1f))
            HolderType.IN_CARD -> spacerLarge()
        }

        // Each action is shown only when both its click handler and its text are present
        if (onPrimaryButtonClick != null) {
            // The string is resolved only after the handler check. A handler whose text id is null
            // renders nothing.
            val primaryButtonText = primaryButtonTextRes?.let { stringResource(it) }
            if (primaryButtonText != null) {
                PrimaryButton(
                    text = primaryButtonText,
                    onClick = onPrimaryButtonClick,
                )
            }
        }
        if (onSecondaryButtonClick != null) {
            val secondaryButtonText = secondaryButtonTextRes?.let { stringResource(it) }
            if (secondaryButtonText != null) {
                // The top margin is applied even when no primary button is shown above it.
                SecondaryButton(
                    text = secondaryButtonText,
                    modifier = Modifier.Companion.padding(top = getMarginDefault()),
                    onClick = onSecondaryButtonClick,
                )
            }
        }
        if (onLinkClick != null) {
            val linkText = linkTextRes?.let { stringResource(it) }
            if (linkText != null) {
                // The link uses the contentMargin gap, not the default margin the secondary button
                // uses.
                TextLink(
                    modifier = Modifier.padding(top = dimensionResource(AppDimenResources.contentMargin)),
                    text = linkText,
                    linkSize = LinkSize.M,
                    onClick = onLinkClick,
                )
            }
        }
        // FULL_SCREEN ends with a fixed bottom gap. IN_CARD ends with a weighted spacer that pairs
        // with the top one.
        when (holderType) {
            HolderType.FULL_SCREEN -> Spacer(modifier = Modifier.height(dimensionResource(AppDimenResources.bottomSpacing)))
            HolderType.IN_CARD -> Spacer(modifier = Modifier.weight(1f))
        }
    }
}
