/*
 * Declares what the check-in web page screen offers its component and presenter: page actions and
 * callbacks, plus the view model, binding and toolbar title they read.
 */
package app.checkin5

import app.databinding.FragmentSubpageBinding
import app.ui.base.BaseView
import com.ixlelia.lhgroupapp.foundation.android.TitleId

interface WebPageView : BaseView {
    fun reloadPage()
    fun openUrl(url: String)
    fun onProcessCancelled()
    fun onProfileAuthenticationChanged(isProfileAuthenticated: Boolean)
    val viewModel: CheckInViewModel
    val componentBinding: FragmentSubpageBinding
    val toolbarTitle: TitleId
}
