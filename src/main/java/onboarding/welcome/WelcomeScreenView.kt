/*
 * What the welcome screen needs from its host: bindings, legacy-user view model and forward
 * navigation.
 */
package onboarding.welcome

import app.legacyuser.LegacyUserViewModel
import app.ui.base.BaseView
import app.legacyuser.databinding.DetailHeaderBinding

interface WelcomeScreenView: BaseView {
    val binding: DetailHeaderBinding
    val screenFlow: LegacyUserViewModel

    fun navigateNext()
}
