/*
 * Hosts the feedback form screen. It binds a FeedbackFormUiComponent to itself as the
 * FeedbackFormView and turns that view's callbacks into navigation, an image picker launch and
 * analytics events. A back press shows a dialog when the form has content, and effects collected
 * from FeedbackViewModel then discard or save the draft. The selected screenshot Uri is written to
 * the saved state and given back to the ui component when the view state is restored.
 */
package com.ixlelia.lhgroupapp.feedback.form

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidext.getParcelableCompat
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsTracker
import app.analytics.FeedbackPersistClick
import app.analytics.FeedbackPersistDialogShown
import app.feedback5.FeedbackFormFragmentArgs
import app.feedback5.FeedbackFormUiComponent
import app.feedback5.FeedbackFormView
import app.feedback5.FeedbackFormViewModel
import app.features.FeedbackEffect
import app.features.FeedbackViewModel
import app.features.PersistFeedbackDialogFragment
import app.fragment.addBackPressCallback
import app.fragment.navigateIfAtDestination
import app.intent.canResolve
import app.intent.createImagePickerIntent
import app.navigation5.NavigationController
import app.navigation6.NavDestination
import app.navigation6.SupportRoute
import app.staticpages.BasePageConfig
import app.ui.viewbinding.viewBinding
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.feedback.databinding.FragmentFeedbackFormBinding
import kotlinx.coroutines.launch
import successui.FeedbackBaseFragment

@Suppress("TooManyFunctions")
class FeedbackFormFragment : FeedbackBaseFragment(), FeedbackFormView {

    /**
     * Lazily reads this destination's navigation arguments; getFeedbackViewModel returns them.
     */
    private val feedbackViewModelLazy: NavArgsLazy<FeedbackFormFragmentArgs> = navArgs()
    /**
     * Both view models come from viewModels(), so they are scoped to this fragment and survive
     * configuration changes.
     */
    private val sharedViewModelLazy: Lazy<FeedbackFormViewModel> = viewModels()
    private val formViewModelLazy: Lazy<FeedbackViewModel> = viewModels()
    override val binding: FragmentFeedbackFormBinding by viewBinding(FragmentFeedbackFormBinding::bind)
    @LayoutRes
    override val layoutId: Int = R.layout.fragment_feedback_form
    /**
     * These four lateinit fields are not set here, and reading any of them before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var uiComponent: FeedbackFormUiComponent
    lateinit var dependencyProvider: BasePageConfig
    lateinit var navigator: NavigationController
    lateinit var trackingManager: AnalyticsTracker

    fun getFeedbackViewModel(): FeedbackFormFragmentArgs {
        return feedbackViewModelLazy.value
    }

    private fun getFormViewModel(): FeedbackViewModel {
        return formViewModelLazy.value
    }

    private fun showDiscardDialog() {
        // The dialog is shown in the child fragment manager and tagged with its class name, so it
        // can be found by that tag.
        PersistFeedbackDialogFragment().show(
            childFragmentManager,
            PersistFeedbackDialogFragment::class.simpleName,
        )
        trackingManager.trackEvent(FeedbackPersistDialogShown)
    }

    override val viewModel: FeedbackFormViewModel
        get() = sharedViewModelLazy.value

    override fun finishScreen() {
        navigator.canNavigateBack()
    }

    override fun openContactScreen() {
        navigator.navigateTo(SupportRoute.ContactRoute)
    }

    /**
     * Re-enters the form destination with the entry parameter this screen was opened with, through
     * navigateIfAtDestination and the form's destination id.
     */
    override fun clearInput() {
        navigateIfAtDestination(
            R.id.feedback_form_destination,
            FeedbackFormDirections.toFeedbackForm(getFeedbackViewModel().feedbackEntryParameter),
        )
    }

    override fun showSuccessScreen() {
        navigator.navigateTo(NavDestination.PrivacyPolicy)
    }

    /**
     * The picker is started only when some activity can resolve its intent, and its result returns
     * to onActivityResult under REQUEST_CODE.
     */
    override fun showValidationError() {
        val intent = createImagePickerIntent()
        if (context.canResolve(intent)) {
            startActivityForResult(intent, REQUEST_CODE)
        }
    }

    /**
     * Handle Image Picker selection.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result with non-null data for this request code is used; a cancelled pick, or
        // one with no Uri, is ignored.
        if (
            requestCode == REQUEST_CODE &&
            resultCode == Activity.RESULT_OK &&
            data != null
        ) {
            data.data?.let { uiComponent.onScreenshotCaptured(it) }
        }
    }

    override fun onBackPressed() {
        // A form with any content asks whether to keep the draft before leaving; an empty form is
        // closed at once.
        if (uiComponent.hasContent()) {
            showDiscardDialog()
        } else {
            finishScreen()
        }
    }

    override fun onBoundView(savedInstanceState: Bundle?) {
        uiComponent.bind(this)
        addBackPressCallback(viewLifecycleOwner, ::onBackPressed)

        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed and
        // starts again on the next onBoundView.
        viewLifecycleOwner.lifecycleScope.launch {
            getFormViewModel().effects.collect {
                when (it) {
                    // Dismissing the dialog needs no action on this screen.
                    FeedbackEffect.DismissDialog -> Unit
                    FeedbackEffect.DiscardFeedback -> viewModel.discardNonCompletedFeedback()
                    FeedbackEffect.PersistFeedback -> {
                        trackingManager.trackEvent(FeedbackPersistClick)
                        uiComponent.saveDraft()
                    }
                }
            }
        }
    }

    override fun onResume() {
        // Analytics are requested on every resume, before super.onResume runs.
        uiComponent.onAnalyticsRequested()
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null selectedUri is stored as null, and the safe call on restore then skips it.
        outState.putParcelable(BUNDLE_KEY_URI, viewModel.selectedUri)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Without saved state, or with no stored Uri, nothing is passed to the ui component.
        savedInstanceState?.getParcelableCompat(BUNDLE_KEY_URI, Uri::class.java)
            ?.let { uri ->
                uiComponent.onScreenshotSelected(uri)
            }
    }

    companion object {
        private const val REQUEST_CODE = 1
        private const val BUNDLE_KEY_URI = "BUNDLE_KEY_URI"
    }
}
