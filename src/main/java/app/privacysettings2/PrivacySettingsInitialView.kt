/*
 * Host contract used by the privacy settings presenter and UI component: navigation and
 * content-switching actions, plus access to the view binding and settings view model.
 */
package app.privacysettings2

import app.ui.base.BaseView
import com.ixlelia.lhgroupapp.privacysettings.databinding.FragmentPrivacySettingsBinding
import privacy.PrivacySettingsViewModel

interface PrivacySettingsInitialView : BaseView {
    fun navigateBack()
    fun showInitialContent()
    fun showPrivacyDetails()
    fun showOnBoarding()
    fun showVersionUpdate()

    val binding: FragmentPrivacySettingsBinding
    val settingsState: PrivacySettingsViewModel
}
