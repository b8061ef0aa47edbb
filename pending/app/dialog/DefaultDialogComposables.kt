package app.dialog

import androidx.compose.foundation.layout.p_2
import androidx.compose.runtime.Composable

/**
 * Shared instances, so each slot lambda is created once instead of on every use.
 */
object DefaultDialogComposables {

    // Empty content slots of the default dialog.
    val lambda1Content: @Composable p_2.() -> Unit = {
    }

    val lambda2Content: @Composable p_2.() -> Unit = {
    }

}
