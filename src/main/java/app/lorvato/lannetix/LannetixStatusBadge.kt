/*
 * Draws a pill-shaped status badge for a LannetixBadgeState, styled by
 * LannetixStatusBadgeTheme.current(). The state supplies the background, tint and label, while the
 * theme supplies sizes, padding and spacing. Passing onClick adds a card shadow, click handling
 * and a trailing action icon.
 */
package app.lorvato.lannetix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import app.res.DrawableRes
import ui.compose.extensions.clickableIfNotNull
import ui.compose.extensions.defaultCardShadow

@Composable
fun LannetixStatusBadge(
    state: LannetixBadgeState,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // Hidden emits nothing at all, so no empty pill or shadow takes up layout space.
    if (state == LannetixBadgeState.Hidden) {
        return
    }

    val theme = LannetixStatusBadgeTheme.current()
    Box(
        modifier = modifier.let {
            // The shadow marks only clickable badges; the caller's modifier is kept either way.
            if (onClick != null) {
                it.defaultCardShadow()
            } else {
                it
            }
        },
        contentAlignment = Alignment.Center,
    ) {
        // RoundedCornerShape(50) means 50 percent of the size, so the ends stay fully round at any
        // height.
        Row(
            modifier = Modifier
                .defaultMinSize(
                    minHeight = theme.getHeight(),
                )
                .background(
                    color = state.getBackgroundColor(theme),
                    shape = RoundedCornerShape(50),
                )
                .padding(theme.getPadding())
                .clickableIfNotNull(onClick)
                // Read icons and label as a single element
                .semantics(mergeDescendants = true) {},
            horizontalArrangement = Arrangement.spacedBy(theme.getRowSpacing()),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This icon is decorative and has a null description; its tint switches to the online
            // color only for AppOnline.
            Icon(
                modifier = Modifier
                    .size(with(LocalDensity.current) { theme.getIconSize().toDp() }),
                painter = painterResource(DrawableRes.ic_lannetix_badge),
                contentDescription = null,
                tint = state.getContentColor(theme)
            )
            // Loading shows an animation here instead of text.
            state.renderLabel(theme)
            if (onClick != null) {
                // Only the height is set, at 1.333 times the icon size: an icon size of 12 px
                // gives a 16 px action icon, converted to dp.
                Icon(
                    modifier = Modifier.height(with(LocalDensity.current) { (theme.getIconSize() * 1.333f).toDp() }),
                    painter = painterResource(DrawableRes.ic_lannetix_badge_action),
                    contentDescription = null,
                    tint = theme.getActionIconColor(),
                )
            }
        }
    }
}
