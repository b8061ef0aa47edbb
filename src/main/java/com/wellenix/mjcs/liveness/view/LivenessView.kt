/*
 * A MotionLayout that inflates the liveness layout and drives its face outline, direction arrow
 * and instructions panel from the current liveness action. A caller passes an action event to
 * setLivenessAction. That records currentAction, switches the outline's mode and shows the
 * instructions for zero progress. Progress reported by the outline goes first to the caller's
 * listener. An instructions refresh is then posted to the main looper at the 49 and 50 marks. The
 * outline also reports arrow anchor points, which are turned into the arrow's position and
 * rotation, and the buttons forward clicks to caller-supplied blocks.
 */
package com.wellenix.mjcs.liveness.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import app.capture.Placeholder
import app.capture.postToMainLooper
import com.wellenix.idfb.liveness.models.ActionType
import com.wellenix.mjcs.liveness.view.LivenessInstructionsView.Instructions
import databinding.LivenessViewBinding
import events.LivenessActionEvent
import app.scanner.IdScanSdk
import scanner.LivenessResources
import app.scanner.LivenessStrings
import app.scanner.OverlayMessageType

class LivenessView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr) {

    // state
    private var currentAction: ActionType = ActionType.NoAction

    private var binding: LivenessViewBinding

    private var animationDuration: Long

    init {
        // Inflation must come first because every call below dereferences binding; passing true
        // attaches the inflated views as children of this layout.
        binding = LivenessViewBinding.inflate(LayoutInflater.from(context), this, true)
        // The view starts in the disabled state, with the disabled button text and a visible hint,
        // until a caller enables it.
        setStartButtonEnabled(false)
        setupArrowChangedListener()
        animationDuration =
            context.resources.getInteger(LivenessResources.ANIMATION_DURATION).toLong()
    }

    // listeners
    private fun setupArrowChangedListener() {
        // The outline supplies an anchor point and a direction, and the arrow's unrotated bounds
        // are placed so the matching edge touches that point. For example, with an arrow 40 wide
        // and 20 high and a LEFT anchor at (100, 200), the arrow goes to x 100 and y 190 with
        // rotation 270. RIGHT puts its right edge on the point, DOWN puts its bottom edge there,
        // and any other action centres it horizontally with its top edge on the point.
        binding.faceOutline.onArrowChanged = { locationX, locationY, action ->
            binding.apply {
                // Visibility and alpha are reset on every callback, so the arrow shows whatever
                // state it was left in.
                arrow.visibility = View.VISIBLE
                arrow.alpha = 1f
                arrow.rotation = when (action) {
                    LivenessFaceOutlineView.Action.LEFT -> {
                        arrow.x = locationX
                        arrow.y = locationY - arrow.height / 2f
                        270f
                    }
                    LivenessFaceOutlineView.Action.RIGHT -> {
                        arrow.x = locationX - arrow.width
                        arrow.y = locationY - arrow.height / 2f
                        90f
                    }
                    LivenessFaceOutlineView.Action.DOWN -> {
                        arrow.x = locationX - arrow.width / 2f
                        arrow.y = locationY - arrow.height
                        180f
                    }
                    else -> {
                        arrow.x = locationX - arrow.width / 2f
                        arrow.y = locationY
                        0f
                    }
                }
            }
        }
    }

    /**
     * Smile, Frown and TiltStraight all share the EXPRESSION outline mode. NoAction falls to the
     * else branch and leaves the outline's previous action unchanged.
     */
    private fun setAction(action: ActionType) {
        when (action) {
            ActionType.Smile, ActionType.Frown, ActionType.TiltStraight -> {
                binding.faceOutline.action = LivenessFaceOutlineView.Action.EXPRESSION
            }
            ActionType.TiltLeft -> {
                binding.faceOutline.action = LivenessFaceOutlineView.Action.LEFT
            }
            ActionType.TiltRight -> {
                binding.faceOutline.action = LivenessFaceOutlineView.Action.RIGHT
            }
            ActionType.TiltUp -> {
                binding.faceOutline.action = LivenessFaceOutlineView.Action.UP
            }
            ActionType.TiltDown -> {
                binding.faceOutline.action = LivenessFaceOutlineView.Action.DOWN
            }
            else -> {
                // no action
            }
        }
    }

    private fun setDelayedAnnounceAction(value: Placeholder?) {
    }

