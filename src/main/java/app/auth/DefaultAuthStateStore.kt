/*
 * Holds login types in two independent BehaviorSubjects: setAuthState feeds observeAuthState, and
 * saveAuthState feeds observeAuthStateUpdates. Each new subscriber first receives the latest value
 * of its subject, and receives nothing until the matching setter has run once.
 */
package app.auth

import auth.session.LoginType
import auth2.AuthStateStore
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class DefaultAuthStateStore : AuthStateStore {
    private val authStateSubject = BehaviorSubject.create<LoginType>()
    private val emittedStatesSubject = BehaviorSubject.create<LoginType>()
    override fun setAuthState(authState: LoginType) {
        emittedStatesSubject.onNext(authState)
    }

    override fun observeAuthState(): Observable<LoginType> {
        return emittedStatesSubject
    }

    override fun observeAuthStateUpdates(): Observable<LoginType> = authStateSubject

    override fun saveAuthState(authState: LoginType) {
        authStateSubject.onNext(authState)
    }
}
