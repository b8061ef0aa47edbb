/*
 * A zero-argument callback that turns a proceed click into presenter.onLoginPrompt.
 */
package app.pnr.login

internal class PnrProceedFunction(private val presenter: PnrLoginPresenter) : () -> Unit {

    override fun invoke() {
        presenter.onLoginPrompt()
    }
}
