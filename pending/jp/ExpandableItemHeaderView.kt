/*
 * Draws the clickable header row of an expandable item and styles it from
 * ExpandableItemTheme.get() according to the isExpanded flag the caller passes in. The header
 * keeps no expanded state of its own: a tap only calls onClickItem, and the caller must flip
 * isExpanded to change how it looks. The background, text style and color, icon tint and icon
 * rotation are each chosen by a plain if on isExpanded. The divider underneath is cross-faded
 * through ComposableSingletons.headerIconContent.
 */
package jp

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import app.res.DrawableRes
import ui.compose.modifier.heading
import ui.compose.spacer.getMarginDefault
import ui.compose.spacer.getMarginSmall
import ui.compose.text.CopyText

@Composable
internal fun ExpandableItemHeaderView(
    headerText: String,
    isExpanded: Boolean,
    onClickItem: () -> Unit
) {
    val theme = ExpandableItemTheme.get()
    // The interaction source is remembered so the same one survives recomposition. Because
    // clickable gets a null indication, taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier.background(
            color = if (isExpanded) {
                theme.backgroundColorExpanded
            } else {
                theme.backgroundColorCollapsed
            }
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = getMarginDefault(), horizontal = getMarginSmall())
                .clickable(interactionSource, null, onClick = onClickItem),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CopyText(
                modifier = Modifier.heading(),
                text = headerText,
                copyTextType = if (!isExpanded) {
                    theme.copyTextTypeCollapsed
                } else {
                    theme.copyTextTypeExpanded
                },
                color = if (!isExpanded) {
                    theme.collapsedColor
                } else {
                    theme.expandedColor
                },
            )
            Icon(
                painter = painterResource(DrawableRes.expandable_item),
                contentDescription = null,
                tint = if (!isExpanded) {
                    theme.iconCollapsedColor
                } else {
                    theme.iconExtendedColor
                }, modifier = when (!isExpanded) {
                    // The icon is turned 180 degrees only while the item is collapsed; when
                    // expanded, the drawable is drawn unrotated.
                    true -> { Modifier.rotate(180f) }
                    false -> { Modifier }
                }
            )
        }

        // Fades between the collapsed and expanded dividers over 300 ms, the same duration the
        // body view uses. Both dividers keep the default thickness, so the header height does not
        // jump during the fade.
        Crossfade(
            targetState = isExpanded,
            animationSpec = tween(durationMillis = 300),
            label = "",
            content = ComposableSingletons.headerIconContent
        )
    }
}
