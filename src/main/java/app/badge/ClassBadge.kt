/*
 * Shows a booking class as a medium badge with no icon. Its label is the text, and the theme picks
 * the background from the class code.
 */
package app.badge

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme2.GroupAppTheme
import app.trip3.BookingClass

@Composable
fun ClassBadge(
  bookingClass: BookingClass,
  modifier: Modifier = Modifier
) {
  val bookingClassColor = bookingClass.getBookingClassColor()

  Badge(
    modifier = modifier,
    type = BadgeSize.M,
    color = bookingClassColor,
    textColor = GroupAppTheme.getColors().getTextColor(),
    text = bookingClass.label,
    icon = null
  )
}

@Composable
fun BookingClass.getBookingClassColor(): Color {
  // Codes other than C, M, X, E and F get Color.Unspecified rather than an error.
  return when (code) {
    "C" -> GroupAppTheme.getColors().getColorC()
    "M" -> GroupAppTheme.getColors().getColorM()
    "X" -> GroupAppTheme.getColors().getColorX()
    "E" -> GroupAppTheme.getColors().getColorE()
    "F" -> GroupAppTheme.getColors().getColorF()
    else -> Color.Unspecified
  }
}
