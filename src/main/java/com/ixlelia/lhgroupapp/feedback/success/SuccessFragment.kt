/*
 * Success screen shown once feedback is done. The SuccessPresenter is attached as the view when
 * the view is bound, and it then applies the after-flight texts. System back is routed to
 * showHelpScreen, which leaves navigation to the presenter's entry-point logic. closeScreen pops
 * back to and including the success destination.
 */
package com.ixlelia.lhgroupapp.feedback.success

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.ixlelia.lhgroupapp.feedback.R
import com.ixlelia.lhgroupapp.feedback.databinding.FragmentSuccessBinding
import app.fragment.addBackPressCallback
import javax.inject.Inject
import app.navigation5.NavigationController
import successui.FeedbackBaseFragment
import app.feedback.SuccessFragmentArgs
import app.feedback.SuccessPresenter
import app.feedback.SuccessView
import viewbinding.viewBinding
import app.features.FeedbackViewModel

class SuccessFragment : FeedbackBaseFragment(), SuccessView {
    override val binding: FragmentSuccessBinding by viewBinding(FragmentSuccessBinding::bind)

    override val layoutId: Int = R.layout.fragment_success

    @Inject
    lateinit var successUiComponent: SuccessPresenter

    @Inject
    lateinit var navigator: NavigationController

    override val args: SuccessFragmentArgs by navArgs()

    private val viewModel: FeedbackViewModel by viewModels()

    override fun showHelpScreen() {
        successUiComponent.navigateByEntryPoint()
    }
    override fun closeScreen() {
        // Passing true as the inclusive flag also pops the feedback_success entry itself, not just
        // the entries above it.
        navigator.popBackStackTo(R.id.feedback_success, true)
    }
    override fun onBoundView(savedInstanceState: Bundle?) {
        successUiComponent.attach(this)
        // Back presses use the presenter's entry-point navigation instead of a plain pop.
        addBackPressCallback(viewLifecycleOwner) {
            onBackPressed()
        }
        successUiComponent.applyAfterFlightTexts()
    }
    override fun onResume() {
        super.onResume()
        // onContinueClicked is called on every resume, even though no click has happened.
        successUiComponent.onContinueClicked()
    }
    fun onBackPressed() {
        showHelpScreen()
    }

}
