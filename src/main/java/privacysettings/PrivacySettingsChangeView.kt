/*
 * Describes what the privacy settings presenter and interactor need from the hosting screen: its
 * binding, its view model, and its loading, back and close actions.
 */
package privacysettings

import app.ui.base.BaseView
import com.ixlelia.lhgroupapp.privacysettings.databinding.FragmentPrivacySettingsBinding
import privacy.PrivacySettingsViewModel

interface PrivacySettingsChangeView : BaseView {
    val binding: FragmentPrivacySettingsBinding
    val toolbarState: PrivacySettingsViewModel

    fun showLoading()

    fun navigateBack()

    fun close()
}
