/*
 * Tachometer theme for the "lx" flavor, with whiteColor progress, titleSmall detail headers, the
 * green checkmark icon and a radiusSize of 0 dp.
 */
package ui.tachometer

import androidx.compose.ui.unit.dp
import app.res.R
import app.theme3.titleSmall
import app.theme3.whiteColor
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

/**
 * The background color and watermark label follow the membership status through the statusColor
 * and statusLabel extensions.
 */
class LxTachoTheme(private val membershipStatus: MembershipStatus) :
    StatusTachoTheme(
        tachometerProgressColor = whiteColor,
        tachometerBackgroundColor = membershipStatus.statusColor,
        watermarkText = membershipStatus.statusLabel,
        detailsTextHeaderTextStyle = titleSmall,
        iconSuccess = R.drawable.ic_checkmark_circle_filled_green,
        radiusSize = 0.dp,
    )
