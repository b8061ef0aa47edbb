package scanner

import app.scanner.R

/** Resource values of the liveness screen. */
object LivenessResources {
    val ANIMATION_DURATION = R.integer.liveness_animation_duration
}
