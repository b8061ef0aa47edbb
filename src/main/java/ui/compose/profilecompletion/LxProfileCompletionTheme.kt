package ui.compose.profilecompletion

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import app.theme4.LhColors
import app.theme3.bodyLarge
import app.theme3.headlineLarge
import app.theme3.primaryColor

/**
 * Theme Lx profileCompletion
 *
 */
class LxProfileCompletionTheme : ProfileCompletionTheme(
    titleTextStyle = headlineLarge,
    descriptionTextStyle = bodyLarge,
    backgroundColor = LhColors.background,
    progressColor = primaryColor,
    progressBarHeight = 2.dp,
    shape = RoundedCornerShape(0.dp),
)
