/*
 * Holds a composable lambda with an empty body, so calling it emits no UI.
 */
package app.rotations.compose

import androidx.compose.runtime.Composable

object RotationsScreenComposables {

    val contentLambda: @Composable () -> Unit = {
    }

}
