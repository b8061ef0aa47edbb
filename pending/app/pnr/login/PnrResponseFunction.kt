package app.pnr.login

import app.status.LoginResult

/**
 * Adapter that passes each LoginResult unchanged to presenter.onPnrResponse.
 */
class PnrResponseFunction(private val presenter: PnrLoginPresenter) {
    fun apply(response: LoginResult) {
        presenter.onPnrResponse(response)
    }
}
