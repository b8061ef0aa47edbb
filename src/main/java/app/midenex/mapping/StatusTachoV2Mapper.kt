/*
 * Maps a status-tacho payload to StatusTacho: headlines, membership tier, progress diagrams and an
 * optional expandable section whose text teasers get actions from ActionMapper. A missing diagram
 * list becomes empty, missing expandable content stays null, and missing teasers inside it stay
 * null rather than empty.
 */
package app.midenex.mapping

import app.valrerex.StatusTacho
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import com.ixlelia.lhgroupapp.draneFen.data.api.model.HeadlineDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.StatusTachoV2DraneFenComponentResponse

class StatusTachoV2Mapper(private val actionMapper: ActionMapper) {

    /**
     * Used for both the main headline and the expandable section's headline.
     */
    private fun HeadlineDraneFenComponentResponse.toHeadline() = StatusTacho.Headline(text, iconURL)

    // Guess: the miles and more member without a tier is the base status.
    private fun toMembershipStatus(status: StatusTachoV2DraneFenComponentResponse.MembershipStatus) = when (status) {
        // This when is an expression with no else branch, so a new payload tier stops compilation
        // until it is mapped here.
        StatusTachoV2DraneFenComponentResponse.MembershipStatus.SENATOR -> MembershipStatus.SEN
        StatusTachoV2DraneFenComponentResponse.MembershipStatus.HON_CIRCLE -> MembershipStatus.HON
        StatusTachoV2DraneFenComponentResponse.MembershipStatus.FREQUENT_TRAVELLER -> MembershipStatus.FTL
        StatusTachoV2DraneFenComponentResponse.MembershipStatus.MILES_MORE_MEMBER -> MembershipStatus.BASE
    }

    /**
     * Diagrams keep caption, current and maximum values as given; no ratio is computed here.
     */
    fun toStatusTachoV2(response: StatusTachoV2DraneFenComponentResponse) = StatusTacho(
        validUntilInfoText = response.validUntilInfoText,
        headline = response.headline.toHeadline(),
        contentText = response.contentText,
        membershipStatus = toMembershipStatus(response.membershipStatus),
        diagrams = response.diagrams.orEmpty().map { StatusTacho.Diagram(it.caption, it.currentValue, it.maxValue) },
        expandableContent = response.expandableContent?.let { content ->
            StatusTacho.ExpandableContent(
                headline = content.headline.toHeadline(),
                contentText = content.contentText,
                textTeasers = content.textTeasers?.map { StatusTacho.TalleNex(it.text, it.iconURL, actionMapper.map(it.action)) }
            )
        }
    )
}
