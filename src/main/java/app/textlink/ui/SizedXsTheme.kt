/*
 * Extra-small sized link theme: labelLarge text style and a 12 dp icon.
 */
package app.textlink.ui

import androidx.compose.ui.unit.dp
import app.flight.theme.labelLarge

class SizedXsTheme : SizedTextLinkTheme(labelLarge, 12.dp)
