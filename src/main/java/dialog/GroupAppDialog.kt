/*
 * Shows Compose content on a full-width, square-cornered, shadowed card, either inside a real
 * dialog window or, when isDebugView() returns true, inline on a column filled with the background
 * color.
 */
package dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.compose.util.isDebugView
import ui.compose.extensions.defaultCardShadow
import ui.compose.spacer.marginDefault

@Composable
private fun CardContainer(
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    // The caller's modifier comes first, then the shadow and full width.
    Card(
        modifier = modifier
            .defaultCardShadow()
            .fillMaxWidth(),
        shape = RoundedCornerShape(0.dp),
    ) {
        content()
    }
}

@Composable
fun GroupAppDialog(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit,
) {
    // This branch has no window, so onDismissRequest is never called here; the card gets extra
    // marginDefault padding.
    if (isDebugView()) {
        Column(modifier = Modifier.background(MaterialTheme.colorScheme.background)) {
            CardContainer(
                modifier = modifier.padding(marginDefault),
                content = content,
            )
        }
    } else {
        // Turning off the platform default width lets fillMaxWidth stretch the card across the
        // window rather than the platform's narrower dialog width.
        Dialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(
                usePlatformDefaultWidth = false,
            )
        ) {
            CardContainer(modifier = modifier, content = content)
        }
    }
}
