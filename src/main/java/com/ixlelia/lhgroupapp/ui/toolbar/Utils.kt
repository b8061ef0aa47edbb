package com.ixlelia.lhgroupapp.ui.toolbar

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import com.ixlelia.lhgroupapp.ui.toolbar.core.ToolbarModifiers

/**
 * This goodie will measure height difference between single line and two lines toolbar row
 * with [text] and [isBold] for specific flavor.
 * Then height difference is provided in [onMeasured] callback.
 */
@Composable
fun measureToolbarTitleHeightDiff(text: String, isBold: Boolean, onMeasured: (height: Int) -> Unit) {
    val toolbarTheme = ToolbarTheme.forFlavor()
    // Zero alpha keeps this layout invisible while it is still measured and placed.
    val modifier = Modifier
        .alpha(0f)

    // measure policy providing the height difference to the onMeasured lambda
    val measurePolicy = remember(onMeasured) {
        // The policy is rebuilt only when onMeasured changes. Measurable indices follow the order
        // of the two titles in the content block, and swapping them flips the sign of the result.
        MeasurePolicy { measurables, constraints ->
            val singleLine = measurables[0].measure(constraints)
            val twoLines = measurables[1].measure(constraints)

            // This runs on every measure pass, so onMeasured may receive the same value more than
            // once.
            onMeasured(twoLines.measuredHeight - singleLine.measuredHeight)

            // This composable should never be visible, we just use it
            // to get height difference, which is pushed to given lambda.
            layout(singleLine.width, singleLine.height) {}
        }
    }

    Layout(
        content = {
            // ToolbarTitle composed as first - measure single line
            ToolbarTitle(toolbarTheme, text, maxLinesBoost = 0f, isBold)
            // ToolbarTitle composed as second - measure one more line
            ToolbarTitle(toolbarTheme, text, maxLinesBoost = 1f, isBold)
        },
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}

/**
 * Appends the shared alignment and the flavor's horizontal title margin after the receiver's
 * existing modifiers.
 */
internal fun Modifier.themedModifier(theme: ToolbarTheme): Modifier =
    this.then(
        ToolbarModifiers.alignment(Modifier, Alignment.CenterStart, Alignment.BottomStart)
            .padding(horizontal = theme.toolbarDimens.toolbarTitleHorizontalMargin)
    )
