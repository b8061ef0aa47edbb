/*
 * Base fragment for the camera screen. It reads its options (image size, default facing, tap to
 * focus, button visibility) from a Bundle filled by the nested Builder or from saved state, binds
 * the layout's views in onViewCreated, and shows, hides and rotates the controls. Button
 * visibility is held in observable properties whose delegates push every change to the views once
 * the fragment is added. Popups and templates can be hidden after a delay by one main-thread
 * Handler that keeps at most one pending runnable per view. The lifecycle runs onCreate (options,
 * orientation listener), onCreateView, onViewCreated (bindings, visibility), onStart (listener on,
 * start posted) and onStop (listener off, stop).
 */
package app.ids

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.ui.util.setMargins
import com.wellenix.cameracontroller.view.FrameCameraView
import io.fotoapparat.view.CameraView
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

abstract class BaseCameraFragment : Fragment(), Playback {

    /**
     * Holds the view inflated in onCreateView and returns it from there.
     */
    private var rootView: View? = null
    /**
     * Saved state is read first and arguments second, and 0 is used when neither has the key.
     */
    protected var defaultCameraFacing: Int = 0
        private set
    protected var imageSize: Int = 0
        private set
    /**
     * Defaults to true when neither saved state nor arguments carry EXTRA_TAP_TO_FOCUS.
     */
    protected var tapToFocus: Boolean = true
        private set

    /**
     * The last key passed to showTemplate. onResume reads it to rebuild the template into a fresh,
     * empty container.
     */
    protected var templateKey: String? = null
        private set

    // Guess: Playback's position is the lens facing, saved under EXTRA_CAMERA_FACING.
    abstract var currentFacing: Int
    override val position: Int get() = currentFacing
    /**
     * Writes the value straight into currentFacing with no range check, so the subclass setter
     * decides what happens to it.
     */
    override fun seekTo(startPosition: Int) {
        currentFacing = startPosition
    }

    /**
     * Filled by Builder.build before the fragment is attached, keyed by DefaultTemplateKeys
     * values. If a key is missing here, showTemplate shows an empty container.
     */
    protected val templates: MutableMap<String, LayoutTemplate> = mutableMapOf()

    /**
     * -1 means the template stays visible until it is hidden explicitly, because hideViewAfter
     * ignores -1.
     */
    private var templateDuration: Long = -1L
    /**
     * Records the duration of the last showPopup call, with the same -1 meaning "no auto-hide".
     */
    protected var popupDuration: Long = -1
        private set

    protected var callback: CameraCallback? = null
        private set

    // views
    private lateinit var idCaptureButton: Button
    /**
     * These lateinit views are bound in onViewCreated. Touching them before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var previewView: CameraView
    lateinit var captureButton: Button
    lateinit var idCamera: CameraView

    // views
    lateinit var frameCameraView: FrameCameraView
    /**
     * Assigned from frameCameraView in onViewCreated, so it refers to the same view object under
     * the CaptureFrameView type.
     */
    lateinit var cameraFrameInteraction: CaptureFrameView
        private set
    lateinit var idCameraFrame: View
    private lateinit var instructionText: TextView

    private lateinit var defaultCameraLogoImageView: ImageView
    private lateinit var idLogoImageView: ImageView
    private lateinit var cancelButton: ImageView
    private lateinit var infoButton: ImageView
    lateinit var flashButton: ImageView
    lateinit var facingButton: ImageView
    private lateinit var mainCameraLayout: ConstraintLayout

    /**
     * Starts at -1 so that the first reading in any zone differs from the stored value and
     * triggers applyRotation.
     */
    protected var orientationDegree: Float = -1F
    private lateinit var orientationListener: OrientationEventListener


    // templates
    lateinit var popupContainerView: FrameLayout
    lateinit var templateContainerView: FrameLayout
    private lateinit var popupText: TextView

    // style views
    private lateinit var cameraViewTitle: TextView
    private lateinit var cameraViewSubtitle: TextView
    private lateinit var cameraViewTextGroup: LinearLayout
    lateinit var backgroundView: View

    /**
     * Cleared the first time onViewCreated uses the arguments, so a later view re-creation with no
     * saved state does not apply the builder's visibility flags again.
     */
    private var argumentsPending = true

    /**
     * Each of these properties pushes its value to the matching views through its delegate. The
     * initial values are used until arguments or saved state assign new ones in onViewCreated.
     */
    open var isCaptureButtonVisible: Boolean by CaptureButtonVisibilityDelegate(false, this)

