/*
 * Forwards each Boolean missing flag to the presenter's updateMissingFields, for use as an
 * observer.
 */
package app.pnr.login

class FirstNameMissingFunction(private val presenter: PnrLoginPresenter) {
    fun apply(isMissing: Boolean) {
        presenter.updateMissingFields(isMissing)
    }
}
