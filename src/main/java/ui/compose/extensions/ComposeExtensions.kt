/*
 * Compose helpers for the app UI: a centred strike-through bar, and modifiers for animated
 * rotation, content that may draw into the area below its bounds, optional or ripple-free clicks,
 * and the theme's card shadow. It also resolves sp to dp and turns UiText wrappers into strings.
 * Several modifiers are built with composed, so they can call composable code and keep remembered
 * state per element.
 */
package ui.compose.extensions

import animation.AnimateRotation
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.core.UiText
import app.res.AppDimenResources
import app.theme2.GroupAppTheme
import app.ui.compose.advancedShadow
import app.ui.compose.pluralResource

@Composable
fun BoxScope.StrikeTrough() {
    // Spans the full BoxScope width at a theme-defined height and is centred, drawing a horizontal
    // line across the content.
    Box(
        modifier = Modifier
            .align(Alignment.Center)
            .fillMaxWidth()
            .height(dimensionResource(AppDimenResources.strikeThroughHeight))
            .background(color = GroupAppTheme.colors.divider)
    )
}

fun Modifier.animateRotation(enabled: Boolean, from: Float, to: Float) = composed {
    rotate(
        degrees = AnimateRotation(enabled, from, to),
    )
}

fun Modifier.bottomElevation(
    elevation: Float
) = then(
    Modifier.drawWithContent {
        drawBottomElevation(elevation)
    }
)

private fun ContentDrawScope.drawBottomElevation(elevation: Float) {
    // The elevation is read as dp and converted to pixels: 4 at density 2 gives 8 px of extra
    // drawing room below.
    val elevationPx = elevation.dp.toPx()

    val width = size.width
    val height = size.height + elevationPx

    // Let the content draw below its bounds by the elevation, but nowhere else
    clipRect(
        left = 0f,
        top = 0f,
        right = width,
        bottom = height,
        clipOp = ClipOp.Intersect
    ) {
        this@drawBottomElevation.drawContent()
    }
}

/**
 * A null action leaves the modifier unchanged, so the element gets neither click handling nor
 * click semantics.
 */
fun Modifier.clickable(
    action: (() -> Unit)?,
    onClickLabel: String? = null,
) = if (action != null) {
    clickable(
        onClick = { action() },
        onClickLabel = onClickLabel,
    )
} else {
    this
}

fun Modifier.clickableWithoutRipple(
    onClick: () -> Unit,
): Modifier = composed {
    // Remembered so the same interaction source survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // The wrapper lambda is rebuilt only when onClick changes, which keeps the clickable input
    // stable otherwise.
    val clickAction = remember(onClick) { { onClick() } }
    clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = clickAction,
    )
}

fun Modifier.defaultCardShadow(): Modifier = composed {
    val shadows = GroupAppTheme.shadows

    val alpha = shadows.alpha
    val blurRadius = shadows.blur

    val offsetX = shadows.xOffset
    val offsetY = shadows.yOffset

    // Appends the theme shadow to this modifier; advancedShadow receives an empty Modifier as its
    // base.
    then(
        advancedShadow(
            Modifier,
            color = shadows.color,
            alpha = alpha,
            offsetX = offsetX,
            offsetY = offsetY,
            shadowBlurRadius = blurRadius,
        )
    )
}

@Composable
fun spToDp(value: TextUnit): Dp =
    with(LocalDensity.current) {
        value.toDp()
    }

@Composable
fun stringWrapperResource(wrapper: UiText.StringText): String {
    // Spreads the wrapper's args into the format arguments of the string resource.
    return stringResource(
        id = wrapper.resId,
        formatArgs = *wrapper.args.toTypedArray()
    )
}

@Composable
fun stringWrapperResourcePlural(wrapper: UiText.PluralText): String {
    // The quantity is passed both to choose the plural form and as the only format argument.
    return pluralResource(wrapper.resId, wrapper.quantity, arrayOf(wrapper.quantity))
}
