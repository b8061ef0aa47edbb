/*
 * Hosts a login screen whose behaviour lives in an injected UI component and view model. On
 * attach, the fragment gets its dependencies injected and registers an activity-result launcher
 * that sends results to that component. Once the view exists, the component is bound to this
 * fragment, which acts as its view for going back, skipping, starting activities and showing a
 * dialog. The component is paused on pause and released when the view is destroyed.
 */
package com.ixlelia.lhgroupapp.profilelogin.oneId

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import oneid.OneIdDialog
import oneid.OneIdLoginUiComponent
import oneid.OneIdLoginView
import oneid.OneIdLoginViewModel
import base.BaseBindingFragment
import oneidresources.LayoutIds
import oneidbinding.OneIdLoginBinding
import di.FragmentComponents

class OneIdLoginFragment : BaseBindingFragment<OneIdLoginBinding>(), OneIdLoginView {

    override val viewModel: OneIdLoginViewModel by viewModels { viewModelFactory }
    override val layoutId: Int = LayoutIds.oneIdLogin

    lateinit var uiComponent: OneIdLoginUiComponent
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    override fun onViewCreatedInternal(savedInstanceState: Bundle?) {
        uiComponent.injectInto(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to come before the registration below, because the method reference reads
        // the lateinit uiComponent and would throw if it were still unset.
        FragmentComponents.componentFor(this).inject(this)
        activityResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                uiComponent::onActivityResult
            )
    }

    override fun onDestroyView() {
        // Runs before super, so the component is released ahead of the base class's own view
        // teardown.
        uiComponent.release()
        super.onDestroyView()
    }

    override fun onBackPressed() {
        navigator.navigateBack()
    }

    override fun onSkip() {
        navigator.skip(true)
    }

    override fun launchActivityResult(intent: Intent) {
        // This works only after onAttach has set the launcher, and the result returns through
        // uiComponent.onActivityResult.
        activityResultLauncher.launch(intent)
    }

    override fun onPause() {
        uiComponent.pause()
        super.onPause()
    }

    override fun showDialog() {
        OneIdDialog().showFragmentDialog(childFragmentManager)
    }

}
