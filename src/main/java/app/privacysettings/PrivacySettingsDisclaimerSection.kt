/*
 * Renders a start-aligned column with a disclaimer paragraph followed by privacy-policy and
 * cookie-policy links, spaced by a dimension resource. The default text style is chosen by
 * getDisclaimerTextStyle from the current theme flavor, so the default is evaluated inside
 * composition and can throw.
 */
package app.privacysettings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import app.res.AppDimenResources
import app.res.ResourceIds
import app.textlink.ui.LinkSize
import app.textlink.ui.TextLink
import app.theme.az.azDisclaimerTextStyle
import app.theme.lh.lhDisclaimerTextStyle
import app.theme.lx.lxDisclaimerTextStyle
import app.theme.os.osDisclaimerTextStyle
import app.theme.sn.snDisclaimerTextStyle
import app.theme2.GroupAppTheme
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

@Composable
fun PrivacySettingsDisclaimerSection(
    modifier: Modifier = Modifier,
    textStyle: TextStyle = getDisclaimerTextStyle(),
    onCookiePolicyClicked: () -> Unit,
    onPrivacyPolicyClicked: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(AppDimenResources.privacy_settings_disclaimer_spacing)),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(ResourceIds.privacy_settings_disclaimer),
            style = textStyle
        )
        // The privacy-policy link is shown before the cookie-policy link, although the parameters
        // list the cookie callback first; each link forwards only its own callback.
        TextLink(
            text = stringResource(ResourceIds.privacy_settings_privacy_policy),
            size = LinkSize.S,
            onClick = onPrivacyPolicyClicked
        )
        TextLink(
            text = stringResource(ResourceIds.privacy_settings_cookie_policy),
            size = LinkSize.S,
            onClick = onCookiePolicyClicked
        )
    }
}

/**
 * Any flavor other than the five listed throws UnsupportedFlavorException instead of falling back,
 * so a flavor such as "xx" fails at composition.
 */
@Composable
fun getDisclaimerTextStyle() = when (GroupAppTheme.flavor) {
    "lh" -> lhDisclaimerTextStyle
    "az" -> azDisclaimerTextStyle
    "lx" -> lxDisclaimerTextStyle
    "sn" -> snDisclaimerTextStyle
    "os" -> osDisclaimerTextStyle
    else -> throw UnsupportedFlavorException(GroupAppTheme.flavor)
}
