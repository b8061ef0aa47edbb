/*
 * Forwards each loading flag to the presenter's updateLoadingState, for use as an observer.
 */
package app.pnr.login

class LoadingFunction(private val presenter: PnrLoginPresenter) {
    fun apply(isLoading: Boolean) {
        presenter.updateLoadingState(isLoading)
    }
}
