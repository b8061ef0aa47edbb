/*
 * Forwards each ResultStatus login result to the presenter's onPnrResponse, for use as an
 * observer.
 */
package app.pnr.login

import app.status.ResultStatus

class PnrResponseFunction(private val presenter: PnrLoginPresenter) {
    fun apply(response: ResultStatus) {
        presenter.onPnrResponse(response)
    }
}
