package privacysettings

import app.ui.base.BaseView
import app.ui.binding.ScreenLayoutBinding
import privacy.PrivacySettingsViewModel

interface PrivacySettingsChangeView : BaseView {
    val binding: ScreenLayoutBinding
    /**
     * Holds the privacy settings state that the content observes and the interactor saves into.
     */
    val toolbarState: PrivacySettingsViewModel

    fun showLoading()

    fun navigateBack()

    fun onDetach()
}
