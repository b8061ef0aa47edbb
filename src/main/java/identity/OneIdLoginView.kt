package identity

import android.content.Intent
import android.view.WindowManager
import androidx.fragment.app.Fragment
import app.ui.base.BaseView
import com.ixlelia.lhgroupapp.login.profile.ProfileAuthViewModel

/**
 * The OneID login screen as its presenter sees it. The navigation members keep the names the screen
 * gives them (showError opens the profile, hideKeyboard the main app, showProgress the error dialog).
 */
internal interface OneIdLoginView : BaseView {
    val profileUi: ProfileAuthViewModel

    fun startActivityFromIntent(intent: Intent)
    fun showProgress()
    fun hideKeyboard()
    fun showError()
    fun finishActivity()

    /** Keeps the login screen out of screenshots and the recent-apps preview. */
    fun secureWindow() {
        (this as? Fragment)?.activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    /** Lifts secureWindow once the login has moved on to the browser. */
    fun onSecureWindow() {
        (this as? Fragment)?.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
