/*
 * Draws a numeric gauge from two parts that share one Box. A ConstraintLayout stacks three texts:
 * the current value, the maximum and the label. A Canvas on top draws a 240° faded track and a
 * filled arc over it. The filled sweep is the current/max ratio times an Animatable that runs from
 * 0 to 1 when animation is on. The arc's vertical centre comes from the label's y position, which
 * layout writes into a shared MutableFloatState and drawing reads. Until the label is first
 * positioned that state holds 0f, so the arc's centre starts above the top edge.
 */
package app.diagram

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import kotlinx.coroutines.delay
import app.flight.theme.AppDimens
import kotlin.math.min

/**
 * The caller's modifier sizes the Box, whose minimum width is forced to 125.dp, and the Canvas
 * stretches to fill that same Box.
 */
@Composable
fun Diagram(
    modifier: Modifier,
    diagramUiModel: DiagramUiModel,
    isAnimated: Boolean,
    color: Color
) {
    // With animation off the Animatable already starts at its target 1f, so the later
    // animateTo(1f) leaves the filled arc at full sweep from the first frame.
    val startPosition = if (isAnimated) 0f else 1f
    // remember has no key, so the start value is fixed at first composition; changing isAnimated
    // afterwards does not restart the animation from 0.
    val animatable = remember {
        Animatable(startPosition)
    }

    // Holds the label's y offset in pixels. It is written during layout and read during drawing,
    // so each change makes the Canvas redraw.
    val progress = remember { mutableFloatStateOf(0f) }
    val theme = DiagramTheme.value()

    // Keyed on the remembered Animatable, so this runs once while the composable stays in
    // composition: wait 500 ms, then move linearly to 1f over 1500 ms, 2000 ms in total.
    LaunchedEffect(animatable) {
        delay(500)
        animatable.animateTo(1f, animationSpec = tween(durationMillis = 1500, easing = LinearEasing))
    }

    Box(modifier = modifier.sizeIn(minWidth = 125.dp)) {

        ConstraintLayout(modifier = Modifier) {
            val (currentValue, maxValue, valueType) = createRefs()
            // The current value's top is pinned 25% down the layout; the maximum and then the
            // label are chained below it, each top linked to the previous bottom.
            val guideline = createGuidelineFromTop(fraction = 0.25f)

            Text(
                text = "${diagramUiModel.currentValue}",

                modifier =
                Modifier
                    .padding(bottom = AppDimens.marginSmall)
                    .constrainAs(currentValue) {
                        top.linkTo(guideline)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                color = color,
                style = theme.currentValueTextStyle
            )

            Text(
                text = "${diagramUiModel.maxValue}",
                modifier =
                Modifier
                    .padding(bottom = AppDimens.marginSmall)
                    .constrainAs(maxValue) {
                        top.linkTo(currentValue.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                color = color,
                style = theme.maxValueTextStyle
            )

            Text(
                text = diagramUiModel.name,
                modifier =
                Modifier
                    .fillMaxWidth()
                    .constrainAs(valueType) {
                        top.linkTo(maxValue.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    // The label's vertical position is used to place the gauge
                    .onGloballyPositioned { coordinates ->
                        writeProgress(progress, coordinates.positionInParent().y)
                    }
                    .size(125.dp, 125.dp),
                color = color,
                textAlign = TextAlign.Center,
                style = theme.valueTypeTextStyle
            )
        }

        // Declared after the ConstraintLayout, so it draws over the texts; clipToBounds cuts off
        // any part of the arc that falls outside the Box.
        Canvas(modifier = Modifier.matchParentSize().clipToBounds().align(Alignment.Center)) {
            drawGauge(
                color,
                diagramUiModel,
                animatable,
                progress,
                canvas = this
            )
        }
    }
}

/**
 * Draws both arcs on the same square: a track at alpha 0.4 and an opaque arc over it. Both start
 * at 150°, measured clockwise from 3 o'clock, so the full 240° track ends at 30° and leaves a 120°
 * gap at the bottom.
 */
private fun drawGauge(
    color: Color,
    diagramUiModel: DiagramUiModel,
    animatable: Animatable<Float, AnimationVector1D>,
    progress: MutableFloatState,
    canvas: DrawScope
) {

    val strokeWidth = canvas.run { 4.dp.toPx() }
    // Horizontally the centre is the canvas midpoint; vertically it follows the label, e.g. label
    // y 310px and stroke 10px give (310 - 10) / 1.5 = 200px.
    val center = Offset(canvas.size.width / 2, (getProgress(progress) - strokeWidth) / 1.5f)

    // The stroke straddles the arc path, so removing one full stroke width leaves room for half a
    // stroke on each side: a 300 x 400 canvas with a 10px stroke gives a 290px square.
    val size = min(canvas.size.width, canvas.size.height) - strokeWidth

    // Background track of the gauge
    canvas.drawArc(
        color = color,
        alpha = 0.4f,
        startAngle = 150f,
        sweepAngle = 240f,
        useCenter = false,
        topLeft = Offset(center.x - size / 2, center.y - size / 2),
        size = Size(size, size),
        style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
    )

    // Filled part of the gauge, scaled by the animation progress
    canvas.drawArc(
        color = color,
        startAngle = 150f,
        sweepAngle = sweepAngle(diagramUiModel.currentValue, diagramUiModel.maxValue) * animatable.value,
        useCenter = false,
        topLeft = Offset(center.x - size / 2, center.y - size / 2),
        size = Size(size, size),
        style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
    )
}

/**
 * Called inside the draw lambda, so this read is what ties Canvas redraws to the label's movement.
 */
private fun getProgress(progress: MutableFloatState) = progress.floatValue

private fun writeProgress(progress: MutableFloatState, newValue: Float) {
    progress.floatValue = newValue
}

/**
 * Maps the value ratio onto the 240° track, capped at full: 30 of 120 gives 0.25 and 60°, while
 * 150 of 120 hits the cap and gives 240°. When earned and max are both 0 the first branch applies
 * and the arc is full.
 */
private fun sweepAngle(earned: Int, max: Int): Float {
    val percentage = if (earned >= max) 1f else earned / max.toFloat()
    return 240f * percentage
}
