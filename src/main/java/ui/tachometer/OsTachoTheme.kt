/*
 * Tachometer theme for the "os" flavor, drawing progress in LightColors.surfaceContainerLow with
 * OsTypography.titleMedium detail headers, the green checkmark icon and a radiusSize of 0 dp.
 */
package ui.tachometer

import androidx.compose.ui.unit.dp
import app.res.R
import app.theme5.LightColors
import app.theme5.OsTypography
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

/**
 * A status of BASE yields the MEMBER color as background and the MEMBER text as watermark.
 */
class OsTachoTheme(private val membershipStatus: MembershipStatus) :
    StatusTachoTheme(
        tachometerProgressColor = LightColors.surfaceContainerLow,
        tachometerBackgroundColor = membershipStatus.statusColor,
        watermarkText = membershipStatus.statusLabel,
        detailsTextHeaderTextStyle = OsTypography.titleMedium,
        iconSuccess = R.drawable.ic_checkmark_circle_filled_green,
        radiusSize = 0.dp,
    )
