/*
 * Holds the texts, membership status, diagram entries and display flags a status tachometer
 * renders. isExpanded records whether the section is open, and expandableContent is nullable.
 */
package ui.tachometer

import app.diagram.DiagramUiModel
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

data class StatusTachoUiModel(
    val validUntilInfoText: String,
    val headlineText: String,
    val contentText: String,
    val membershipStatus: MembershipStatus,
    val hasQualifiedMembershipStatus: Boolean,
    val diagramUiModelList: List<DiagramUiModel>,
    val shouldDisplayMembershipStatusWatermark: Boolean,
    val shouldAnimatePoints: Boolean,
    val isExpanded: Boolean,
    val expandableContent: MilesAndMoreTachometerExpandableContentUiModel?,
)
