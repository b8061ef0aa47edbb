package app.ui.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ui.compose.button.PrimaryButton

/**
 * The action area of an onboarding page (the welcome screen's): a title, below it the primary button
 * [headerCta] that runs [headerAction], then the page's own footer content. The system back
 * stays with the host fragment (the welcome's goes to the privacy settings).
 */
@Composable
fun OnboardingNavigation(
    @StringRes headerTitle: Int,
    @StringRes headerCta: Int,
    headerAction: () -> Unit,
    footerActionCta: @Composable () -> Unit = {},
    backButtonEnabled: Boolean = true,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Bottom),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = stringResource(headerTitle))
        PrimaryButton(text = stringResource(headerCta), onClick = headerAction)
        footerActionCta()
    }
}
