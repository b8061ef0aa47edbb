package app.iconselect

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.dimens.iconSize

/**
 * This composable will handle the rendering of a single icon select element.
 *
 * @param iconRes the resource id of the icon to render inside the icon select
 * @param type the type of the icon select
 * @param modifier the optional modifier to apply an external element to the rendered content
 * @param contentDescription the optional description of the icon asset
 * @param onClick an optional callback to let the default content be clickable, by default is null
 */
@Composable
fun IconSelect(
    iconRes: Int,
    type: IconSelectType,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    onClick: (() -> Unit)? = null,
) {
    // Throws UnsupportedFlavorException for an unknown flavor, before anything is drawn.
    val (theme, colorState) = IconSelectTheme.getValue(type)
    // Switching type fades both colors instead of jumping; the labels only name the animations in
    // tooling.
    val animatedBackgroundColor by animateColorAsState(
        targetValue = colorState.backgroundColor,
        label = "anim-background-color"
    )
    val animatedIconTint by animateColorAsState(
        targetValue = colorState.iconColor,
        label = "anim-icon-color"
    )
    // One shape serves both background and clip, so both follow the theme's corner radius.
    val shape = RoundedCornerShape(theme.cornerRadius)
    // This box has a fixed size and hosts the icon
    Box(
        modifier = modifier
            .size(50.dp)
            .background(
                color = animatedBackgroundColor,
                shape = shape
            )
            .then(
                if (onClick != null) {
                    // Clickable is added only when a callback exists, so a null onClick leaves the
                    // box without click handling or ripple.
                    Modifier.clickable {
                        onClick()
                    }
                } else {
                    Modifier
                }
            )
            .clip(shape)
    ) {
        // Icon size comes from iconSize, independent of the fixed 50.dp box.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = contentDescription,
            modifier = Modifier
                // Each icon is centered and given a uniform size
                .align(Alignment.Center)
                .size(iconSize),
            tint = animatedIconTint,
        )
    }
}
