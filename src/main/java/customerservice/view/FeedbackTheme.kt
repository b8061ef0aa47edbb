/*
 * Holds the inline feedback background color and text style that each HelpCenterTheme flavor
 * object supplies.
 */
package customerservice.view

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

internal data class FeedbackTheme(
    val inlineFeedbackBackgroundColor: Color,
    val inlineTextStyle: TextStyle
)
