package loginui

import app.auth.AuthStateProvider
import viewmodel.BaseViewModel

/** Whether a login ended while the login screen was left (the OneID page logs in). */
class LoginViewModel(private val authStateProvider: AuthStateProvider) : BaseViewModel() {

    fun isLoggedIn(): Boolean = !authStateProvider.isUnauthenticated()
}
