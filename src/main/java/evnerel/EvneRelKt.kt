/*
 * Draws a full-width clickable card row with a leading icon, a wrapping text label and a trailing
 * chevron, coloured and styled by the flavor theme from EvneRelTheme.value. After each layout the
 * text stores its line count in remembered state. On the next composition both icons read that
 * count to pick their vertical placement: centered for exactly one line, otherwise shifted by
 * alignCenterVerticallyToTextFirstLine onto the first line.
 */
package evnerel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.res.AppDimenResources
import app.res.DrawableRes
import ui.compose.spacer.marginDefault
import ui.compose.spacer.marginMedium

@Composable
fun EvneRel(text: String, iconRes: Int, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Read on every composition, and it throws for a flavor with no theme, so the card cannot be
    // composed under such a flavor.
    val theme = EvneRelTheme.value
    val iconSize = dimensionResource(AppDimenResources.iconSize)

    // Transparent container, 4dp shadow and square corners; merged semantics join the text and the
    // click into one accessibility node, while both icons carry no description of their own.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .semantics(mergeDescendants = true) {},
        colors = CardDefaults.cardColors(
            containerColor = Color.Transparent,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp,
        ),
        shape = RoundedCornerShape(ZeroCornerSize),
    ) {
        // SpaceBetween plus the weighted inner row keep the chevron at the end edge, and the
        // weight lets long text wrap instead of pushing the chevron out.
        Row(
            modifier = Modifier
                .padding(horizontal = marginDefault, vertical = marginMedium)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Holds the text's line count from its latest layout, not a flag; only exactly 1
            // selects centering, and writing it from onTextLayout recomposes this row so the icons
            // can move.
            var isSingleLine by remember {
                // Before the first layout the count is 0, so the first frame uses the first-line
                // offset.
                mutableIntStateOf(0)
            }

            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = dimensionResource(AppDimenResources.textPadding))
                        .height(iconSize)
                        .then(
                            // A single text line centers the icon; otherwise it sits on the first line.
                            when {
                                isSingleLine == 1 -> {
                                    Modifier.align(alignment = Alignment.CenterVertically)
                                }
                                else -> {
                                    // Example: a 24sp line height at font scale 1 and a 16dp icon
                                    // give a 4dp downward shift, putting the icon's centre on the
                                    // first line's centre.
                                    Modifier.alignCenterVerticallyToTextFirstLine(
                                        iconSize,
                                        theme.textStyle.lineHeight,
                                    )
                                }
                            }
                        ),
                    tint = theme.leadingIconColor,
                )

                Text(
                    text = text,
                    modifier = Modifier
                        .wrapContentHeight()
                        .align(Alignment.CenterVertically),
                    color = theme.textForegroundColor,
                    style = theme.textStyle,
                    onTextLayout = { textLayoutResult ->
                        isSingleLine = textLayoutResult.lineCount
                    }
                )
            }

            // The chevron applies the same rule to the same line count, so both icons stay level
            // with each other.
            Icon(
                painter = painterResource(DrawableRes.chevron),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = dimensionResource(AppDimenResources.textPadding))
                    .height(iconSize)
                    .then(
                        when {
                            isSingleLine == 1 -> {
                                Modifier.align(alignment = Alignment.CenterVertically)
                            }
                            else -> {
                                Modifier.alignCenterVerticallyToTextFirstLine(
                                    iconSize,
                                    theme.textStyle.lineHeight,
                                )
                            }
                        }
                    ),
                tint = theme.trailingIconColor
            )
        }
    }
}

/**
 * Shifts an element of the given [height] down so that it is centered on a text line of [textHeight].
 */
private fun Modifier.alignCenterVerticallyToTextFirstLine(
    height: Dp,
    textHeight: TextUnit,
): Modifier = composed {
    val density = LocalDensity.current
    // The sp to dp conversion goes through the current density and font scale, so the shift
    // follows the user's text size.
    val with = with(density) {
        textHeight.toDp()
    }
    // Half the gap between line height and icon height: positive moves the icon down, negative,
    // when the icon is taller, moves it up; offset moves only the drawing, not the space the row
    // measures.
    offset(y = (with - height) / 2)
}
