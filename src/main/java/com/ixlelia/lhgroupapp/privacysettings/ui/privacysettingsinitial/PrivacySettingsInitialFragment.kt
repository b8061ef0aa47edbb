/*
 * Hosts the first privacy settings screen and hands its logic to an injected UI component, using
 * the show reason from the navigation arguments. Once the view is bound, the fragment attaches
 * itself as the component's host, passes the reason, then binds. The component calls back through
 * the PrivacySettingsInitialView methods, which navigate in one of two ways. Some use
 * navigateIfAtDestination with this fragment's destination id, and the others use the injected
 * NavigationController. onResume forwards to the component's onDismiss, and onDestroy forwards to
 * onDetach.
 */
package com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingsinitial

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.privacysettings.R
import com.ixlelia.lhgroupapp.privacysettings.consentmanager.PrivacySettingsShowReason
import com.ixlelia.lhgroupapp.privacysettings.databinding.FragmentPrivacySettingsBinding
import dagger.hilt.android.AndroidEntryPoint
import app.fragment.addBackPressCallback
import app.fragment.navigateIfAtDestination
import javax.inject.Inject
import app.navigation6.NavDestination
import app.navigation5.NavigationController
import privacy.PrivacyDependencies
import privacy.PrivacySettingsViewModel
import privacyui.PrivacySettingsBaseFragment
import app.privacysettings2.PrivacySettingsInitialFragmentArgs
import app.privacysettings2.PrivacySettingsInitialUiComponent
import app.privacysettings2.PrivacySettingsInitialView
import app.staticpages.BasePageConfig
import app.ui.viewbinding.viewBinding

@AndroidEntryPoint
class PrivacySettingsInitialFragment : Hilt_PrivacySettingsInitialFragment(), PrivacySettingsInitialView {
    @Inject
    lateinit var webviewConfig: BasePageConfig

    @Inject
    lateinit var navigator: NavigationController

    @Inject
    lateinit var uiComponent: PrivacySettingsInitialUiComponent

    private val args by navArgs<PrivacySettingsInitialFragmentArgs>()

    /**
     * Reads the lazily resolved navArgs on each access, so it is only read once the fragment has
     * its arguments.
     */
    private val showReason : PrivacySettingsShowReason
    get() = args.privacySettingsShowReason

    override val settingsState: PrivacySettingsViewModel by viewModels()
    override val binding: FragmentPrivacySettingsBinding by viewBinding(FragmentPrivacySettingsBinding::bind)

    @LayoutRes
    override val layoutId: Int = R.layout.fragment_privacy_settings

    private fun onBackPressed() {
        requireActivity().finish()
    }

    override fun onBoundView(savedInstanceState: Bundle?) {
        super.onBoundView(savedInstanceState)
        // Back press finishes the whole activity instead of popping the back stack. The callback
        // is tied to viewLifecycleOwner, so it lives only as long as the view.
        addBackPressCallback(viewLifecycleOwner) { onBackPressed() }
        // The host is attached first, so the component has it before it receives the reason and is
        // bound.
        uiComponent.attachHost(this)
        uiComponent.showPrivacySettings(showReason)
        uiComponent.bind()
    }

    override fun onDestroy() {
        super.onDestroy()
        uiComponent.onDetach()
    }

    override fun onResume() {
        super.onResume()
        uiComponent.onDismiss()
    }

    override fun navigateBack() {
        // Moves forward to the customization screen with the same show reason, passing this
        // fragment's destination id to navigateIfAtDestination.
        this.navigateIfAtDestination(
            R.id.privacySettingsInitialFragment,
            PrivacySettingsInitialDirections.actionToCustomization(showReason)
        )
    }

    override fun showOnBoarding() {
        this.navigateIfAtDestination(
            R.id.privacySettingsInitialFragment,
            PrivacyDependencies.createPreferences()
        )
    }

    override fun showPrivacyDetails() {
        navigator.navigateTo(
            NavDestination.WebViewSubPageFragment(webviewConfig.loyaltyConfig.cookiePolicyUrl, (TitleId.CONSENT_MANAGER_COOKIE_POLICY))
        )
    }

    override fun showVersionUpdate() {
        navigator.navigateTo(NavDestination.MainApp())
    }

    override fun showInitialContent() {
        navigator.navigateTo(NavDestination.PrivacyPolicy)
    }

}
