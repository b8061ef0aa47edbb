package flavor

import androidx.compose.runtime.Composable
import app.theme2.GroupAppTheme

/** The flavor of the composition's theme, as the flight info theme reads it. */
object FlavorProvider {
    val flavor: String @Composable get() = GroupAppTheme.flavor
}
