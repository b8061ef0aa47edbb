package loginui

/**
 * Joins the login screen's buttons to the screen; once a login has ended (back from the OneID
 * page) the screen goes on to the trips.
 */
class LoginUiComponent {

    private var view: LoginView? = null

    fun inject(view: LoginView) {
        this.view = view
        with(view.binding) {
            submitButton.setOnClickListener {
                view.hideKeyboard()
                view.onSubmit()
            }
            registerButton.setOnClickListener { view.onRegisterClicked() }
            continueButton.setOnClickListener { view.onContinueClicked() }
        }
    }

    fun onResume() {
        view?.takeIf { it.viewModel.isLoggedIn() }?.openMainFlights()
    }

    fun onDestroyView() {
        view = null
    }
}
