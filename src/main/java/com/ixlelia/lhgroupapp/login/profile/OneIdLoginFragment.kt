/*
 * Hosts the OneID login screen and serves as the OneIdLoginView that the injected
 * OneIdLoginUiComponent drives. The component is bound once the view exists and gets lifecycle
 * callbacks on resume and view destruction. It also receives activity results through a launcher
 * registered at attach time. Most view actions become navigation calls on the injected controller,
 * and one shows a dialog. The view model is built lazily from the injected factory and the
 * navigation arguments, so injection must happen before profileUi is first read.
 */
package com.ixlelia.lhgroupapp.login.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.ixlelia.lhgroupapp.login.R
import com.ixlelia.lhgroupapp.login.databinding.FragmentOneidProfileBinding
import app.navigation6.NavDestination
import identity.BaseFragment
import identity.OneIdLoginErrorDialog
import identity.OneIdLoginFragmentArgs
import identity.OneIdLoginUiComponent
import identity.OneIdLoginView
import javax.inject.Inject
import app.navigation5.NavigationController
import viewbinding.viewBinding

/**
 *
 * A [Fragment] that hosts the OneID login view.
 */
internal class OneIdLoginFragment: BaseFragment(), OneIdLoginView {

    private val args: OneIdLoginFragmentArgs by navArgs()
    /**
     * Resolved on the first read of profileUi. The producer reads the lateinit factory and
     * navArgs, so reading profileUi before injection, or without arguments, throws. The ViewModel
     * is kept in the fragment's store, so the factory runs only when no instance exists yet, for
     * example not again after a rotation.
     */
    private val viewModelDelegate: Lazy<ProfileAuthViewModel> = viewModels<ProfileAuthViewModel> {
        // The assisted factory and the navigation arguments are captured when the factory is requested
        val factory = oneIdLoginViewModeFactory
        val arguments = args
        object : ViewModelProvider.Factory {
            /**
             * The cast is unchecked because the factory returns a ProfileAuthViewModel whatever
             * modelClass asks for.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    factory.create(arguments) as T
        }
    }

    override val binding: FragmentOneidProfileBinding by viewBinding(FragmentOneidProfileBinding::bind)

    private val layoutResId = R.layout.fragment_oneid_profile

    override val profileUi: ProfileAuthViewModel
        get() = viewModelDelegate.value

    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    @Inject
    lateinit var uiComponent: OneIdLoginUiComponent
    @Inject
    lateinit var globalNavigator: NavigationController
    @Inject
    lateinit var oneIdLoginViewModeFactory: ProfileAuthViewModel.Factory

    override fun getLayoutId(): Int = layoutResId

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering here, before the fragment is created, meets the AndroidX rule for result
        // launchers. uiComponent is read to bind the callback, so it must already be injected when
        // this line runs.
        activityResultLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(), uiComponent::onActivityResult
        )
    }

    override fun onBoundView(savedInstanceState: Bundle?) {
        uiComponent.bindHost(this)
    }

    override fun onDestroyView() {
        uiComponent.onNavigateBack()
        super.onDestroyView()
    }

    override fun onResume() {
        uiComponent.onFinish()
        super.onResume()
    }

    override fun startActivityFromIntent(intent: Intent) {
        // Throws if called before onAttach, because the launcher is lateinit.
        activityResultLauncher.launch(intent)
    }

    override fun showProgress() {
        // Shows the error dialog. The presenter calls this for any login failure other than a user
        // cancel.
        OneIdLoginErrorDialog().show(childFragmentManager)
    }

    override fun hideKeyboard() {
        // Navigates into the main app. The presenter uses it after a success not started from the
        // profile tab, and after a cancel when a profile request is pending.
        globalNavigator.navigate(NavDestination.MainApp(true))
    }

    override fun showError() {
        // Navigates to the profile screen. The presenter uses it only after a success started from
        // the profile tab.
        globalNavigator.navigate(NavDestination.ProfileScreen)
    }

    override fun finishActivity() {
        globalNavigator.canNavigateBack()
    }
}
