/*
 * Shows a medium Badge for a MembershipStatus, taking its fill color from the matching
 * MilesAndMoreStatus entry and white text from the app theme.
 */
package app.badge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.res.ResourceIds
import app.theme2.GroupAppTheme
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

/**
 * Displays a Badge composable for Status for a Day.
 */
@Composable
fun StatusForADayBadge(
    membershipStatus: MembershipStatus,
    modifier: Modifier = Modifier
) {
    // The color is remembered with membershipStatus as the key, so it is recomputed only when the
    // status changes. For example, SEN resolves to the SENATOR entry's color.
    val containerColor = remember(membershipStatus) {
        mutableStateOf(
            when (membershipStatus) {
                MembershipStatus.BASE -> MilesAndMoreStatus.MEMBER.color
                MembershipStatus.FTL -> MilesAndMoreStatus.FREQUENT_TRAVELLER.color
                MembershipStatus.SEN -> MilesAndMoreStatus.SENATOR.color
                MembershipStatus.HON -> MilesAndMoreStatus.HON.color
                // This when has no else branch, so every MembershipStatus value needs a branch
                // here. NONE and INST share UNKNOWN's color.
                MembershipStatus.NONE,
                MembershipStatus.INST -> MilesAndMoreStatus.UNKNOWN.color
            }
        )
    }
    // Only FTL and SEN get a localized label; every other status, including BASE and HON, passes
    // an empty string.
    val text = when (membershipStatus) {
        MembershipStatus.FTL -> stringResource(ResourceIds.frequentTravellerText)
        MembershipStatus.SEN -> stringResource(ResourceIds.senatorText)
        else -> ""
    }

    Badge(
        modifier = modifier,
        type = BadgeSize.M,
        color = containerColor.value,
        textColor = GroupAppTheme.colors.white,
        text = text
    )
}
