package app.brivolia

import androidx.compose.foundation.layout.j_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose.DefaultLottieAnimation

object BrivoLiaDialogSingletons {
    /**
     * Kept as a single object property so every caller reuses the same lambda instance.
     */
    val dialogContent: @Composable j_2.() -> Unit = {
        DefaultLottieAnimation(
            modifier = Modifier.f()
        )
    }
}
