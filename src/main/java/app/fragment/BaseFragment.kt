/*
 * Base screen that inflates layoutId, passes the bound view to onBoundView, and carries a
 * per-screen Bundle plus an initial-state flag through saved instance state. onSaveInstanceState
 * writes both under fixed keys, and onViewStateRestored reads them back. onStop and
 * onSaveInstanceState clear the flag through the overridable markInitialStateDone. Subclasses can
 * also observe LiveData against the view lifecycle and toggle FLAG_SECURE.
 */
package app.fragment

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.config5.FeatureConfig
import app.config5.TechConfig
import app.logging.Logger2
import app.logging3.CrashReporter
import app.view.BaseView
import javax.inject.Inject

/**
 * Base for screens: inflates layoutId and keeps a screenState Bundle and an initialState flag
 * across recreation.
 */
abstract class BaseFragment : Fragment(), BaseView {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var featureConfig: FeatureConfig

    @Inject
    lateinit var techConfig: TechConfig

    /**
     * Subclasses write into this instance, which getSavedScreenState and getScreenState both
     * return.
     */
    private var screenState: Bundle = Bundle()

    // Stays true until the screen state has been saved for the first time.
    private var initialState = true

    protected abstract val layoutId: Int

    open fun onBoundView(savedInstanceState: Bundle?) {}

    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(layoutId, parent, false)

    /**
     * Runs only with saved state, so a first creation keeps initialState true and an empty Bundle.
     * A missing flag key reads as false, and a missing bundle becomes a new empty Bundle.
     */
    private fun restoreScreenState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            initialState = savedInstanceState.getBoolean(EXTRA_IS_INITIAL_STATE)
            screenState = savedInstanceState.getBundle(EXTRA_SCREEN_STATE) ?: Bundle()
        }
    }

    private fun saveScreenState(outState: Bundle) {
        outState.putBoolean(EXTRA_IS_INITIAL_STATE, this.initialState)
        outState.putBundle(EXTRA_SCREEN_STATE, screenState)
    }

    /**
     * Returns the marshalled byte count, used only for the crash log line, and recycles the Parcel
     * afterwards.
     */
    private fun measureBundleSize(bundle: Bundle): Int {
        val parcel = Parcel.obtain()
        parcel.writeValue(bundle)
        val bundleSize = parcel.marshall().size
        parcel.recycle()
        return bundleSize
    }

    override fun onSaveInstanceState(outState: Bundle) {
        CrashReporter.log("${javaClass.name}onSaveInstanceState bundle size: ${measureBundleSize(outState)}B")
        // Clearing the flag before saveScreenState means that whenever a view existed, the stored
        // value is false, so a recreated screen is no longer initial.
        if (this.view != null) {
            markInitialStateDone(outState)
        }
        saveScreenState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        // Stopping ends the initial state even when no save follows.
        markInitialStateDone(screenState)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBoundView(savedInstanceState)
        CrashReporter.log("${javaClass.name} created")
        Logger2.breadcrumb("${javaClass.name} created")
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        restoreScreenState(savedInstanceState)
    }

    protected fun getSavedScreenState(): Bundle = this.screenState

    protected fun isInitialState(): Boolean = initialState

    /**
     * The base version ignores its argument, so overriders may receive either outState or
     * screenState.
     */
    open fun markInitialStateDone(savedInstanceState: Bundle?) {
        this.initialState = false
    }

    /**
     * Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed; this may
     * be called only while a view exists.
     */
    protected fun <T> LiveData<T>.observeInViewLifecycle(observer: (T) -> Unit) =
        this.observe(viewLifecycleOwner, observer)

    override fun getScreenState(): Bundle = screenState

    override fun getViewContext(): Context = requireContext()

    /**
     * The flag applies to the whole activity window, and both methods do nothing unless
     * techConfig.compressionEnabled is true.
     */
    fun enableSecureWindow() {
        if (techConfig.compressionEnabled) {
            this.addWindowFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    fun disableSecureWindow() {
        if (techConfig.compressionEnabled) {
            this.clearWindowFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    override fun requireViewLifecycle(): LifecycleOwner = viewLifecycleOwner

    companion object {
        private const val EXTRA_IS_INITIAL_STATE = "isInitialState"
        private const val EXTRA_SCREEN_STATE = "screenState"
    }
}
