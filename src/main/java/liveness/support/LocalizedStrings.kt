/*
 * Holds string resource ids from app.scanner.R rather than text, so a caller resolves each with a
 * Context or stringResource before showing it.
 */
package liveness.support

import app.scanner.R

/** Names of the liveness actions and results, as shown to the user. */
object LocalizedStrings {
    /**
     * Seven action prompts follow, each naming a head or face movement, then noAction.
     */
    val smile = R.string.liveness_action_smile
    val frown = R.string.liveness_action_frown
    val tiltLeft = R.string.liveness_action_tilt_left
    val tiltRight = R.string.liveness_action_tilt_right
    val tiltUp = R.string.liveness_action_tilt_up
    val tiltDown = R.string.liveness_action_tilt_down
    val tiltStraight = R.string.liveness_action_tilt_straight
    val noAction = R.string.liveness_action_none

    /**
     * Five result names, from failed and passed to the timeout, interruption and undefined
     * outcomes.
     */
    val failed = R.string.liveness_result_failed
    val passed = R.string.liveness_result_passed
    val actionTimedOut = R.string.liveness_result_action_timed_out
    val interrupted = R.string.liveness_result_interrupted
    val undefined = R.string.liveness_result_undefined
}