    open var isCancelButtonVisible: Boolean by CancelButtonVisibilityDelegate(false, this)

    open var isInfoButtonVisible: Boolean by InfoButtonVisibilityDelegate(false, this)

    open var isFacingButtonVisible: Boolean by FacingButtonVisibilityDelegate(false, this)

    open var isFlashButtonVisible: Boolean by FlashButtonVisibilityDelegate(false, this)

    open var isLogoVisible: Boolean by LogoVisibilityDelegate(true, this)

    /**
     * Its delegate changes the six visibility properties together and also hides the popup and the
     * template when the value becomes false.
     */
    private var isUIElementsVisible: Boolean by UiElementsVisibilityDelegate(false, this)

    /**
     * Animates only the info, cancel, flash and facing buttons. The capture buttons and logos keep
     * their rotation.
     */
    private fun rotateControls(degree: Float) {
        infoButton.animate().rotation(degree)
        cancelButton.animate().rotation(degree)
        flashButton.animate().rotation(degree)
        facingButton.animate().rotation(degree)
    }

    /**
     * Only 0 and 90 rotate the controls. Any other value, such as the 180 or 270 set by the
     * orientation listener, is only logged and the controls keep their last rotation.
     */
    fun applyRotation(rotation: Float) {
        when (rotation) {
            0F -> {
                rotateControls(0F)
            }
            90F -> {
                rotateControls(90F)
            }
            else -> {
                Log.d(TAG, "$rotation")
            }
        }
    }

