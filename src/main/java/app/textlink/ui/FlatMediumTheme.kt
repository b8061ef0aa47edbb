/*
 * Medium flat link theme: medium text style and a 20 dp icon.
 */
package app.textlink.ui

import androidx.compose.ui.unit.dp
import app.theme4.textStyleMedium

class FlatMediumTheme :
    FlatTextLinkTheme(textStyleMedium, 20.dp)
