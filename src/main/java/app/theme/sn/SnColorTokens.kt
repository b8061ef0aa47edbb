package app.theme.sn

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/** Colour tokens of the "sn" flavor that kit themes import one by one (values of app.theme.AppColors). */
val outline: Color get() = AppColors.outline
val outlineVariant: Color get() = AppColors.surfaceVariant
