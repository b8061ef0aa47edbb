/*
 * Closed set of authentication states, each a stateless singleton.
 */
package app.auth

sealed class AuthState {
    object Pending : AuthState()
    object LoggedIn : AuthState()
    object LoggedOut : AuthState()
    object Idle : AuthState()
}
