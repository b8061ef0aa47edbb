/*
 * A fragment that shows the privacy-settings layout, hands its behaviour to an injected presenter
 * and acts as that presenter's view. Once the view is bound, it attaches itself to the presenter,
 * initializes it and sends back presses to it. Each resume also notifies the presenter. The
 * presenter calls back into navigateBack, close and showLoading, which lead to navigation through
 * the injected controller.
 */
package com.ixlelia.lhgroupapp.privacysettings.ui.privacysetingschange

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.privacysettings.databinding.FragmentPrivacySettingsBinding
import app.navigation6.NavDestination as Destination
import app.fragment.addBackPressCallback
import javax.inject.Inject
import app.navigation5.NavigationController
import privacy.Flag
import privacy.PrivacySettingsViewModel
import privacysettings.BaseFragment
import privacysettings.PrivacySettingsChangePresenter
import privacysettings.PrivacySettingsChangeView
import app.staticpages.BasePageConfig
import app.ui.viewbinding.viewBinding

class PrivacySettingsChangeFragment :  BaseFragment(),
    PrivacySettingsChangeView {

  @Inject
  lateinit var webviewConfig: BasePageConfig

  @Inject
  lateinit var uiComponent: PrivacySettingsChangePresenter

  @Inject
  lateinit var navigator: NavigationController

  override val layoutId: Int = Flag.layoutIdPrivacySettings
  override val viewModel: PrivacySettingsViewModel by viewModels()
  override val binding: FragmentPrivacySettingsBinding by viewBinding(FragmentPrivacySettingsBinding::bind)

  override fun onBoundView(savedInstanceState: Bundle?) {
    super.onBoundView(savedInstanceState)
    // Attaching comes before initialize, so the presenter already has its host if setup calls back
    // into the view.
    uiComponent.attachHost(this)
    uiComponent.initialize()
    // The callback is registered against the view's lifecycle owner, not the fragment's.
    addBackPressCallback(viewLifecycleOwner, uiComponent::onBackPressed)
  }

  override fun onResume() {
    super.onResume()
    uiComponent.onDone()
  }

  override fun navigateBack() {
    navigator.navigateTo(Destination.PrivacyPolicy)
  }

  override fun close() {
    navigator.canNavigateBack()
  }

  /**
   * Opens the web sub-page with the URL from the injected page config and the cookie-policy title.
   */
  override fun showLoading() {
    navigator.navigateTo(
        Destination.WebViewSubPageFragment(
            webviewConfig.loyaltyConfig.url,
            TitleId.CONSENT_MANAGER_COOKIE_POLICY))
  }
}
