/*
 * Shows a scrollable popup menu that scales and fades in and out from the side it is aligned to.
 * GroupAppPopupMenu copies PopupState.visible into a remembered MutableTransitionState and keeps
 * the Popup composed while that state is showing or animating. The Flag position provider writes
 * the chosen horizontal alignment and range back into PopupState. GroupAppPopupContainer reads the
 * shared transition to animate scale and alpha, growing from an origin derived from that
 * alignment.
 */
package toolbar.popup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.ui.unit.DpOffset

@Composable
fun GroupAppPopupContainer(
    expandedStates: MutableTransitionState<Boolean>,
    shadowColorBlurRadius: TransformOrigin,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit

) {
    // Scale and alpha both follow this single transition, so they start and finish together
    // whenever expandedStates changes target.
    val transition = updateTransition(expandedStates, "Popup")
    val scale by transition.animateFloat(
        label = "Popup Scale",
        transitionSpec = {
            // same tween whether expanding or collapsing
            if (false isTransitioningTo true) {
                tween(
                    durationMillis = 200
                )
            } else {
                tween(
                    durationMillis = 200
                )
            }
        }) {
        if (it) {
            1f
        } else {
            0f
        }
    }
    val alpha by transition.animateFloat(
        label = "Popup Alpha",
        transitionSpec = {
            if (false isTransitioningTo true) {
                tween(
                    durationMillis = 200
                )
            } else {
                tween(
                    durationMillis = 200
                )
            }
        }) {
        if (it) {
            1f
        } else {
            0f
        }
    }


    Surface(
        modifier = Modifier.graphicsLayer {
            scaleX = scale
            scaleY = scale
            this.alpha = alpha
            transformOrigin = shadowColorBlurRadius
        }
    ) {
        // IntrinsicSize.Max makes the column as wide as its widest item, so every row shares one
        // width. verticalScroll lets long menus scroll inside the popup.
        Column(
            modifier = modifier.width(IntrinsicSize.Max).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            content()
        }
    }
}

@Composable
fun GroupAppPopupMenu(
    popupState: PopupState,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    shadowColorBlurRadius: DpOffset = DpOffset.Zero,
    properties: PopupProperties = PopupProperties(
        focusable = true
    ),
    content: @Composable ColumnScope.() -> Unit

) {

    // This state is remembered across recompositions, so an animation in progress is kept while
    // targetState is re-set from popupState.visible on each pass.
    val innerMenuExpanded = remember { MutableTransitionState(false) }
    //Anyway, Popup has an Enter/Exit transition.
    innerMenuExpanded.targetState = popupState.visible

    // Checking currentState keeps the Popup composed after visible turns false, until the collapse
    // animation reaches false. Once both states are false, the Popup leaves composition.
    if (innerMenuExpanded.currentState || innerMenuExpanded.targetState) {
        val density = LocalDensity.current

        // The listener writes into popupState, which feeds the TransformOrigin below. For example,
        // an out-of-range report sets isInRange to false and moves the origin's y to 1f.
        val positionProvider = Flag(shadowColorBlurRadius, density, alignmentListener = { directionHorizontal, isOutOfRange ->
            popupState.alignment = directionHorizontal
            popupState.isInRange = !isOutOfRange
        })

        Popup(
            popupPositionProvider = positionProvider,
            onDismissRequest = onDismissRequest,
            properties = properties
        ) {
            // the popup grows from the side it is aligned to
            GroupAppPopupContainer(
                expandedStates = innerMenuExpanded,
                shadowColorBlurRadius = TransformOrigin(
                    when (popupState.alignment) {
                        // With Start alignment and in range, the origin is (0f, 0f), the top-left
                        // corner. Any alignment other than Start or CenterHorizontally maps to x =
                        // 1f.
                        Alignment.Start -> 0f
                        Alignment.CenterHorizontally -> 0.5f
                        else -> 1f
                    },
                    if (popupState.isInRange) 0f else 1f
                ),
                modifier = modifier,
                content = content
            )

        }
    }
}
