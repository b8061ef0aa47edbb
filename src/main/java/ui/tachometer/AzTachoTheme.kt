/*
 * Tachometer theme that StatusTachoTheme.value returns for the "az" flavor: white progress,
 * FlightTypography.bodyLarge detail headers, the green checkmark icon and a radiusSize of 3 dp.
 */
package ui.tachometer

import androidx.compose.ui.unit.dp
import app.flight.theme.FlightColors
import app.flight.theme.FlightTypography
import app.res.R
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

/**
 * The background and watermark come from statusColor and statusLabel, so a NONE status gets the
 * UNKNOWN color and text.
 */
class AzTachoTheme(private val membershipStatus: MembershipStatus) :
    StatusTachoTheme(
        tachometerProgressColor = FlightColors.white,
        tachometerBackgroundColor = membershipStatus.statusColor,
        watermarkText = membershipStatus.statusLabel,
        detailsTextHeaderTextStyle = FlightTypography.bodyLarge,
        iconSuccess = R.drawable.ic_checkmark_circle_filled_green,
        radiusSize = 3.dp,
    )
