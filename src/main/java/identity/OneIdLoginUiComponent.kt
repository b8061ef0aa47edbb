package identity

import androidx.activity.result.ActivityResult
import app.ui.lifecycle.UiComponent
import com.ixlelia.lhgroupapp.login.profile.OneIdLoginPresenter
import javax.inject.Inject

/**
 * Joins the OneID login screen to its presenter: on binding, the presenter takes the screen, the
 * view model's results go to the presenter, and the login starts.
 */
internal class OneIdLoginUiComponent @Inject constructor(
    private val presenter: OneIdLoginPresenter,
) : UiComponent<OneIdLoginView>() {

    val view: OneIdLoginView
        get() = host

    fun bindHost(view: OneIdLoginView) {
        attachHost(view)
    }

    override fun onAttached() {
        presenter.attachView(this)
        view.profileUi.resultLiveData.observe { event ->
            event.getContentIfNotHandled()?.let(presenter::handleEvent)
        }
        presenter.startOneIdLogin(view.getViewContext())
    }

    fun onActivityResult(result: ActivityResult) {
        presenter.handleActivityResult(result)
    }

    /** The screen is shown again (back from the browser). */
    fun onFinish() {
        presenter.onLoginStarted()
    }

    /** The screen's view goes away. */
    fun onNavigateBack() {
        presenter.onViewDestroyed()
    }
}
