/*
 * Supplies FlightInfo's text styles and status colours, with one singleton object per supported
 * flavor. The private constructor means only the nested objects create instances, and get() picks
 * one by comparing FlavorProvider.flavor against fixed strings.
 */
package ui.flightinfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import flavor.FlavorProvider

open class FlightInfoTheme private constructor(
	private val durationTextStyle: TextStyle,
	val middleStatusTextStyle: TextStyle,
	val flightStatusTextStyle: TextStyle,
	val timeTextStyle: TextStyle,
	val scheduledTimeTextStyle: TextStyle,
	val defaultStatusColor: Color,
	val errorStatusColor: Color,
	val successStatusColor: Color
) {
	companion object {
		@Composable
		fun get(): FlightInfoTheme {
			// Matching is exact. Any other string throws UnsupportedFlavorException rather than
			// falling back to a default theme.
			return when (FlavorProvider.flavor) {
				"sn" -> SnTheme
				"os" -> OsTheme
				"lx" -> LxTheme
				"lh" -> LhTheme
				"az" -> AzTheme
				else -> throw UnsupportedFlavorException(FlavorProvider.flavor)
			}
		}
	}

	/**
	 * Arguments are positional in constructor order: the duration, middle status, flight status,
	 * time and scheduled time styles, then the default, error and success colours. Swapping two
	 * lines silently swaps their roles.
	 */
	private object SnTheme : FlightInfoTheme(
		sntheme.labelLarge,
		sntheme.bodyMedium,
		sntheme.bodySmall,
		sntheme.titleMedium,
		sntheme.labelLarge,
		sntheme.background,
		sntheme.outline,
		sntheme.error
	)

	private object LxTheme : FlightInfoTheme(
		lxtheme.bodyLarge,
		lxtheme.labelSmall,
		lxtheme.labelLarge,
		lxtheme.labelSmall,
		lxtheme.bodyLarge,
		lxtheme.blackColor,
		lxtheme.outlineVariantColor,
		lxtheme.scrimColor
	)

	private object OsTheme : FlightInfoTheme(
		ostheme.headlineLarge,
		ostheme.titleSmall,
		ostheme.bodySmall,
		ostheme.titleSmall,
		ostheme.headlineLarge,
		ostheme.surfaceTint,
		ostheme.tertiaryContainer,
		ostheme.primaryFixedDim,
	)

	object LhTheme : FlightInfoTheme(
		lhtheme.bodyLarge,
		lhtheme.bodyMedium,
		lhtheme.bodySmall,
		lhtheme.bodyMedium,
		lhtheme.bodyLarge,
		lhtheme.primary,
		lhtheme.error,
		lhtheme.success
	)

	object AzTheme : FlightInfoTheme(
		aztheme.labelMedium,
		aztheme.bodyMedium,
		aztheme.bodySmall,
		aztheme.bodyMedium,
		aztheme.labelMedium,
		aztheme.tertiary,
		aztheme.outlineVariant,
		aztheme.onSurfaceVariant
	)
}
