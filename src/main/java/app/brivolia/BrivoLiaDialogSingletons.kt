/*
 * Holds one shared composable body for the dialog's column: a full-width default Lottie animation.
 */
package app.brivolia

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose.DefaultLottieAnimation

object BrivoLiaDialogSingletons {
    val dialogContent: @Composable ColumnScope.() -> Unit = {
        DefaultLottieAnimation(
            modifier = Modifier.fillMaxWidth()
        )
    }
}
