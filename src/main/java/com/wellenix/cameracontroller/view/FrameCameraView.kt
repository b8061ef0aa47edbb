/*
 * Hosts a camera capture screen built on a MotionLayout: it inflates its own layout, holds two
 * camera and focus view pairs, and exposes whichever pair matches the current template as
 * activeCameraView and activeFocusView. Callers drive it through the CaptureFrameView methods:
 * bindFrame swaps the result banner and repaints the frame background, setCaptureActive runs the
 * hint animation, and clearCapture plays the capture animation. Two switches, one on screen and
 * one in the help view, hold the same manual-capture state. Each mirrors the other quietly, so the
 * callbacks run once per user change. The capture animation's listener hides it after each run and
 * reloads the current front or back resource.
 */
package com.wellenix.cameracontroller.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.ids.CaptureFrameView
import camerawrapper.R
import ui.animation.OperationResult
import ui.animation.ScanMode
import ui.animation.resetAnimation
import com.airbnb.lottie.LottieAnimationView
import io.fotoapparat.view.CameraView
import io.fotoapparat.view.FocusView

class FrameCameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr), CaptureFrameView {
    private var isCaptureAnimating: Boolean = false
    var onCameraViewReady: (() -> Unit)? = null
    private var currentBanner: View? = null
    /**
     * Receives true when auto-capture is on, that is, when the switches are unchecked.
     */
    internal var onAutoCaptureStateChanged: (isAuto: Boolean) -> Unit = { }
    /**
     * Both end and cancel hide the capture animation and reload frameAnimationRes, so a side
     * change from setShowFront made mid-run takes effect on the next run; cancel also rewinds to
     * frame 0.
     */
    private val animationListener = object : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {
            captureAnimationView.frame = 0
            captureAnimationView.progress = 0f
            captureAnimationView.setAnimation(frameAnimationRes)
            captureAnimationView.visibility = View.GONE
        }

        override fun onAnimationEnd(animation: Animator) {
            captureAnimationView.setAnimation(frameAnimationRes)
            captureAnimationView.visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animator) {

        }