    /**
     * The title changes from progress 50 onward, while icon and description stay the same. For
     * example, Smile at 50 gets SMILE_HALFWAY_TITLE, TiltUp at 70 gets HALFWAY_TITLE, and any
     * action at 49 keeps its normal title.
     */
    private fun updateInstructions(action: ActionType, progress: Int) {
        // The when has no else branch, so it must cover every ActionType; adding a value to
        // ActionType stops this from compiling until a case is added. TiltStraight passes -1 in
        // place of an icon.
        var instructions: Instructions = when (action) {
            ActionType.TiltUp -> {
                Instructions(OverlayMessageType.TILT_UP_ICON, LivenessStrings.TILT_UP_INSTRUCTION, LivenessStrings.INSTRUCTIONS_DESCRIPTION)
            }
            ActionType.TiltDown -> {
                Instructions(OverlayMessageType.TILT_DOWN_ICON, LivenessStrings.TILT_DOWN_INSTRUCTION, LivenessStrings.INSTRUCTIONS_DESCRIPTION)
            }
            ActionType.TiltLeft -> {
                Instructions(OverlayMessageType.TILT_LEFT_ICON, LivenessStrings.TILT_LEFT_INSTRUCTION, LivenessStrings.INSTRUCTIONS_DESCRIPTION)
            }
            ActionType.TiltRight -> {
                Instructions(OverlayMessageType.TILT_RIGHT_ICON, LivenessStrings.TILT_RIGHT_INSTRUCTION, LivenessStrings.INSTRUCTIONS_DESCRIPTION)
            }
            ActionType.Smile -> {
                Instructions(OverlayMessageType.SMILE_ICON, LivenessStrings.SMILE_INSTRUCTION, LivenessStrings.INSTRUCTIONS_DESCRIPTION)
            }
            ActionType.Frown -> {
                Instructions(OverlayMessageType.FROWN_ICON, LivenessStrings.FROWN_INSTRUCTION, LivenessStrings.INSTRUCTIONS_DESCRIPTION)
            }
            ActionType.TiltStraight -> {
                Instructions(-1, LivenessStrings.TILT_STRAIGHT_INSTRUCTION, LivenessStrings.INSTRUCTIONS_DESCRIPTION)
            }
            ActionType.NoAction -> {
                Instructions(OverlayMessageType.NO_ACTION_ICON, LivenessStrings.NO_ACTION_INSTRUCTION, LivenessStrings.INSTRUCTIONS_DESCRIPTION)
            }
        }
        // From the halfway mark on, the title changes
        if (progress >= 50) {
            // copy replaces only the title and keeps the icon and description chosen above.
            instructions = when (action) {
                ActionType.Frown -> instructions.copy(title = LivenessStrings.FROWN_HALFWAY_TITLE)
                ActionType.Smile -> instructions.copy(title = LivenessStrings.SMILE_HALFWAY_TITLE)
                else -> instructions.copy(title = LivenessStrings.HALFWAY_TITLE)
            }
        }

        binding.instructionsView.instructions = instructions
    }

    /**
     * The block is stored on the outline, and the debug line is logged when the listener is
     * registered.
     */
    fun setProgressCompletionListener(block: () -> Unit) {
        binding.faceOutline.onProgressCompleted = block
        IdScanSdk.logDebug("LivenessView", "PROGRESS COMPLETE")
    }

    fun setProgressListener(block: (progress: Int, done: Boolean) -> Unit) {
        // The caller's block gets every update synchronously, on whatever thread the outline calls
        // from. The instructions refresh, which touches views, is posted to the main looper
        // afterwards. Only 49 with done false and 50 with done true trigger a refresh, so other
        // values leave the instructions as they are.
        binding.faceOutline.onCurrentProgress = { progress, done ->
            block(progress, done)
            this@LivenessView.postToMainLooper {
                // Refresh the instructions as progress crosses the halfway mark
                when (progress) {
                    // Passing 49 to updateInstructions selects the normal, pre-halfway title.
                    49 -> {
                        if (!done) updateInstructions(currentAction, progress)
                    }
                    // Passing 50 selects the halfway title.
                    50 -> {
                        if (done) updateInstructions(currentAction, progress)
                    }
                }
            }
        }
    }

    /**
     * Each call is logged and then forwarded unchanged to the outline's own setProgress.
     */
    fun setProgress(progress: Int) {
        IdScanSdk.logDebug("LIVENESS VIEW", "SET PERCENTAGE: $progress")
        binding.faceOutline.apply {
            setProgress(progress)
        }
    }

    fun setProceedClickedListener(block: () -> Unit) {
        // Calling this again replaces the previous click listener.
        binding.proceedLayout.proceedButton.setOnClickListener {
            block()
        }
    }

    fun setCancelClickedListener(block: () -> Unit) {
        binding.livenessCancelButton.setOnClickListener {
            block()
        }
    }

    fun setStartButtonEnabled(enabled: Boolean) {
        if (enabled) {
            binding.proceedLayout.proceedButton.text = context.getString(LivenessStrings.START_BUTTON_TEXT)
            binding.proceedLayout.hint.visibility = View.GONE
        } else {
            binding.proceedLayout.proceedButton.setText(LivenessStrings.START_BUTTON_DISABLED_TEXT)
            binding.proceedLayout.hint.visibility = View.VISIBLE
        }
    }

    fun showCancelButton() {
        binding.livenessCancelButton.visibility = View.VISIBLE
    }

    /**
     * The binding still holds references to the removed views, so later calls such as
     * setStartButtonEnabled change views that are no longer on screen.
     */
    fun removeInstructionsView() {
        binding.rootContainer.removeView(binding.proceedLayout.root)
    }

    fun setLivenessAction(actionEvent: LivenessActionEvent) {
        // Guess: the view's own state and helpers take the event's action (outline, then the instructions from no progress).
        currentAction = actionEvent.action
        setAction(currentAction)
        // Passing 0 forces the pre-halfway title, even if the previous action had already passed
        // 50.
        updateInstructions(currentAction, 0)
    }

    companion object
}
