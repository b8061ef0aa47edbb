package lhtheme

import androidx.compose.ui.graphics.Color
import app.theme4.LhColors as Palette

// The lh flavor's colour slots the flight info theme reads (app.theme4.LhColors).
val primary: Color get() = Palette.primary
val error: Color get() = Palette.error
val success: Color get() = Palette.success
