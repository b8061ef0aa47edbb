/*
 * Forwards each Boolean error flag to the presenter's updateErrorState, for use as an observer.
 */
package app.pnr.login

class BookingFieldErrorEventFunction(private val presenter: PnrLoginPresenter) {
    fun apply(hasError: Boolean) {
        presenter.updateErrorState(hasError)
    }
}
