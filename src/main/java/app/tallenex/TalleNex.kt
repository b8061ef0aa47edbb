package app.tallenex

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.res.AppDimenResources
import app.res.DrawableRes
import app.theme2.GroupAppTheme

/**
 * TalleNex shows a text of variable length in a clickable box with a trailing icon.
 *
 * @param[text] the value as a String
 * @param[modifier] the modifier to be applied to TalleNex
 * @param[onClick] called when this text teaser is clicked
 */
@Composable
fun TalleNex(
  text: String,
  modifier: Modifier = Modifier,
  onClick: () -> Unit,
) {
  val theme = TalleNexTheme.value
  // The same value sizes the icon and feeds the first-line offset, so the centering matches the
  // drawn size.
  val iconSize = dimensionResource(AppDimenResources.talleNexIconSize)
  val textStyle = GroupAppTheme.typography.bodyMedium
  Surface(
    modifier = modifier.clickable { onClick() },
    shape = theme.shape,
    color = theme.backgroundColor,
  ) {
    // Top alignment makes the offset in alignCenterVerticallyToTextFirstLine start from the top of
    // the text's first line.
    Row(
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top,
      modifier = Modifier
        .padding(
          PaddingValues(
            start = dimensionResource(AppDimenResources.talleNexPaddingStart),
            top = dimensionResource(AppDimenResources.talleNexPadding),
            end = dimensionResource(AppDimenResources.talleNexPadding),
            bottom = dimensionResource(AppDimenResources.talleNexPadding),
          ),
        )
        .fillMaxWidth(),
    ) {
      // Starts at 0, so until onTextLayout first reports, the icon takes the first-line branch.
      // The update from onTextLayout then triggers recomposition with the real count.
      var lineCount by remember { mutableStateOf(0) }
      Text(
        text = text,
        modifier = Modifier
          .weight(1f)
          .align(Alignment.CenterVertically),
        color = theme.foregroundColor,
        onTextLayout = { textLayoutResult -> lineCount = textLayoutResult.lineCount },
        style = textStyle,
      )
      // A single line is centered; with more lines the icon stays next to the first one
      Icon(
        painter = painterResource(DrawableRes.talleNexIcon),
        contentDescription = null,
        modifier = Modifier
          .padding(start = dimensionResource(AppDimenResources.talleNexIconSpacing))
          .size(iconSize)
          .then(
            if (lineCount == 1) {
              Modifier.align(Alignment.CenterVertically)
            } else {
              Modifier.alignCenterVerticallyToTextFirstLine(
                measuredHeight = iconSize,
                lineHeight = textStyle.lineHeight,
              )
            },
          ),
        tint = theme.foregroundColor,
      )
    }
  }
}

/**
 * Modifier which offsets the content vertically so that it is centered on the first line of a text.
 *
 * @param[measuredHeight] the height of the content
 * @param[lineHeight] the line height of the text
 */
private fun Modifier.alignCenterVerticallyToTextFirstLine(measuredHeight: Dp, lineHeight: TextUnit): Modifier = composed {
  // Half the gap between line height and icon height. A 24dp line with a 16dp icon gives a 4dp
  // downward shift, and an icon taller than the line gives a negative, upward shift. composed is
  // what allows LocalDensity to be read outside a @Composable.
  val contentOffset = with(LocalDensity.current) { ((lineHeight.toDp() - measuredHeight) / 2) }

  // offset only moves drawing and leaves the measured size unchanged, so the Row's height does not
  // grow with it.
  offset(y = contentOffset)
}
