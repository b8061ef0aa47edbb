// Stand-in for the native liveness engine (libliveness-jni, the vendor's face model; not in the tree,
// not served) behind com.wellenix.idfb.liveness.Liveness: it takes Liveness's native calls (init,
// settings, start/interrupt, one 534x300 frame at a time) and answers through Liveness's engine
// callbacks, as the native code calls back into its Kotlin object. It has no face model: it asks the
// configured number of actions (the straight face first, for the face-match image), judges each frame
// it is handed for the current action (the engine's frame size; in colour for the straight face, whose
// frame is its face-match image, greyscale for the others), counts engine time in frames at the set
// frame rate, passes an action after passFrames good frames in a row once its minimum time is over,
// times it out after the timeout, and ends the test Failed when more actions time out than allowed.
package com.wellenix.idfb.liveness

import android.graphics.Bitmap
import com.wellenix.idfb.liveness.models.ActionResultState
import com.wellenix.idfb.liveness.models.ActionType
import com.wellenix.idfb.liveness.models.ResultEvent
import diagnostics.ActionIssue
import diagnostics.TestResultStatus

internal object LivenessJni {

    private val expressions = listOf(ActionType.Smile, ActionType.TiltLeft, ActionType.TiltRight,
        ActionType.TiltUp, ActionType.TiltDown, ActionType.Frown)

    private var resourcesPath: String? = null
    private var timeoutMs = 8000
    private var minTimeMs = 2000
    private var numActions = 3
    private var frameRate = 10
    private var maxFail = 1
    private var numFaceImages = 1
    private var passFrames = 3

    private var actions: List<ActionType> = emptyList()
    private var current = -1
    private var failures = 0
    private var frames = 0
    private var actionStartFrame = 0
    private var goodFrames = 0

    private val running get() = current in actions.indices

    fun nativeInit(liveness: Liveness, path: String) {
        resourcesPath = path
    }

    fun nativeSetTimeout(liveness: Liveness, ms: Int) { timeoutMs = ms }
    fun nativeSetMinTime(liveness: Liveness, ms: Int) { minTimeMs = ms }
    fun nativeSetActions(liveness: Liveness, count: Int) { numActions = count }
    fun nativeSetFrameRate(liveness: Liveness, rate: Int) { frameRate = rate }
    fun nativeSetMaxFail(liveness: Liveness, count: Int) { maxFail = count }
    fun nativeSetNumFaceMatchImages(liveness: Liveness, count: Int) { numFaceImages = count }
    fun nativeSetPassFrames(liveness: Liveness, count: Int) { passFrames = count }
    fun nativeSetJumpChecker(liveness: Liveness, jumps: Int, maxX: Float, maxY: Float) {}
    fun nativeSetLoggingLevel(liveness: Liveness, level: Int) {}
    fun nativeSetDownAngle(liveness: Liveness, degree: Float) {}
    fun nativeSetUpAngle(liveness: Liveness, degree: Float) {}
    fun nativeSetSideAngle(liveness: Liveness, degree: Float) {}

    @Synchronized
    fun nativeStartTest(liveness: Liveness) {
        val straight = if (numFaceImages > 0) listOf(ActionType.TiltStraight) else emptyList()
        actions = (straight + expressions).take(numActions.coerceAtLeast(1))
        failures = 0
        frames = 0
        next(liveness, -1)
    }

    @Synchronized
    fun nativeInterruptTest(liveness: Liveness) {
        if (!running) return
        actions = emptyList()
        current = -1
        liveness.onTestResult(TestResultStatus.Interrupted, ActionIssue.NONE)
    }

    @Synchronized
    fun nativeSendImage(liveness: Liveness, image: Bitmap, isGreyscaled: Boolean) {
        if (!running) return
        frames++
        val action = actions[current]
        val good = image.width == 534 && image.height == 300 && isGreyscaled == (action != ActionType.TiltStraight)
        goodFrames = if (good) goodFrames + 1 else 0
        val elapsed = (frames - actionStartFrame) * 1000 / frameRate
        when {
            goodFrames >= passFrames && elapsed >= minTimeMs -> {
                val picture = if (action == ActionType.TiltStraight) image.copy(Bitmap.Config.ARGB_8888, false) else null
                liveness.onActionResult(ActionResultState(action, ResultEvent.Passed, elapsed, picture))
                next(liveness, current)
            }
            elapsed >= timeoutMs -> {
                liveness.onActionResult(ActionResultState(action, ResultEvent.ActionTimedOut, elapsed, null))
                if (++failures > maxFail) finish(liveness, TestResultStatus.Failed, ActionIssue.TIMEOUT_ACTIONS)
                else next(liveness, current)
            }
        }
    }

    private fun next(liveness: Liveness, after: Int) {
        current = after + 1
        goodFrames = 0
        actionStartFrame = frames
        if (running) liveness.onActionEvent(actions[current].value)
        else finish(liveness, TestResultStatus.Passed, ActionIssue.NONE)
    }

    private fun finish(liveness: Liveness, status: TestResultStatus, issue: ActionIssue) {
        actions = emptyList()
        current = -1
        liveness.onTestResult(status, issue)
    }
}
