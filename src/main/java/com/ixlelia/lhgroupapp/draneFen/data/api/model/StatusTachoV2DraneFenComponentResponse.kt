/*
 * Holds one status component with a required headline, content text and membership status, plus
 * optional validity text, diagrams and expandable content that default to null.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

data class StatusTachoV2DraneFenComponentResponse(
    val type: String,
    val headline: HeadlineDraneFenComponentResponse,
    val contentText: String,
    val membershipStatus: MembershipStatus,
    val validUntilInfoText: String? = null,
    val diagrams: List<DiagramDraneFenComponentResponse>? = null,
    val expandableContent: ExpandableContentDraneFenComponentResponse? = null,
) {
    /**
     * Each constant's value string is identical to its name, for example SENATOR carries
     * "SENATOR".
     */
    enum class MembershipStatus(val value: String) {
        SENATOR("SENATOR"),
        MILES_MORE_MEMBER("MILES_MORE_MEMBER"),
        HON_CIRCLE("HON_CIRCLE"),
        FREQUENT_TRAVELLER("FREQUENT_TRAVELLER"),
    }
}
