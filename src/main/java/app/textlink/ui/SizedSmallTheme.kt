/*
 * Small sized link theme: bodyMedium text style and a 16 dp icon.
 */
package app.textlink.ui

import androidx.compose.ui.unit.dp
import app.flight.theme.bodyMedium

class SizedSmallTheme : SizedTextLinkTheme(bodyMedium, 16.dp)
