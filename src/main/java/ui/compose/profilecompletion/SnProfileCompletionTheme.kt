/*
 * Styling for the "sn" flavor, the only flavor theme that sets uppercaseHeader, so its card title
 * appears in capitals, with a 3dp bar and 4dp corners.
 */
package ui.compose.profilecompletion

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTypography

class SnProfileCompletionTheme : ProfileCompletionTheme(
    titleTextStyle = AppTypography.title,
    descriptionTextStyle = AppTypography.description,
    backgroundColor = AppColors.background,
    progressColor = AppColors.progress,
    uppercaseHeader = true,
    progressBarHeight = 3.dp,
    shape = RoundedCornerShape(4.dp),
)
