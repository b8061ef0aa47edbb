/*
 * Drives the screen side of a liveness check, implementing the view that LivenessPresenter calls
 * into. The presenter hands it a camera callback to build the camera child fragment, asks it to
 * start the liveness engine, and tells it to update the liveness overlay or show the progress and
 * error dialog. User input travels the other way, from liveness view listeners, dialog buttons and
 * the back button, into presenter methods. The camera fragment exists only after
 * setCameraListener, the dialog only after onActivityCreated, and the binding only between
 * onCreateView and onDestroyView, so calls outside those windows fail.
 */
package app.liveness

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import app.capture.isFragmentAlive
import app.ids.BaseCameraFragment
import app.ids.CameraCallback
import app.scanner.CameraContainerIds
import app.scanner.IdScanSdk
import app.scanner.LivenessStrings
import app.scanner.OverlayMessageType
import app.ui.widgets.ActionProgressDialog
import com.wellenix.idfb.liveness.Liveness
import com.wellenix.mjcs.customerJourney.CustomerJourneyActivity
import databinding.LivenessBinding
import events.LivenessActionEvent
import liveness.support.LivenessListener

open class LivenessFragment : Fragment(), LivenessPresenter.LivenessView {
    /**
     * Built only in createProgressDialog, and only if the fragment is alive then; the same dialog
     * is reused for progress, timeout and failure states.
     */
    private lateinit var progressOverlay: ActionProgressDialog
    protected lateinit var presenter: LivenessPresenter
    private lateinit var cameraFragment: BaseCameraFragment
    /**
     * Set from a handled back press until the cancel dialog answers; while set, enableCamera does
     * nothing.
     */
    private var cancelPending = false
    private var _binding: LivenessBinding? = null
    private var progressActive = false
    /**
     * Its negative button routes to cancelSubmission and its positive button to releaseLiveness;
     * it cannot be cancelled by the user, so only code dismisses it.
     */
    private fun createProgressDialog() {
        if (!isFragmentAlive) {
            return
        }
        val context = requireContext()
        val negative = View.OnClickListener {
            presenter.cancelSubmission()
        }
        val positive = View.OnClickListener {
            presenter.releaseLiveness()
        }
        progressOverlay = ActionProgressDialog(context, negative, positive)
        progressOverlay.setCancelable(false)
    }

