/*
 * Two composables that return a value animated over 500 ms tween toward middleValue when expand is
 * true and toward endValue otherwise. One gives the rotation as a Float and the other gives the
 * padding as a dp value. Each remembers a MutableTransitionState across recompositions and drives
 * it with updateTransition. The target lambda reads the expand parameter instead of the
 * transition's state argument, so both states map to the same value. The output moves when expand
 * changes between recompositions.
 */
package animation

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

@Composable
fun AnimateRotation(expand: Boolean, middleValue: Float, endValue: Float): Float {
    // The target state is set only once, when the state is first created.
    val transitionState = remember {
        MutableTransitionState(expand).also {
            it.targetState = !expand
        }
    }
    val transition = updateTransition(transitionState, label = "transition")
    // For example, when expand goes from false to true with middleValue 90 and endValue 0, the
    // rotation tweens from 0 to 90 over 500 ms.
    val rotation by transition.animateFloat(
        transitionSpec = {
            tween(durationMillis = 500)
        },
        label = "rotationDegreeTransition"
    ) {
        if (expand) {
            middleValue
        } else {
            endValue
        }
    }

    return rotation
}

@Composable
fun AnimatePadding(expand: Boolean, middleValue: Float, endValue: Float): Float {
    // The target state is set only once, when the state is first created.
    val transitionState = remember {
        MutableTransitionState(expand).also {
            it.targetState = !expand
        }
    }
    val transition = updateTransition(transitionState, label = "transition")
    // Animated as Dp so the transition uses Compose's Dp converter; the plain Float input is
    // wrapped with .dp in the lambda.
    val padding by transition.animateDp(
        transitionSpec = {
            tween(durationMillis = 500)
        },
        label = "paddingTransition"
    ) {
        if (expand) {
            middleValue.dp
        } else {
            endValue.dp
        }
    }

    // Unwraps the Dp back to a bare Float, so callers get the same numeric scale they passed in.
    return padding.value
}
