/*
 * Forwards each Boolean missing flag to the presenter's updateMissingLastName, for use as an
 * observer.
 */
package app.pnr.login

class LastNameMissingFunction(private val presenter: PnrLoginPresenter) {
    fun apply(isMissing: Boolean) {
        presenter.updateMissingLastName(isMissing)
    }
}