    /**
     * Registers a back callback only when hosted by CustomerJourneyActivity; tying it to
     * viewLifecycleOwner removes it when the view is destroyed.
     */
    private fun trackBackButton() {
        requireActivity().takeIf { it is CustomerJourneyActivity }?.let {
            val checkout = it as CustomerJourneyActivity
            checkout.onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                // Only a back press the activity reports as handled starts the pending-cancel
                // flow.
                if (checkout.handleBackPressed()) {
                    cancelPending = true
                    showProgress()
                    // Resumes the camera once the cancel dialog answers; stops liveness if cancelling was confirmed
                    this@LivenessFragment.setFragmentResultListener("key.cancel.request") { _, result ->
                        cancelPending = false
                        // Runs after cancelPending is cleared, because enableCamera returns early
                        // while the flag is set.
                        enableCamera()
                        // A missing or non-true result leaves the liveness test running.
                        if (result.get("key.cancel.result") == true) {
                            presenter.stopLiveness()
                        }
                    }
                }
            }
        }
    }

    override fun hideCameraControls() {
        binding.fragmentCamera.visibility = View.VISIBLE
    }

    override fun disableCapture() {
        if (!isFragmentAlive) {
            return
        }
        val titleRes = LivenessStrings.progressTitle
        val messageRes = LivenessStrings.progressMessage

        with(progressOverlay) {
            showProgress(
                getString(titleRes),
                getString(messageRes),
                OverlayMessageType.progress,
                true,
                "DEFAULT"
            )
            show()
        }
    }

    /**
     * Connects the liveness view's callbacks to the presenter; progress completion clears
     * progressActive before the presenter is told.
     */
    override fun prepareCamera() {
        binding.livenessView.setProgressCompletionListener {
            progressActive = false
            presenter.onProgressCompleted()
        }
        // Goes through the activity's back handling, so it reaches the callback from
        // trackBackButton when one is registered.
        binding.livenessView.setCancelClickedListener { requireActivity().onBackPressed() }
        // Guess: the proceed button is the start button (nothing else calls startLiveness; its layout goes once the test runs).
        binding.livenessView.setProceedClickedListener {
            presenter.startLiveness()
        }
        binding.livenessView.setProgressListener { value, isCompleted ->
            presenter.onProgressChanged(value, isCompleted)
        }
    }

    override fun showProgress() {
        cameraFragment.setMuted(false)
    }

    override fun setCaptureEnabled(enabled: Boolean) {
        binding.livenessView.setStartButtonEnabled(enabled)
    }

    /**
     * Must run before startPreview, resetCamera, enableCamera or showProgress, because those read
     * the lateinit cameraFragment.
     */
    override fun setCameraListener(cameraListener: CameraCallback) {
        cameraFragment = BaseCameraFragment.Builder()
            .setTapToFocusAllowed(true)
            .setPhotoSize(1)
            .setDefaultCameraFacing(1)
            .setFlashButtonVisible(false)
            .build().apply {
                setCallback(cameraListener)
                setMuted(false)
                isLogoVisible = IdScanSdk.configuration.isLogoShow
            }
    }

    override fun showLoading() {
        if (isFragmentAlive) {
            progressOverlay.dismiss()
        }
    }

    /**
     * Initialisation is asynchronous, so the returned Liveness object may not be ready yet;
     * readiness arrives through livenessEngineListener.
     */
    override fun createLivenessEngine(livenessEngineListener: LivenessListener): Liveness {
        Liveness.initAsync(requireContext(), callback = livenessEngineListener)
        return Liveness
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Created here rather than in onCreateView, so every dialog method depends on this having
        // run.
        createProgressDialog()
    }

    /**
     * Replaces whatever occupies the camera container under the tag "Liveness-Camera"; commit is
     * asynchronous, so the fragment is not added on return.
     */
    override fun startPreview() {
        childFragmentManager.beginTransaction()
            .replace(CameraContainerIds.cameraContainer, cameraFragment, "Liveness-Camera").commit()
        IdScanSdk.logInfo(LivenessLogger.tag, " CameraFragment -> Committed")
    }

    override fun showCameraUi() {
        // Guess: the overlay's camera state is the one with the cancel button.
        binding.livenessView.showCancelButton()
    }

    override fun resetCamera() {
        // Skips the call when the commit from startPreview has not yet attached the camera
        // fragment.
        if (!cameraFragment.isAdded) return
        cameraFragment.setDefaultLogoDescription(getString(LivenessStrings.logoDescription))
    }

    override fun enableCamera() {
        if (cancelPending) {
            return
        }
        cameraFragment.setMuted(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Lets the layout draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
        IdScanSdk.logInfo(LivenessLogger.tag, "onCreateView")

        // Registered before inflation; the callback is used only later, on a back press.
        trackBackButton()

        _binding = LivenessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {

        // The presenter is notified before the binding is cleared, so it can still reach the view.
        // Guess: the view going away stops the running test.
        presenter.stopLiveness()

        super.onDestroyView()
        // From here on, binding throws until onCreateView runs again, so late presenter calls must
        // not touch views.
        _binding = null
    }

    override fun setCurrentAction(actionEvent: LivenessActionEvent) {
        binding.livenessView.setLivenessAction(actionEvent)
    }

    override fun showTimeoutError() {
        if (!isFragmentAlive) {
            return
        }
        progressOverlay.showButtons(
            getString(LivenessStrings.timeoutTitle),
            getString(LivenessStrings.errorButtonPrimary),
            getString(LivenessStrings.errorButtonSecondary),
            OverlayMessageType.error,
            "RETRY"
        )

        progressOverlay.show()
    }

    override fun hideProgress() {
        // Guess: the start button and its hint are the indicator hidden once the test runs.
        binding.livenessView.removeInstructionsView()
    }

    /**
     * The non-null assertion throws NullPointerException outside the window from onCreateView to
     * onDestroyView.
     */
    private val binding: LivenessBinding
        get() = _binding!!

    override fun showInstructions() {
        binding.livenessView.visibility = View.VISIBLE
    }

    override fun showFailure() {
        if (!isFragmentAlive) {
            return
        }

        progressOverlay.showButtons(
            getString(LivenessStrings.failureTitle),
            getString(LivenessStrings.errorButtonPrimary),
            getString(LivenessStrings.errorButtonSecondary),
            OverlayMessageType.error,
            "RETRY"
        )

        progressOverlay.show()
    }

    /**
     * Open hooks returning no-op lambdas, for subclasses to override.
     */
    open fun startCallback(): () -> Unit = {}

    open fun cancelCallback(): () -> Unit = {}

    override fun runOnUi(block: () -> Unit) {
        // If the fragment is detached, activity is null and the block is silently dropped.
        activity?.runOnUiThread { block() }
    }
}
