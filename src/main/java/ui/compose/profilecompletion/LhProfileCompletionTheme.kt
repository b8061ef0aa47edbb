/*
 * Styling for the "lh" flavor: 5dp progress bar, 4dp rounded card corners, and text and colors
 * taken from LhTypography and LhColors.
 */
package ui.compose.profilecompletion

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import app.theme4.LhColors
import app.theme4.LhTypography

class LhProfileCompletionTheme : ProfileCompletionTheme(
    titleTextStyle = LhTypography.title,
    descriptionTextStyle = LhTypography.description,
    backgroundColor = LhColors.background,
    progressColor = LhColors.progress,
    progressBarHeight = 5.dp,
    shape = RoundedCornerShape(4.dp),
)
