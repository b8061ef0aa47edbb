package theme

import androidx.compose.runtime.Composable
import app.theme2.groupAppTheme as appGroupAppTheme

/** app.theme2's groupAppTheme, under the package some kit views import. */
@Composable
fun groupAppTheme(content: @Composable () -> Unit) = appGroupAppTheme(content)