    /**
     * ObservableProperty calls afterChange on every set, even when the value is unchanged, so
     * assigning the current value re-applies it to the views. The isAdded check skips view updates
     * while the fragment is detached, but the value is still stored.
     */
    private class CaptureButtonVisibilityDelegate(initialValue: Boolean, private val fragment: BaseCameraFragment):
        ObservableProperty<Boolean>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            if (fragment.isAdded) {
                // One flag drives both capture buttons together.
                fragment.setViewsVisibility(newValue, fragment.captureButton, fragment.idCaptureButton)
            }
        }
    }

    private class CancelButtonVisibilityDelegate(initialValue: Boolean, private val fragment: BaseCameraFragment):
        ObservableProperty<Boolean>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            if (fragment.isAdded) {
                fragment.setViewsVisibility(newValue, fragment.cancelButton)
            }
        }
    }

    private class InfoButtonVisibilityDelegate(initialValue: Boolean, private val fragment: BaseCameraFragment):
        ObservableProperty<Boolean>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            if (fragment.isAdded) {
                fragment.setViewsVisibility(newValue, fragment.infoButton)
            }
        }
    }

    private class FacingButtonVisibilityDelegate(initialValue: Boolean, private val fragment: BaseCameraFragment):
        ObservableProperty<Boolean>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            if (fragment.isAdded) {
                fragment.setViewsVisibility(newValue, fragment.facingButton)
            }
        }
    }

    private class FlashButtonVisibilityDelegate(initialValue: Boolean, private val fragment: BaseCameraFragment):
        ObservableProperty<Boolean>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            if (fragment.isAdded) {
                fragment.setViewsVisibility(newValue, fragment.flashButton)
            }
        }
    }

    private class LogoVisibilityDelegate(initialValue: Boolean, private val fragment: BaseCameraFragment):
        ObservableProperty<Boolean>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            if (fragment.isAdded) {
                // One flag drives both logos together.
                fragment.setViewsVisibility(newValue, fragment.defaultCameraLogoImageView, fragment.idLogoImageView)
            }
        }
    }

    private class UiElementsVisibilityDelegate(initialValue: Boolean,private val fragment: BaseCameraFragment):
        ObservableProperty<Boolean>(initialValue) {
        /**
         * Each assignment below goes through its own delegate, so the isAdded check is applied per
         * property and not here.
         */
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            fragment.isCaptureButtonVisible = newValue
            fragment.isCancelButtonVisible = newValue
            fragment.isInfoButtonVisible = newValue
            fragment.isFacingButtonVisible = newValue
            fragment.isFlashButtonVisible = newValue
            fragment.isLogoVisible = newValue
            if (!newValue) {
                fragment.hidePopup()
                fragment.hideTemplate()
            }
        }
    }

    /**
     * VISIBLE or GONE is applied to each view in turn. Null entries are skipped by showView and
     * hideView.
     */
    private fun setViewsVisibility(isVisible: Boolean, vararg view: View?) =
        view.forEach {
            if (isVisible) showView(it) else hideView(it)
        }

    private fun showView(view: View?) {
        view?.visibility = View.VISIBLE
    }

    private fun hideView(view: View?) {
        view?.visibility = View.GONE
    }

    /**
     * Any earlier timer for the same view is cancelled first, so a new show is not cut short by an
     * older one. For example, showPopup with 3000 followed one second later by showPopup with 5000
     * hides the popup 6 seconds after the first call, not 3. A duration of -1 keeps the view
     * shown.
     */
    private fun hideViewAfter(view: View?, duration: Long) {
        cancelPendingHide(view)
        if (duration == -1L || view == null) {
            return
        }
        val hide = Runnable {
            // The runnable removes its own map entry first so that cancelPendingHide does not try
            // to remove a runnable that has already run.
            pendingHides.remove(view)
            hideView(view)
        }
        pendingHides[view] = hide
        hideHandler.postDelayed(hide, duration)
    }

    /**
     * Bound to the main looper so that hide runnables touch views on the UI thread.
     */
    private val hideHandler = Handler(Looper.getMainLooper())
    /**
     * Holds at most one pending hide per view, because each new timer replaces the entry under the
     * same view key.
     */
    private val pendingHides: MutableMap<View, Runnable> = mutableMapOf()

    private fun cancelPendingHide(view: View?) {
        view?.let { pendingHides.remove(it)?.let { hide -> hideHandler.removeCallbacks(hide) } }
    }


    open fun setCallback(callback: CameraCallback) {
        this.callback = callback
    }

    open fun setDefaultLogoDescription(contentDescription: String) {
        defaultCameraLogoImageView.contentDescription = contentDescription
    }

    // logo layout
    private fun bindAutoCaptureDescription() {
        // The initial description always reports auto capture as enabled. It changes only when
        // frameCameraView reports a state change through the callback below.
        idLogoImageView.contentDescription = "${getString(StyleIds.autoCaptureLabel)}: ${getString(StyleIds.autoCaptureEnabled)}"
        frameCameraView.onAutoCaptureStateChanged = { isAutoCaptureEnabled ->
            idLogoImageView.contentDescription = buildAutoCaptureDescription(isAutoCaptureEnabled)
        }
    }

    /**
     * Joins the label and the enabled or disabled string as "label: status", the same format as
     * the initial description.
     */
    private fun buildAutoCaptureDescription(isAutoCaptureEnabled: Boolean) : String{
        val template = getString(StyleIds.autoCaptureLabel)
        val status = if (isAutoCaptureEnabled) {
           getString(StyleIds.autoCaptureEnabled)
        } else {
            getString(StyleIds.autoCaptureDisabled)
        }
        return "$template: $status"
    }

    //    templates functions
    open fun showPopup(text: CharSequence, duration: Long) {
        // popupText gets the text as given, while instructionText gets it parsed as HTML. Both are
        // shown and both get their own hide timer with the same duration.
        popupText.text = text
        instructionText.text = Html.fromHtml(text.toString())
        showView(instructionText)
        hideViewAfter(instructionText, duration)
        showView(popupContainerView)
        hideViewAfter(popupContainerView, duration)
        popupDuration = duration
        hideCameraViewText() // only one element could be seen at the moment, which is TextView or popup or nothing at all
    }

    open fun showTemplate(templateKey: String, duration: Long) {
        // The container is hidden before its children are replaced and then shown again, with a
        // new hide timer that replaces any older one.
        hideView(templateContainerView)
        this.templateKey = templateKey
        templateDuration = duration
        templateContainerView.removeAllViews()
        // If the key is not in templates, nothing is inflated and the empty container is still
        // shown.
        templates[templateKey]?.inflate(layoutInflater)?.let { templateContainerView.addView(it) }
        showView(templateContainerView)
        hideViewAfter(templateContainerView, duration)
    }

    //    end of templates

    open fun setCameraViewText(title: String, subTitle: String) {
        cameraViewTitle.text = title
        cameraViewSubtitle.text = subTitle
        showView(cameraViewTextGroup)
        // hidePopup hides only popupContainerView. instructionText stays visible until its own
        // timer from showPopup runs, if one was set.
        hidePopup() // only one element could be seen at the moment, which is TextView or popup or nothing at all
    }

    open fun hidePopup() {
        hideView(popupContainerView)
    }

    open fun hideTemplate() {
        hideView(templateContainerView)
    }

    open fun hideCameraViewText() {
        hideView(cameraViewTextGroup)
    }


    // lifecycle functions
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state takes precedence over the arguments, so values from a restored instance win
        // over the builder's values.
        if (savedInstanceState != null) {
            imageSize = savedInstanceState.getInt(EXTRA_IMAGE_SIZE, 0)
            defaultCameraFacing = savedInstanceState.getInt(EXTRA_DEFAULT_CAMERA_FACING, 0)
            tapToFocus = savedInstanceState.getBoolean(EXTRA_TAP_TO_FOCUS, true)
        } else {
            arguments?.let existingArguments@{ arguments ->
                imageSize = arguments.getInt(EXTRA_IMAGE_SIZE, 0)
                defaultCameraFacing = arguments.getInt(EXTRA_DEFAULT_CAMERA_FACING, 0)
                tapToFocus = arguments.getBoolean(EXTRA_TAP_TO_FOCUS, true)
            }
        }

        // The listener is only created here. onStart enables it and onStop disables it.
        orientationListener = object : OrientationEventListener(context) {
            override fun onOrientationChanged(orientation: Int) {
                when {
//                    0.0 degree zone
                    orientation !in 20..339 && orientationDegree != 0F -> {
                        orientationDegree = 0F
                        applyRotation(orientationDegree)
                    }
//                    270.0 degree zone
                    orientation in 70..110 && orientationDegree != 270F -> {
                        orientationDegree = 270F
                        applyRotation(orientationDegree)
                    }
//                    180.0 degree zone
                    orientation in 160..200 && orientationDegree != 180F -> {
                        orientationDegree = 180F
                        applyRotation(orientationDegree)
                    }
//                    90.0 degree zone
                    orientation in 250..290 && orientationDegree != 90F -> {
                        orientationDegree = 90F
                        applyRotation(orientationDegree)
                    }
                }
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(LayoutIds.cameraFragment, container, false)
        Log.d(TAG,"view created zzz")
        return rootView
    }

    override fun onResume() {
        super.onResume()
        Log.d("zzz", "on resume")

        // A template hidden by its timer still has its child view, so it is not rebuilt. The
        // template is rebuilt only when the container is empty, which happens with a newly created
        // view.
        if(templateContainerView.childCount < 1){
            templateKey?.let {
                // Reuses the stored duration, so a template shown with -1 stays visible again
                // after it is rebuilt.
                showTemplate(it ?: "id_template", templateDuration)
                Log.d("zzz", "on resume template key show")
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(EXTRA_TAP_TO_FOCUS, tapToFocus)
        outState.putBoolean(EXTRA_INFO_BUTTON_VISIBILITY, isInfoButtonVisible)
        outState.putBoolean(EXTRA_CANCEL_BUTTON_VISIBILITY, isCancelButtonVisible)
        outState.putBoolean(EXTRA_CAPTURE_BUTTON_VISIBILITY, isCaptureButtonVisible)
        outState.putBoolean(EXTRA_FLASH_BUTTON_VISIBILITY, isFlashButtonVisible)
        outState.putBoolean(EXTRA_LOGO_VISIBILITY, isLogoVisible)
        outState.putBoolean(EXTRA_FACING_BUTTON_VISIBILITY, isFacingButtonVisible)
        outState.putInt(EXTRA_IMAGE_SIZE, imageSize)
        outState.putInt(EXTRA_DEFAULT_CAMERA_FACING, defaultCameraFacing)
        // position reads currentFacing, so the facing in use at save time is stored.
        outState.putInt(EXTRA_CAMERA_FACING, position)
    }

    override fun onStart() {
        super.onStart()
        orientationListener.enable()
        // Posting delays start() until after onStart returns. onStop, by contrast, calls stop()
        // directly.
        Handler(Looper.getMainLooper()).post { start() }
    }

    override fun onStop() {
        super.onStop()
        orientationListener.disable()
        stop()
    }

    //    companion constants
    companion object {
        private val TAG = BaseCameraFragment::class.java.simpleName

        private const val EXTRA_IMAGE_SIZE = "image_size"
        private const val EXTRA_DEFAULT_CAMERA_FACING = "default_camera_facing"
        private const val EXTRA_CAMERA_FACING = "camera_facing"
        private const val EXTRA_TAP_TO_FOCUS = "tap_to_focus"
        private const val EXTRA_INFO_BUTTON_VISIBILITY = "info_button_visibility"
        private const val EXTRA_CANCEL_BUTTON_VISIBILITY = "cancel_button_visibility"
        private const val EXTRA_CAPTURE_BUTTON_VISIBILITY = "capture_button_visibility"
        private const val EXTRA_FLASH_BUTTON_VISIBILITY = "flash_button_visibility"
        private const val EXTRA_LOGO_VISIBILITY = "logo_visibility"
        private const val EXTRA_FACING_BUTTON_VISIBILITY = "facing_button_visibility"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        //        trigger views bindings
        super.onViewCreated(view, savedInstanceState)
        idCaptureButton = view.findViewById(ViewIds.idCaptureButton)
        previewView = view.findViewById(ViewIds.previewView)
        captureButton = view.findViewById(ViewIds.captureButton)
        idCamera = view.findViewById(ViewIds.idCamera)
        idCameraFrame = view.findViewById(ViewIds.idCameraFrame)
        instructionText = view.findViewById(ViewIds.instructionText)
        defaultCameraLogoImageView = view.findViewById(ViewIds.defaultCameraLogoImageView)
        cancelButton = view.findViewById(ViewIds.cancelButton)
        infoButton = view.findViewById(ViewIds.infoButton)
        flashButton = view.findViewById(ViewIds.flashButton)
        idLogoImageView = view.findViewById(ViewIds.idLogoImageView)
        mainCameraLayout = view.findViewById(ViewIds.mainCameraLayout)
        frameCameraView = view.findViewById(ViewIds.frameCameraView)
        facingButton = view.findViewById(ViewIds.facingButton)
        popupContainerView = view.findViewById(ViewIds.popupContainerView)
        templateContainerView = view.findViewById(ViewIds.templateContainerView)
        popupText = view.findViewById(ViewIds.popupText)

        cameraViewTitle = view.findViewById(ViewIds.cameraViewTitle)
        cameraViewSubtitle = view.findViewById(ViewIds.cameraViewSubtitle)
        cameraViewTextGroup = view.findViewById(ViewIds.cameraViewTextGroup)
        backgroundView = view.findViewById(ViewIds.backgroundView)

        // Reacts to every inset pass, so the margins follow cutout and gesture-area changes.
        mainCameraLayout.setOnApplyWindowInsetsListener { _, insets ->
            insets.displayCutout?.let {
                // Moves the default logo down below the display cutout when one is reported.
                defaultCameraLogoImageView.setMargins(top = it.safeInsetTop)
            }
            val bottomGesture = insets?.systemGestureInsets
            // A gesture area taller than 60 px gets no extra bottom margin. For example, a bottom
            // of 48 gives margins of 48, and a bottom of 126 gives 0.
            val bottomOffset = if (bottomGesture!!.bottom > 60) 0 else bottomGesture.bottom
            cancelButton.setMargins(bottom = bottomOffset)
            infoButton.setMargins(bottom = bottomOffset)
            captureButton.setMargins(bottom = bottomOffset)
            idCamera.setMargins(top = bottomGesture.top)
            // Returns the insets unchanged, so they are not consumed here.
            insets
        }

        // Must run before any subclass code uses cameraFrameInteraction, because it is lateinit.
        cameraFrameInteraction = frameCameraView

        // Saved state wins. Otherwise the arguments are used only on the first view creation, and
        // after that this is null.
        val savedState = savedInstanceState ?: if (argumentsPending) {
            this.also { argumentsPending = false }.arguments
        } else {
            null
        }

        // Keys missing from the bundle fall back to the current value. Because afterChange runs on
        // every set, each button is still synced with its view. The builder has no setter for logo
        // or facing, so those two keep their defaults unless saved state holds them.
        savedState?.apply {
            isCancelButtonVisible = getBoolean(EXTRA_CANCEL_BUTTON_VISIBILITY, isCancelButtonVisible)
            isCaptureButtonVisible = getBoolean(EXTRA_CAPTURE_BUTTON_VISIBILITY, isCaptureButtonVisible)
            isInfoButtonVisible = getBoolean(EXTRA_INFO_BUTTON_VISIBILITY, isInfoButtonVisible)
            isFlashButtonVisible = getBoolean(EXTRA_FLASH_BUTTON_VISIBILITY, isFlashButtonVisible)
            isLogoVisible = getBoolean(EXTRA_LOGO_VISIBILITY, isLogoVisible)
            isFacingButtonVisible = getBoolean(EXTRA_FACING_BUTTON_VISIBILITY, isFacingButtonVisible)
        } ?: {
            setViewsVisibility(isCaptureButtonVisible, captureButton, idCaptureButton)
            setViewsVisibility(isCancelButtonVisible, cancelButton)
            setViewsVisibility(isInfoButtonVisible, infoButton)
            setViewsVisibility(isFlashButtonVisible, flashButton)
            setViewsVisibility(isLogoVisible, defaultCameraLogoImageView, idLogoImageView)
            setViewsVisibility(isFacingButtonVisible, facingButton)
        }.invoke()

//        view bindings and actions
        popupContainerView.setOnClickListener {
            hidePopup()
        }
        cancelButton.setOnClickListener {
            callback?.onCancel()
        }

        // Holding the info button keeps the popup shown and cancels any pending timed hide.
        // Lifting the finger or a cancelled gesture hides it. Returning true consumes every event,
        // so the button never gets a click.
        infoButton.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    infoButton.isPressed = true
                    cancelPendingHide(popupContainerView)
                    showView(popupContainerView)
                }
                else -> {
                    infoButton.isPressed = false
                    hidePopup()
                }
            }
            return@setOnTouchListener true
        }
        bindAutoCaptureDescription()

        // Waits for a layout in which idCamera has a size, then insets idCameraFrame by 10% on
        // each side. For example, a 1080×720 camera gives 108 horizontally and 72 vertically. The
        // vertical value is passed twice, then the horizontal value twice. The listener stays
        // registered while both values are 0.
        idCamera.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val rightLeft = (idCamera.width * 0.1).toInt()
                val topBottom = (idCamera.height * 0.1).toInt()
                idCameraFrame.setMargins(topBottom, topBottom, rightLeft, rightLeft)
                if (rightLeft > 0 || topBottom > 0) {
                    idCamera.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })

    }

    /**
     * Stores every option in the Bundle that build hands to the fragment as arguments. onCreate
     * and onViewCreated read them with the same keys.
     */
    class Builder private constructor(private val bundle: Bundle) {
        private val templates: MutableMap<String, LayoutTemplate> = mutableMapOf()

        /**
         * Each builder starts with a fresh Bundle, so separate builders share no state.
         */
        constructor() : this(Bundle())

        fun setTapToFocusAllowed(isAllowed: Boolean): Builder {
            bundle.putBoolean(EXTRA_TAP_TO_FOCUS, isAllowed)
            return this
        }

        /**
         * The Bundle itself becomes the arguments, and the template entries are copied into the
         * fragment's map.
         */
        fun build(): BaseCameraFragment {
            val fragment: BaseCameraFragment = CameraFragment()
            fragment.arguments = bundle
            fragment.templates.putAll(templates)
            return fragment
        }

        fun setCancelButtonVisible(isCancelButtonVisible: Boolean): Builder {
            bundle.putBoolean(EXTRA_CANCEL_BUTTON_VISIBILITY, isCancelButtonVisible)
            return this
        }

        fun setCaptureButtonVisible(isCaptureButtonVisible: Boolean): Builder {
            bundle.putBoolean(EXTRA_CAPTURE_BUTTON_VISIBILITY, isCaptureButtonVisible)
            return this
        }

        fun setDefaultCameraFacing(cameraFacing: Int): Builder {
            bundle.putInt(EXTRA_DEFAULT_CAMERA_FACING, cameraFacing)
            return this
        }

        // every key has to be one of the default template keys
        fun setTemplateKeys(vararg keys: String): Builder {
            // intersect returns a set, so duplicate keys shrink it. Calling with ("a", "a") throws
            // even when "a" is valid. An empty call or any unknown key also throws.
            val validKeys = keys.intersect(DefaultTemplateKeys.allKeys.toSet())
            if (validKeys.isEmpty() || validKeys.size != keys.size) {
                throw IllegalArgumentException("All values used in templateKeys should be from DefaultTemplateKeys")
            }
            for (key in validKeys) {
                // A repeated call replaces entries under the same key and keeps entries added by
                // earlier calls.
                templates[key] = LayoutTemplate(LayoutTemplate.layoutIdFor(key))
            }
            return this
        }

        fun setFlashButtonVisible(isFlashButtonVisible: Boolean): Builder {
            bundle.putBoolean(EXTRA_FLASH_BUTTON_VISIBILITY, isFlashButtonVisible)
            return this
        }

        fun setInfoButtonVisible(isInfoButtonVisible: Boolean): Builder {
            bundle.putBoolean(EXTRA_INFO_BUTTON_VISIBILITY, isInfoButtonVisible)
            return this
        }

        fun setPhotoSize(photoSize: Int): Builder {
            bundle.putInt(EXTRA_IMAGE_SIZE, photoSize)
            return this
        }
    }

}
