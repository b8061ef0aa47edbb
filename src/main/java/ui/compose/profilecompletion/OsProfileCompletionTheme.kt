package ui.compose.profilecompletion

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import app.theme5.LightColors
import app.theme5.Typography

/**
 * Theme Os profileCompletion
 *
 */
class OsProfileCompletionTheme : ProfileCompletionTheme(
    titleTextStyle = Typography.headlineMedium,
    descriptionTextStyle = Typography.labelMedium,
    backgroundColor = LightColors.surfaceContainerLow,
    progressColor = LightColors.primaryFixed,
    progressBarHeight = 3.dp,
    shape = RoundedCornerShape(0.dp),
)
