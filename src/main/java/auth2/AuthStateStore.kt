package auth2

import io.reactivex.rxjava3.core.Observable
import auth.session.LoginType

/** Exposes and updates the [LoginType] auth state. */
interface AuthStateStore {
  fun observeAuthState(): Observable<LoginType>
  fun observeAuthStateUpdates(): Observable<LoginType>
  fun setAuthState(authState: LoginType)
  /**
   * Separate from setAuthState; implementations decide how the two writes differ.
   */
  fun saveAuthState(authState: LoginType)
}
