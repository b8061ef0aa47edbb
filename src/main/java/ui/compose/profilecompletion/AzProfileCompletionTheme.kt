/*
 * Supplies the "az" flavor's profile completion card styling: body and label text styles, white
 * card background, primary-colored 5dp progress bar and square corners.
 */
package ui.compose.profilecompletion

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import app.flight.theme.FlightColors
import app.flight.theme.bodyLarge
import app.flight.theme.labelMedium

class AzProfileCompletionTheme : ProfileCompletionTheme(
    titleTextStyle = bodyLarge,
    descriptionTextStyle = labelMedium,
    backgroundColor = FlightColors.white,
    progressColor = FlightColors.primary,
    progressBarHeight = 5.dp,
    shape = RoundedCornerShape(0.dp),
)
