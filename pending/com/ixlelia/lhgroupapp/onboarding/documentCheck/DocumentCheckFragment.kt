/*
 * Hosts the onboarding document check and hands its logic to an injected UI component.
 * Dependencies are injected in onAttach. In onActivityCreated the component is then attached,
 * loaded and started, in that order, and it is resumed on each onResume. Because onResume comes
 * after onActivityCreated, the first resume always follows start. The component calls back through
 * the contract to navigate up, go to the login destination, return to the start destination on
 * error, or obtain the activity's fragment manager.
 */
package com.ixlelia.lhgroupapp.onboarding.documentCheck

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import base.BaseFragment
import base.navTo
import binding.viewBinding
import com.ixlelia.lhgroupapp.onboarding.R
import com.ixlelia.lhgroupapp.onboarding.databinding.FragmentDocumentCheckBinding
import documentcheck.DocumentCheckComponent
import documentcheck.DocumentCheckContract
import documentcheck.DocumentCheckDirections
import javax.inject.Inject
import navigation.Navigator
import onboarding.OnboardingViewModel
import onboardingdi.Injector

class DocumentCheckFragment : BaseFragment(), DocumentCheckContract {

    private val documentBinding by viewBinding(FragmentDocumentCheckBinding::bind)
    /**
     * The binding is held by a private delegate and exposed through this getter, which satisfies
     * the contract.
     */
    override val binding: FragmentDocumentCheckBinding
        get() = documentBinding

    @Inject
    internal lateinit var documentCheckUiComponent: DocumentCheckComponent

    @Inject
    lateinit var navigator: Navigator

    /**
     * Shared with the other onboarding screens of the same activity.
     */
    override val viewModel by activityViewModels<OnboardingViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        Injector.get(this).inject(this)
    }

    override val layoutId: Int
        get() = R.layout.fragment_document_check

    override fun onResume() {
        super.onResume()
        documentCheckUiComponent.resume()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        documentCheckUiComponent.attach(this)
        documentCheckUiComponent.load()

        startDocumentCheck()
    }

    private fun startDocumentCheck() {
        documentCheckUiComponent.start()
    }

    /**
     * Returns null while the fragment is not attached to an activity.
     */
    override fun getActivityFragmentManager(): FragmentManager? = activity?.supportFragmentManager

    override fun navigateUp() {
        navigator.navigateUp()
    }

    override fun onError() {
        // On an error the back stack returns to the start destination instead of going back only
        // one step.
        navigator.popToStart()
    }

    override fun navigateToLogin() {
        this.navTo(
            R.id.loginActionId,
            DocumentCheckDirections.actionOnboardingProceedToLogin()
        )
    }
}
