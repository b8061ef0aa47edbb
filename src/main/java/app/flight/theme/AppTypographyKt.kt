/*
 * Defines the app's Material 3 text styles for Compose and assembles them into a Typography
 * through createTypography. Two font families back the styles: the primary family serves the
 * display and headline styles, and the secondary family serves the title, body and label styles.
 * Every style is a top-level value built once when the file is initialized. Each takes its color
 * from FlightColors at that moment, uses a fixed sp size and line height, and passes true to
 * PlatformTextStyle to keep font padding on. createTypography only places these values into
 * Typography slots, so editing a value here changes every text that uses its slot.
 */
package app.flight.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.res.FontResources

/**
 * Declares only the Normal and Medium weights, and the display and headline styles below request
 * only those two. A Bold style on this family would have no matching font file.
 */
private val primaryFontFamily = FontFamily(
    Font(FontResources.regular, FontWeight.Normal),
    Font(FontResources.medium, FontWeight.Medium),
)

/**
 * Declares the Normal, Bold and Medium weights, and each title, body and label style requests one
 * of these three.
 */
private val secondaryFontFamily = FontFamily(
    Font(FontResources.regular_secondary, FontWeight.Normal),
    Font(FontResources.bold_secondary, FontWeight.Bold),
    Font(FontResources.medium_secondary, FontWeight.Medium)
)

/**
 * The only style colored with FlightColors.getWhite(); every other style uses getTertiary().
 */
val displayLarge = TextStyle(
    color = FlightColors.getWhite(),
    fontSize = 28.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = primaryFontFamily,
    lineHeight = 32.sp,
    platformStyle = PlatformTextStyle(true)
)

val displayMedium = TextStyle(
    color = FlightColors.getTertiary(),
    fontSize = 24.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = primaryFontFamily,
    lineHeight = 28.sp,
    platformStyle = PlatformTextStyle(true)
)

val displaySmall = TextStyle(
    color = FlightColors.getTertiary(),
    fontSize = 22.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = primaryFontFamily,
    lineHeight = 30.sp,
    platformStyle = PlatformTextStyle(true)
)

val headlineLarge = TextStyle(
    color = FlightColors.getTertiary(),
    fontSize = 18.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = primaryFontFamily,
    lineHeight = 24.sp,
    platformStyle = PlatformTextStyle(true)
)

val headlineMedium = TextStyle(
    color = FlightColors.getTertiary(),
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = primaryFontFamily,
    lineHeight = 20.sp,
    platformStyle = PlatformTextStyle(true)
)

val headlineSmall = TextStyle(
    color = FlightColors.getTertiary(),
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = primaryFontFamily,
    lineHeight = 20.sp,
    platformStyle = PlatformTextStyle(true)
)

val titleMedium = TextStyle(
    color = FlightColors.getTertiary(),
    fontSize = 22.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = secondaryFontFamily,
    lineHeight = 30.sp,
    platformStyle = PlatformTextStyle(true)
)

val titleSmall = TextStyle(
    color = FlightColors.getTertiary(),
    fontSize = 16.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = secondaryFontFamily,
    lineHeight = 20.sp,
    platformStyle = PlatformTextStyle(true)
)

val bodyLarge = TextStyle(
    color = FlightColors.getTertiary(),
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = secondaryFontFamily,
    lineHeight = 20.sp,
    platformStyle = PlatformTextStyle(true)
)

val bodySmall = TextStyle(
    color = FlightColors.getTertiary(),
    fontSize = 14.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = secondaryFontFamily,
    lineHeight = 20.sp,
    platformStyle = PlatformTextStyle(true)
)

val bodyMedium = TextStyle(
    color = FlightColors.getTertiary(),
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = secondaryFontFamily,
    lineHeight = 20.sp,
    platformStyle = PlatformTextStyle(true)
)

/**
 * labelMedium and labelLarge share the 12sp size and 16sp line height and differ only in weight:
 * Bold here, Normal in labelLarge.
 */
val labelMedium = TextStyle(
    color = FlightColors.getTertiary(),
    fontSize = 12.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = secondaryFontFamily,
    lineHeight = 16.sp,
    platformStyle = PlatformTextStyle(true)
)

val labelLarge = TextStyle(
    color = FlightColors.getTertiary(),
    fontSize = 12.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = secondaryFontFamily,
    lineHeight = 16.sp,
    platformStyle = PlatformTextStyle(true)
)

val labelSmall = TextStyle(
    color = FlightColors.getTertiary(),
    fontSize = 10.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = secondaryFontFamily,
    lineHeight = 14.sp,
    platformStyle = PlatformTextStyle(true)
)

private val labelExtraSmall = TextStyle(
    color = FlightColors.getTertiary(),
    fontSize = 10.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = secondaryFontFamily,
    lineHeight = 14.sp,
    platformStyle = PlatformTextStyle(true)
)

/**
 * Same 18sp size as headlineLarge, but it uses the secondary family and a 22sp line height instead
 * of 24sp.
 */
val titleLarge = TextStyle(
    color = FlightColors.getTertiary(),
    fontSize = 18.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = secondaryFontFamily,
    lineHeight = 22.sp,
    platformStyle = PlatformTextStyle(true)
)

/**
 * Builds a new Typography on each call from the shared style values. Four slots take styles whose
 * names differ from the slot. bodyLarge gets titleMedium (22sp Medium, 30sp line height), and
 * bodyMedium gets titleSmall (16sp Bold). titleMedium gets bodyLarge (16sp Normal), and titleSmall
 * gets bodyMedium (14sp Normal). So editing the titleMedium value changes text that uses the
 * bodyLarge slot.
 */
fun createTypography() = Typography(
    displayLarge = displayLarge,
    displayMedium = displayMedium,
    displaySmall = displaySmall,
    headlineLarge = headlineLarge,
    headlineMedium = headlineMedium,
    headlineSmall = headlineSmall,
    titleLarge = titleLarge,
    bodyLarge = titleMedium,
    bodyMedium = titleSmall,
    titleMedium = bodyLarge,
    titleSmall = bodyMedium,
    bodySmall = bodySmall,
    labelLarge = labelLarge,
    labelMedium = labelMedium,
    labelSmall = labelSmall
)
