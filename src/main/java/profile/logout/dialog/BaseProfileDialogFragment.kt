package profile.logout.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsTracker
import app.analytics.AppScreen
import app.ui.extension.showIf
import com.ixlelia.lhgroupapp.NavigationActions
import dagger.hilt.EntryPoints
import di.FragmentInjector
import javax.inject.Inject
import profile.logout.dialog.databinding.DialogProfileBaseBinding

/**
 * A profile dialog (logout confirmation and the like): an info overlay with title, message and
 * buttons, a loading overlay, and optionally a feedback button. The screen is tracked under
 * [trackingId] each time it is shown; [dialogTag] keeps it from being shown twice.
 */
abstract class BaseProfileDialogFragment : DialogFragment() {

    @Inject
    lateinit var trackingManager: AnalyticsTracker

    /** The dialog's @Inject members come from the app component (di.FragmentInjector), before its view exists. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        EntryPoints.get(context.applicationContext, FragmentInjector::class.java).inject(this)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    abstract val dialogTag: String
    abstract val trackingId: AppScreen
    open val showFeedbackButton: Boolean = false

    private var viewBinding: DialogProfileBaseBinding? = null

    /** Only between onCreateView and onDestroyView. */
    protected val binding: DialogProfileBaseBinding
        get() = checkNotNull(viewBinding) { "${javaClass.simpleName}: binding read outside the view's lifetime" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogProfileBaseBinding.inflate(inflater, container, false).also { viewBinding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.feedbackButton.showIf(showFeedbackButton)
        binding.feedbackButton.setOnClickListener { onFeedbackClicked() }
        onBoundView(savedInstanceState)
    }

    open fun onBoundView(savedInstanceState: Bundle?) = Unit

    override fun onResume() {
        super.onResume()
        trackingManager.trackScreen(trackingId)
    }

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }

    fun setTitle(@StringRes titleRes: Int) {
        binding.overlayInfoLayout.setTitle(titleRes)
    }

    fun setMessage(@StringRes messageRes: Int) {
        binding.overlayInfoLayout.setMessage(messageRes)
    }

    /** Opens help and feedback, leaving the dialog. */
    protected open fun onFeedbackClicked() {
        dismiss()
        findNavController().navigate(NavigationActions.help(null))
    }

    /** Shows the dialog unless one with the same tag is shown already. */
    fun show(fragmentManager: FragmentManager) {
        if (fragmentManager.findFragmentByTag(dialogTag) == null) {
            show(fragmentManager, dialogTag)
        }
    }
}
