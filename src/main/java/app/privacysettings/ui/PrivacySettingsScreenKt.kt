/*
 * Lays out the initial privacy-settings screen as one padded, top-aligned column: the disclaimer
 * section, then a primary and a secondary button, then a centred text link, with spacers between
 * them. Every tap is forwarded to a method of the supplied PrivacySettingsView, and the composable
 * keeps no state of its own. The disclaimer text style defaults to getDisclaimerTextStyle() but
 * callers can pass another one.
 */
package app.privacysettings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import app.privacysettings.PrivacySettingsDisclaimerSection
import app.privacysettings.getDisclaimerTextStyle
import app.res.AppDimenResources
import app.res.ResourceIds
import app.textlink.ui.LinkSize
import app.textlink.ui.TextLink
import app.ui.compose.testTagResId
import privacy.settings.PrivacySettingsView
import ui.compose.button.PrimaryButton
import ui.compose.button.SecondaryButton

@Composable
fun PrivacySettingsInitialScreen(
    actions: PrivacySettingsView,
    textStyle: TextStyle = getDisclaimerTextStyle()
) {

    // The outer padding and the gap below the disclaimer both use contentSpacing, while the two
    // gaps around the buttons use buttonSpacing, so changing one dimension does not move the other
    // spacing.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                all = dimensionResource(
                    id = AppDimenResources.contentSpacing,
                ),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        PrivacySettingsDisclaimerSection(
            textStyle = textStyle,
            onCookiePolicyClicked = actions::onLearnMore,
            onPrivacyPolicyClicked = actions::onAcceptClicked,
        )

        Spacer(
            modifier = Modifier.height(
                dimensionResource(
                    id = AppDimenResources.contentSpacing,
                ),
            ),
        )

        // The test tag lets UI tests find the accept-all button by its resource id; the secondary
        // button and the link carry no tag.
        PrimaryButton(
            text = stringResource(id = ResourceIds.acceptAll),
            modifier = Modifier.testTagResId(
                ResourceIds.privacySettingsAcceptAllButton,
            ),
            onClick = actions::onRetry,
        )

        Spacer(
            modifier = Modifier.height(
                dimensionResource(
                    id = AppDimenResources.buttonSpacing,
                ),
            ),
        )

        SecondaryButton(
            text = stringResource(id = ResourceIds.doNotAgree),
            onClick = actions::onClosed,
        )

        Spacer(
            modifier = Modifier.height(
                dimensionResource(
                    id = AppDimenResources.buttonSpacing,
                ),
            ),
        )

        // This nested full-width column exists so that only the link is centred horizontally; the
        // outer column keeps everything else aligned to the start.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TextLink(
                text = stringResource(id = ResourceIds.adjustSettings),
                size = LinkSize.M,
                onClick = actions::onDismissed,
            )
        }
    }
}
