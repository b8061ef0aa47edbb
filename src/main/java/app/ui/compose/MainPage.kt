/*
 * Lays out the login entry page as one padded column, top to bottom in call order, with a default
 * spacer before the info text and another before the buttons.
 */
package app.ui.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.res.AppDimenResources
import ui.compose.button.PrimaryButton
import ui.compose.button.SecondaryButton
import ui.compose.spacer.spacerDefault
import ui.compose.text.CopyText
import ui.compose.text.CopyTextType
import ui.compose.text.SmallCopyTextType

/** The login entry page: logo, connect and airline texts, info, login and (when given) register buttons. */
@Composable
fun mainPage(
    @DrawableRes appLogo: Int,
    @StringRes connectText: Int,
    @StringRes airlineText: Int,
    @StringRes infoText: Int,
    @StringRes loginButtonText: Int,
    @StringRes registerButtonText: Int,
    onLoginClick: () -> Unit,
    onRegisterClick: (() -> Unit)?,
) {
    // The padding comes from a dimension resource, so it follows the app's resource values for the
    // current configuration.
    Column(Modifier.padding(dimensionResource(AppDimenResources.contentPadding))) {
        // The logo has a null content description, so accessibility services skip it.
        Image(painterResource(appLogo), null)
        CopyText(connectText, type = CopyTextType.Headline.Large)
        CopyText(airlineText, type = CopyTextType.Headline.Large)
        spacerDefault()
        CopyText(stringId = infoText, type = SmallCopyTextType)
        spacerDefault()
        PrimaryButton(text = stringResource(loginButtonText), onClick = onLoginClick)
        // The register button exists only when onRegisterClick is non-null; when it is null,
        // registerButtonText is never read.
        onRegisterClick?.let { SecondaryButton(text = stringResource(registerButtonText), onClick = it) }
    }
}
