/*
 * Immutable UI item for a membership status card: a headline, diagrams of current against maximum
 * values, and optional expandable content; expansion and animation default to off.
 */
package app.valrerex

import androidx.annotation.DrawableRes
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

data class StatusTacho(
    val validUntilInfoText: String?,
    val headline: Headline,
    val contentText: String,
    val membershipStatus: MembershipStatus,
    val diagrams: List<Diagram>,
    val expandableContent: ExpandableContent?,
    val isExpanded: Boolean = false,
    val displayAnimation: Boolean = false
) : UiItem {

    data class Headline(val text: String, val iconUrl: String?)
    data class Diagram(val caption: String, val currentValue: Int, val maxValue: Int)
    /**
     * Sealed so teaser lists hold only TalleNex, with a remote icon URL, or TalleNexRes, with a
     * drawable resource id.
     */
    sealed interface TalleNexItem
    data class TalleNex(val text: String, val iconUrl: String, val action: MideNexAction?) : TalleNexItem
    data class TalleNexRes(val text: String, @DrawableRes val iconRes: Int, val action: MideNexAction?) : TalleNexItem
    data class ExpandableContent(
        val headline: Headline,
        val contentText: String?,
        val textTeasers: List<TalleNexItem>?
    )
}
