/*
 * Small flat link theme: small text style and a 16 dp icon.
 */
package app.textlink.ui

import androidx.compose.ui.unit.dp
import app.theme4.textStyleSmall

class FlatSmallTheme :
    FlatTextLinkTheme(textStyleSmall, 16.dp)
