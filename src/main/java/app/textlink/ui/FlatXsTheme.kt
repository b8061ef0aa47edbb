/*
 * Extra-small flat link theme: extra-small text style and a 12 dp icon.
 */
package app.textlink.ui

import androidx.compose.ui.unit.dp
import app.theme4.textStyleXs

class FlatXsTheme :
    FlatTextLinkTheme(textStyleXs, 12.dp)
