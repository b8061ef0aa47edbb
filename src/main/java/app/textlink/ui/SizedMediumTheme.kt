/*
 * Medium sized link theme: bodyLarge text style and a 20 dp icon.
 */
package app.textlink.ui

import androidx.compose.ui.unit.dp
import app.flight.theme.bodyLarge

class SizedMediumTheme : SizedTextLinkTheme(bodyLarge, 20.dp)
