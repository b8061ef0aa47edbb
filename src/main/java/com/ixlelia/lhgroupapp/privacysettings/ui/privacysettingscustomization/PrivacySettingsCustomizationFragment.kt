/*
 * A fragment for customizing privacy settings that reads why it was shown from its navigation
 * arguments. It hands its behaviour to an injected customization presenter and acts as that
 * presenter's view. After binding, it attaches itself, gives the show reason to the presenter and
 * then runs setup. The presenter calls navigateBack to go to the main app, or openPrivacyDetails
 * to move on to the privacy-settings change screen.
 */
package com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingscustomization

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import com.ixlelia.lhgroupapp.privacysettings.R
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.ixlelia.lhgroupapp.privacysettings.consentmanager.PrivacySettingsShowReason
import com.ixlelia.lhgroupapp.privacysettings.databinding.FragmentPrivacySettingsBinding
import app.navigation6.NavDestination as Destination
import app.fragment.navigateIfAtDestination
import javax.inject.Inject
import app.navigation5.NavigationController
import privacy.Flag
import privacy.PreferencesKeys
import privacy.PrivacyDependencies
import privacy.PrivacySettingsViewModel
import privacycustomization.BaseFragment
import privacysettings.customization.PrivacySettingsCustomizationFragmentArgs as PrivacySettingsCustomizationArgs
import privacysettings.customization.PrivacySettingCustomizationUiComponent as PrivacySettingsCustomizationPresenter
import privacysettings.customization.PrivacySettingCustomizationView as PrivacySettingsCustomizationView
import app.ui.viewbinding.viewBinding

class PrivacySettingsCustomizationFragment : BaseFragment(),
    PrivacySettingsCustomizationView {

  @Inject
  lateinit var uiComponent: PrivacySettingsCustomizationPresenter

  @Inject
  lateinit var navigator: NavigationController

  /**
   * Safe Args holder, read lazily from the fragment's arguments bundle.
   */
  private val args: PrivacySettingsCustomizationArgs by navArgs()

  override val layoutId: Int = Flag.layoutIdPrivacySettings
  override val viewModel: PrivacySettingsViewModel by viewModels()
  override val binding: FragmentPrivacySettingsBinding by viewBinding(FragmentPrivacySettingsBinding::bind)

  /**
   * A getter, so the arguments are read on each access rather than stored in a field.
   */
  private val showReason: PrivacySettingsShowReason get() = args.privacySettingsShowReason

  override fun onBoundView(savedInstanceState: Bundle?) {
    super.onBoundView(savedInstanceState)
    uiComponent.attachHost(this)
    // The reason is handed over before setUp, so it is already set when setup runs.
    uiComponent.observeShowReason(showReason)
    uiComponent.setUp()
  }

  override fun navigateBack() {
    navigator.navigateTo(Destination.MainApp())
  }

  override fun openPrivacyDetails() {
    // Passes this fragment's destination id with an action-only direction, which carries no
    // arguments, built from the key for the change screen.
    navigateIfAtDestination(
        R.id.privacySettingsCustomizationFragment,
        ActionOnlyNavDirections(PreferencesKeys.fragmentMain_To_privacySettingsChangeFragment),
    )
  }
}
