/*
 * Lists the events emitted when the authentication state changes.
 */
package app.auth

enum class AuthEvent {
  NEXT_PNR_ADDED,
  LOGGED_IN,
  LOGGED_OUT,
}
