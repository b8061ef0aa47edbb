package app.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Shared instances, so each slot lambda is created once instead of on every use.
 */
object DefaultDialogComposables {

    // Empty content slots of the default dialog.
    val lambda1Content: @Composable ColumnScope.() -> Unit = {
    }

    val lambda2Content: @Composable ColumnScope.() -> Unit = {
    }

}
