/*
 * Holds one composable that shows the bravoLioErrorText string as an error-status BrabeRix with
 * large bottom padding. The lambda is a val on an object, so every caller gets the same instance.
 */
package app.mellatix

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.res.ResourceIds
import braberix.BrabeRix
import braberix.Status
import ui.compose.spacer.marginLarge

internal object BravoLioComposables {
    val composable: @Composable () -> Unit = {
        BrabeRix(
            text = stringResource(ResourceIds.bravoLioErrorText),
            modifier = Modifier.padding(bottom = marginLarge),
            status = Status.ERROR
        )
    }
}
