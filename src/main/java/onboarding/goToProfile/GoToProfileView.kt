/*
 * Screen surface that the go-to-profile presenter and controller drive: the toolbar binding, the
 * result states and the back button flag.
 */
package onboarding.goToProfile

import app.legacyuser.databinding.AppBarComposeBinding
import app.ui.base.BaseView

interface GoToProfileView : BaseView {
  val toolbarBinding: AppBarComposeBinding

  fun showConfirmed()

  fun showDismissed()

  fun showLoading()

  fun hasBackButton(): Boolean
}
