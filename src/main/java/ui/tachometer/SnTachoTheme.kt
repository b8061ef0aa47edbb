/*
 * Tachometer theme for the "sn" flavor, with AppColors.tachometerProgress progress,
 * AppTypography.detailsHeader detail headers, the green checkmark icon and a radiusSize of 3 dp.
 */
package ui.tachometer

import androidx.compose.ui.unit.dp
import app.res.R
import app.theme.AppColors
import app.theme.AppTypography
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

/**
 * Status-dependent background and watermark are resolved once, when the theme is built.
 */
class SnTachoTheme(
    private val membershipStatus: MembershipStatus
) : StatusTachoTheme(
    tachometerProgressColor = AppColors.tachometerProgress,
    tachometerBackgroundColor = membershipStatus.statusColor,
    watermarkText = membershipStatus.statusLabel,
    detailsTextHeaderTextStyle = AppTypography.detailsHeader,
    iconSuccess = R.drawable.ic_checkmark_circle_filled_green,
    radiusSize = 3.dp,
)
