/*
 * Draws a fixed-height, tappable card that shows a membership-status title and the card number.
 * The given MembershipStatus picks the card's container colour and the title string resource. The
 * theme chosen from flavor picks the text styles and one tint shared by both texts and both icons.
 * Tapping the card calls onNavigateToDscDetailsAction, while tapping the number row copies the
 * card number instead. Each derived value is remembered against its own input, so it is recomputed
 * only when that input changes.
 */
package servicecard.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.badge.MilesAndMoreStatus
import cardstyle.applyCardStyle
import app.ui.extension.copyToClipboard
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import dimens.cardContentPadding
import androidx.compose.ui.sensitiveContent
import app.ui.compose.testTagResId

@Composable
fun ProfileServiceCardWidget(
    cardNumber: String,
    status: MembershipStatus,
    onNavigateToDscDetailsAction: () -> Unit,
    flavor: String
) {
    val context = LocalContext.current
    // Every MembershipStatus value has a branch and there is no else, so adding a status to the
    // enum forces a colour choice here; NONE and INST share the UNKNOWN colour.
    val color by remember(status) {
        mutableStateOf(
            when (status) {
                MembershipStatus.BASE -> MilesAndMoreStatus.MEMBER.color
                MembershipStatus.FTL -> MilesAndMoreStatus.FREQUENT_TRAVELLER.color
                MembershipStatus.SEN -> MilesAndMoreStatus.SENATOR.color
                MembershipStatus.HON -> MilesAndMoreStatus.HON.color
                MembershipStatus.NONE -> MilesAndMoreStatus.UNKNOWN.color
                MembershipStatus.INST -> MilesAndMoreStatus.UNKNOWN.color
            }
        )
    }
    // Unlike the colour mapping, this one has an else, so BASE, NONE, INST and any status added
    // later all show the member title.
    val tintTitle by remember(status) {
        mutableIntStateOf(
            when (status) {
                MembershipStatus.FTL -> R.string.membership_status_frequent_traveller
                MembershipStatus.SEN -> R.string.membership_status_senator
                MembershipStatus.HON -> R.string.membership_status_hon
                else -> R.string.membership_status_member
            }
        )
    }
    // Card number without whitespace, grouped in blocks of four
    val serviceCardNumber by rememberSaveable(cardNumber) {
        // Example: "1234 5678 90123" loses its spaces to become "1234567890123" and is regrouped
        // as "1234 5678 9012 3". rememberSaveable keeps the result across recreation and
        // recomputes it when cardNumber changes.
        mutableStateOf(cardNumber.replace(Regex("\\s"), "").chunked(4).joinToString(" "))
    }
    // fromFlavor throws UnsupportedFlavorException for an unrecognised flavor, so an unsupported
    // flavor fails here during composition rather than falling back to a default theme.
    val theme by remember(flavor) { mutableStateOf(ServiceCardWidgetTheme.fromFlavor(flavor)) }

    Card(
        modifier =
            Modifier
                .applyCardStyle()
                .fillMaxWidth()
                .height(72.dp)
                .testTagResId(R.id.profile_service_card)
                .clickable { onNavigateToDscDetailsAction() },
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.service_card_corner_radius)),
        colors =
            CardDefaults.cardColors(
                containerColor = color
            )
    ) {
        Row(
            modifier = Modifier.padding(cardContentPadding()),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                Text(
                    text = stringResource(tintTitle),
                    color = theme.getTintColorTitle(),
                    style = theme.getTextStyleTitle()
                )
                // This inner clickable takes the tap, so tapping the number copies it rather than
                // navigating. It copies cardNumber as passed in, not the regrouped
                // serviceCardNumber.
                Row(
                    modifier = Modifier.clickable { context.copyToClipboard("Card Number", cardNumber) },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = serviceCardNumber,
                        modifier = Modifier.sensitiveContent(),
                        color = theme.getTintColorTitle(),
                        style = theme.getTextStyleSubtitle()
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Icon(
                        painter = painterResource(id = R.drawable.ic_copy),
                        contentDescription = "display service card",
                        tint = theme.getTintColorTitle()
                    )
                }
            }
            // The weighted spacer takes all the free width in the row, which pushes the chevron to
            // the end edge.
            Spacer(modifier = Modifier.weight(1f))
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = "display service card",
                tint = theme.getTintColorTitle()
            )
        }
    }
}
