package loginui

import loginbinding.LoginBinding

/** The login screen as its ui component drives it. */
interface LoginView {
    val binding: LoginBinding
    val viewModel: LoginViewModel

    fun openUrl(url: String)
    fun onContinueClicked()
    fun onRegisterClicked()
    fun onSubmit()
    fun openMainFlights()
    fun hideKeyboard()
}
