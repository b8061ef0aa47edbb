package app.ui.spacer

import androidx.compose.runtime.Composable

/** ui.compose.spacer's square spacers under the package some views import. */
@Composable fun spacerDefault() = ui.compose.spacer.spacerDefault()
@Composable fun spacerSmall() = ui.compose.spacer.spacerSmall()