        override fun onAnimationStart(animation: Animator) {
            captureAnimationView.visibility = View.VISIBLE
        }
    }
    /**
     * Gets the switch's checked state as it is, where true means manual capture.
     */
    private var manualCaptureStateChangeAction: (isManualCapture: Boolean) -> Unit = {}

    // The layout has to be inflated before the child views below are looked up.
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_camera_frame, this)
    }

    /**
     * Property initializers run in declaration order after the inflate block above, so every
     * lookup finds an inflated child; a view whose type differs from the declared one fails the
     * cast here.
     */
    private val hintAnimationView: LottieAnimationView =
        findViewById(R.id.hintAnimation)
    private val captureAnimationView: LottieAnimationView =
        findViewById(R.id.captureAnimation)
    private val autoCaptureSwitch: SilentSwitch = findViewById(R.id.autoCaptureSwitch)
    private val captureButton: Button = findViewById(R.id.cameraButton)
    private val defaultCameraView: CameraView = findViewById(R.id.defaultCameraView)
    private val defaultFocusView: FocusView = findViewById(R.id.defaultFocusView)
    private val secondaryButton: Button = findViewById(R.id.secondaryButton)
    private val idFrameLayout: ConstraintLayout = findViewById(R.id.idFrame)
    private val defaultFrameLayout: ConstraintLayout = findViewById(R.id.defaultFrame)
    private val motionLayout: MotionLayout = findViewById(R.id.motionLayout)
    private val idCameraView: CameraView = findViewById(R.id.idCameraView_large)
    private val idFocusView: FocusView = findViewById(R.id.idFocusView_large)
    private val frameBackground: View = findViewById(R.id.frameBackground_large)

    private val bannerContainer: FrameLayout = findViewById(R.id.bannerContainer)
    private val hintText: TextView = findViewById(R.id.hintText_large)
    private val bannerIcon: ImageView = findViewById(R.id.bannerIcon)
    private val instructionText: TextView = findViewById(R.id.instructionText_large)
    private val helpView: FrameCameraHelpView = findViewById(R.id.helpView_large)
    private val switchLabel: TextView = findViewById(R.id.autoCaptureLabel)
    private val statusText: TextView = findViewById(R.id.statusText)


    /**
     * Only repaints the background; bindFrame repaints through setFrame without updating this
     * property.
     */
    var frameViewState: OperationResult = OperationResult.DEFAULT
        set(value) {
            field = value
            setFrame(field)
        }
    /**
     * applyTemplate runs only on assignment, so the initial value leaves the default pair active
     * until template is first set; any value other than "id_template", null included, selects the
     * default pair.
     */
    var template: String? = "id_template"
        set(value) {
            field = value
            applyTemplate()
        }

    /**
     * The setter passes the current onCameraViewReady to the newly active view, so set that
     * callback before assigning template; later changes reach the view only at the next switch.
     */
    var activeCameraView: CameraView = defaultCameraView
        private set(value) {
            field = value
            value.setStartCallback(onCameraViewReady)
        }
    var activeFocusView: FocusView = defaultFocusView
        private set

    private var frameAnimationRes: Int = R.raw.lottie_id_card_view_scan_image_capture

    init {
        hintAnimationView.setOnClickListener { resetHint() }
        // The hint plays only frames 30 to 135; setCaptureActive sets this range again after
        // clamping it to frame 0.
        hintAnimationView.setMinAndMaxFrame(30, 135)

        captureAnimationView.addAnimatorListener(animationListener)

        helpView.closeButtonText.setOnClickListener { closeHelp() }
        // Checked means manual capture: the button shows and the help switch is mirrored quietly,
        // so its own listener doesn't fire back, close the help and repeat the callbacks.
        autoCaptureSwitch.setOnCheckedChangeListener { _, isChecked ->
            captureButton.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
            helpView.helpManualCaptureSwitch.setQuietCheck(isChecked)
            manualCaptureStateChangeAction.invoke(isChecked)
            onAutoCaptureStateChanged.invoke(!isChecked)
            updateStatusText(!isChecked)
        }
        // Mirrors in the reverse direction, again quietly so the on-screen switch's listener stays
        // silent; choosing here also closes the help.
        helpView.helpManualCaptureSwitch.setOnCheckedChangeListener { _, isChecked ->
            autoCaptureSwitch.setQuietCheck(isChecked)
            captureButton.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
            closeHelp()
            manualCaptureStateChangeAction.invoke(isChecked)
            onAutoCaptureStateChanged.invoke(!isChecked)
            updateStatusText(!isChecked)
        }

        Log.d("zzz", "init framecameraview")
    }

    /**
     * Switches the camera pair and the visible frame layout together, so the active views are
     * always the ones on screen.
     */
    private fun applyTemplate() {
        if (template == "id_template") {
            activeCameraView = idCameraView
            activeFocusView = idFocusView
            setUpView(true)
        } else {
            activeCameraView = defaultCameraView
            activeFocusView = defaultFocusView
            setUpView(false)
        }
    }

    private fun updateStatusText(active: Boolean) {
        statusText.setText(
            if (active) R.string.status_continuous
            else R.string.status_manual
        )
    }

    /**
     * Moves to the help scene and restarts its animation in continuous mode; closeHelp reverses
     * both flags.
     */
    private fun resetHint() {
        motionLayout.transitionToState(R.id.helpScene)
        helpView.animationAutoPlayComplete = false
        helpView.animationState = ScanMode.CONTINUOUS

    }

    /**
     * An overload taking a plain function, not an override of View.setOnClickListener: both
     * buttons run the same block, and the root view's own click handling is untouched.
     */
    fun setOnClickListener(block: () -> Unit) {
        captureButton.setOnClickListener { block() }
        secondaryButton.setOnClickListener { block() }
    }

    /**
     * Any other OperationResult value leaves the background as it was.
     */
    private fun setFrame(frameViewState: OperationResult) {
        when (frameViewState) {
            OperationResult.SUCCESS -> frameBackground.setBackgroundResource(R.drawable.success_frame_background_large)
            OperationResult.ERROR -> frameBackground.setBackgroundResource(R.drawable.error_frame_background_large)
            OperationResult.DEFAULT -> frameBackground.setBackgroundResource(R.drawable.regular_frame_background_large)
            else -> {}
        }
    }

    /**
     * Exactly one of the two frame layouts is visible afterwards and the other is GONE.
     */
    private fun setUpView(idFrameVisibility: Boolean) {
        setVisibilityMode(1)
        idFrameLayout.visibility = if (idFrameVisibility) View.VISIBLE else View.GONE
        defaultFrameLayout.visibility = if (idFrameVisibility) View.GONE else View.VISIBLE
    }

    /**
     * Writes the same mode for both frames into both startScene and endScene, so every scene
     * treats them alike.
     */
    private fun setVisibilityMode(visibilityMode: Int) {
        motionLayout.getConstraintSet(R.id.startScene).setVisibilityMode(R.id.idFrame, visibilityMode)
        motionLayout.getConstraintSet(R.id.startScene).setVisibilityMode(R.id.defaultFrame, visibilityMode)
        motionLayout.getConstraintSet(R.id.endScene).setVisibilityMode(R.id.defaultFrame, visibilityMode)
        motionLayout.getConstraintSet(R.id.endScene).setVisibilityMode(R.id.idFrame, visibilityMode)
    }

    /**
     * setChecked here notifies: if enabled differs from the current state, the help switch
     * listener runs, mirrors to the on-screen switch, closes the help and fires both callbacks;
     * null leaves the state alone.
     */
    override fun setBannerVisible(visible: Boolean, enabled: Boolean?) {
        enabled?.let { helpView.helpManualCaptureSwitch.setChecked(it) }
        helpView.helpManualCaptureSwitch.visibility = if (visible) View.VISIBLE else View.GONE
        helpView.switchDescriptionText.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        helpView.switchText.visibility = if (visible) View.VISIBLE else View.GONE

    }

    /**
     * A repeat count of 3 gives four passes over frames 30 to 135; inactive clamps the range to
     * frame 0 before resetting.
     */
    override fun setCaptureActive(active: Boolean) {
        if (active) {
            hintAnimationView.setRepeatCount(3)
            hintAnimationView.setMinAndMaxFrame(30, 135)
            hintAnimationView.playAnimation()
        } else {
            hintAnimationView.setRepeatCount(0)
            hintAnimationView.setMinAndMaxFrame(0, 0)
            hintAnimationView.resetAnimation()
        }
    }
    /**
     * The new resource is loaded and played at once only when idle; during a run the animation
     * listener loads it when the run ends.
     */
    override fun setShowFront(showFront: Boolean) {
        helpView.setHelpTitle(showFront)
        frameAnimationRes =
            if (showFront) R.raw.lottie_id_card_view_scan_image_capture
            else R.raw.lottie_id_card_view_scan_image_capture_back
        if (!captureAnimationView.isAnimating) {
            captureAnimationView.setAnimation(frameAnimationRes)
            clearCapture()
        }
    }

    /**
     * Any previous banner is always removed first; only SUCCESS and ERROR attach bannerView,
     * tagged R.id.bannerView. For example, ERROR followed by DEFAULT leaves the container empty
     * and the icon hidden.
     */
    override fun bindFrame(bannerView: View?, frameViewState: OperationResult) {
        val currentView = currentBanner
        if (currentView != null) {
            bannerContainer.removeView(currentView)
        }
        currentBanner = null
        // SUCCESS hides the instructions, hint animation, help switch texts and capture button,
        // while ERROR only swaps the hint text for an icon. DEFAULT restores the hint text,
        // animation and instruction but not the button or switch texts that SUCCESS hid.
        when (frameViewState) {
            OperationResult.SUCCESS -> {
                currentBanner = bannerView
                currentBanner?.id = R.id.bannerView
                bannerContainer.addView(currentBanner)
                hintText.visibility = View.GONE
                bannerIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_circle_ok, null))
                bannerIcon.visibility = View.VISIBLE
                helpView.switchDescriptionText.visibility = View.INVISIBLE
                helpView.switchText.visibility = View.GONE
                hintAnimationView.visibility = View.GONE
                instructionText.visibility = View.GONE
                captureButton.visibility = View.GONE
            }
            OperationResult.ERROR -> {
                currentBanner = bannerView
                currentBanner?.id = R.id.bannerView
                bannerContainer.addView(currentBanner)
                hintText.visibility = View.GONE
                bannerIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_error, null))
                bannerIcon.visibility = View.VISIBLE
            }
            OperationResult.DEFAULT -> {
                hintText.visibility = View.VISIBLE
                bannerIcon.visibility = View.GONE
                hintAnimationView.visibility = View.VISIBLE
                instructionText.visibility = View.VISIBLE
            }
            else -> {}
        }
        // The background follows the same state, but the frameViewState property keeps its old
        // value.
        setFrame(frameViewState)
    }
    override fun setFrameActive(active: Boolean) {
        updateStatusText(active)
    }

    /**
     * The id template closes to the end scene and any other template to the start scene; the flags
     * mark the help autoplay as done and stopped.
     */
    fun closeHelp() {
        if (template == "id_template") {
            motionLayout.transitionToEnd()
        } else {
            motionLayout.transitionToStart()
        }
        helpView.animationAutoPlayComplete = true
        helpView.animationState = ScanMode.STOP
    }

    /**
     * As in setBannerVisible, a changed enabled value runs the on-screen switch's listener and its
     * callbacks.
     */
    override fun setFrameVisible(visible: Boolean, enabled: Boolean?) {
        enabled?.let { autoCaptureSwitch.setChecked(it) }
        autoCaptureSwitch.visibility = if (visible) View.VISIBLE else View.GONE
        switchLabel.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Plays only when idle, so a running capture isn't restarted; onAnimationStart also shows it,
     * and the next line covers the already-running case.
     */
    override fun clearCapture() {
        if (!captureAnimationView.isAnimating) {
            captureAnimationView.playAnimation()
            isCaptureAnimating = true
        }
        captureAnimationView.visibility = View.VISIBLE
    }

    fun reattachCaptureAnimation() {
        captureAnimationView.setAnimation(frameAnimationRes)
        captureAnimationView.addAnimatorListener(animationListener)
    }

    fun stopCaptureAnimation() {
        captureAnimationView.resetAnimation()
    }

    /**
     * Adds a listener next to the internal one rather than replacing it, so both get every capture
     * animation event.
     */
    override fun setIdAnimationListener(listener: Animator.AnimatorListener) {
        captureAnimationView.addAnimatorListener(listener)
    }

    /**
     * Replaces any earlier action; only one is held at a time.
     */
    override fun setManualCaptureStateChangeAction(action: (isManualCapture: Boolean) -> Unit) {
        manualCaptureStateChangeAction = action
    }
}
