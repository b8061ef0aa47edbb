/*
 * Draws a decorative icon from a drawable resource, tinted to one color at a fixed size, with
 * spacing on the side that faces the text.
 */
package app.textlink.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Renders the link icon with spacing that matches the side it is shown on.
@Composable
fun TextLinkImage(
    modifier: Modifier = Modifier,
    @DrawableRes resourceId: Int,
    side: IconSide,
    color: Color,
    size: Dp,
    iconSpacing: Dp,
) {
    // Spacing goes on the start edge for RIGHT and the end edge for LEFT, so it sits between icon
    // and text; any other side, such as THEME_DEFAULT, gets none. Padding comes before size, so
    // the icon keeps its size and the element grows by iconSpacing.
    Image(
        painter = painterResource(id = resourceId),
        contentDescription = null,
        modifier =
            modifier
                .padding(
                    PaddingValues(
                        start = if (side == IconSide.RIGHT) iconSpacing else 0.dp,
                        end = if (side == IconSide.LEFT) iconSpacing else 0.dp,
                    ),
                ).size(size),
        colorFilter = ColorFilter.tint(color),
    )
}
