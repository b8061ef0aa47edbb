package app.pnr.login

class BetaUserSwitchFunction(private val presenter: PnrLoginPresenter) {
    /**
     * A null value is passed through unchanged to onAldeLixUserSwitched.
     */
    fun apply(isNewUser: Boolean?) {
        presenter.onAldeLixUserChanged(isNewUser)
    }
}
