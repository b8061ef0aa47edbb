/*
 * Maps each MembershipStatus to a MilesAndMoreStatus color and label through two when expressions.
 * These are exposed as the statusColor and statusLabel extensions that the tachometer themes read.
 */
package ui.tachometer

import androidx.compose.ui.graphics.Color
import app.badge.MilesAndMoreStatus
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

val MembershipStatus.statusColor: Color
    get() = milesAndMoreColor()

val MembershipStatus.statusLabel: String?
    get() = milesAndMoreLabel()

/**
 * The when has no else branch, so a new MembershipStatus value stops compilation until it is
 * mapped here and in milesAndMoreLabel.
 */
private fun MembershipStatus.milesAndMoreColor(): Color =
    when (this) {
        MembershipStatus.BASE -> MilesAndMoreStatus.MEMBER.color
        MembershipStatus.FTL -> MilesAndMoreStatus.FREQUENT_TRAVELLER.color
        MembershipStatus.SEN -> MilesAndMoreStatus.SENATOR.color
        MembershipStatus.HON -> MilesAndMoreStatus.HON.color
        // NONE and INST share the UNKNOWN color, so the tachometer draws both the same way.
        MembershipStatus.NONE, MembershipStatus.INST -> MilesAndMoreStatus.UNKNOWN.color
    }

private fun MembershipStatus.milesAndMoreLabel(): String? =
    when (this) {
        MembershipStatus.BASE -> MilesAndMoreStatus.MEMBER.text
        MembershipStatus.FTL -> MilesAndMoreStatus.FREQUENT_TRAVELLER.text
        MembershipStatus.SEN -> MilesAndMoreStatus.SENATOR.text
        MembershipStatus.HON -> MilesAndMoreStatus.HON.text
        // NONE and INST also share the UNKNOWN text, and the nullable result reaches
        // StatusTachoTheme.watermarkText unchanged.
        MembershipStatus.NONE, MembershipStatus.INST -> MilesAndMoreStatus.UNKNOWN.text
    }
