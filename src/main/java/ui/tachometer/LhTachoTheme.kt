/*
 * Tachometer theme for the "lh" flavor, using LhColors.tachometerProgress for progress,
 * LhTypography.detailsHeader for detail headers, the green checkmark icon and a radiusSize of 3
 * dp.
 */
package ui.tachometer

import androidx.compose.ui.unit.dp
import app.res.R
import app.theme4.LhColors
import app.theme4.LhTypography
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

/**
 * The status's own color fills the background, and its label, which may be null, becomes the
 * watermark.
 */
class LhTachoTheme(private val membershipStatus: MembershipStatus) :
    StatusTachoTheme(
        tachometerProgressColor = LhColors.tachometerProgress,
        tachometerBackgroundColor = membershipStatus.statusColor,
        watermarkText = membershipStatus.statusLabel,
        detailsTextHeaderTextStyle = LhTypography.detailsHeader,
        iconSuccess = R.drawable.ic_checkmark_circle_filled_green,
        radiusSize = 3.dp,
    )
