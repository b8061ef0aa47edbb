/*
 * Shows the login screen. On attach it injects itself through Injector, and setUpContent then
 * hands the fragment to LoginUiComponent. onResume and onDestroyView are passed on to that
 * component. URL, continue, register and submit actions go to the injected LoginNavigator.
 * openMainFlights jumps to the main flights screen flagged as reached after login, and
 * hideKeyboard works on the currently focused view.
 */
package com.ixlelia.lhgroupapp.profilelogin

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.viewModels
import base.BaseBindingFragment
import javax.inject.Inject
import di.Injector
import com.dorvomex.sdk.llprivate.hideKeyboard
import loginbinding.LoginBinding
import loginui.LayoutIds
import loginui.LoginNavigator
import loginui.LoginUiComponent
import loginui.LoginView
import loginui.LoginViewModel
import loginui.NavIds
import app.MainNavGraphDirections
import navigation.navigate

class LoginFragment : BaseBindingFragment<LoginBinding>(), LoginView {
    override val layoutResId = LayoutIds.LOGIN

    @Inject
    lateinit var uiComponent: LoginUiComponent

    @Inject
    lateinit var navigator: LoginNavigator

    override val viewModel: LoginViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Injection must finish before setUpContent, which uses the lateinit uiComponent.
        Injector.get(this).inject(this)
    }

    override fun setUpContent(savedInstanceState: Bundle?) {
        uiComponent.inject(this)
    }

    override fun openUrl(url: String) {
        navigator.onUrlClicked(url)
    }

    override fun onContinueClicked() {
        navigator.onContinue()
    }

    override fun onRegisterClicked() {
        navigator.onRegister()
    }

    override fun onSubmit() {
        navigator.submit()
    }

    /**
     * Navigates within LOGIN_NAVIGATION using the global main-flights action, with
     * NAVIGATEAFTERLOGIN set to true.
     */
    override fun openMainFlights() {
        navigate(
            NavIds.LOGIN_NAVIGATION,
            MainNavGraphDirections.actionGlobalMenuMainFlights().setNAVIGATEAFTERLOGIN(true)
        )
    }

    override fun hideKeyboard() {
        // If no view has focus, currentFocus is null and nothing is hidden.
        requireActivity().currentFocus?.let { hideKeyboard(it) }
    }

    override fun onDestroyView() {
        // The component is told before the superclass tears down the view.
        uiComponent.onDestroyView()
        super.onDestroyView()
    }

    override fun onResume() {
        // The component resumes before super.onResume runs.
        uiComponent.onResume()
        super.onResume()
    }
}
