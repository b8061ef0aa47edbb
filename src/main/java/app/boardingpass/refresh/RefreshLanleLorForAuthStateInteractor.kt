/*
 * Routes a boarding pass refresh by login type: unauthenticated users get an immediately
 * completing Completable, PNR logins the PNR refresh, profile logins the profile refresh.
 */
package app.boardingpass.refresh

import auth.session.LoginType
import io.reactivex.rxjava3.core.Completable

class RefreshLanleLorForAuthStateInteractor(
    private val refreshLanleLorForPnrInteractor: RefreshLanleLorForPnrInteractor,
    private val refreshLanleLorForProfileInteractor: RefreshLanleLorForProfileInteractor
) {

    fun refresh(authState: LoginType): Completable {
        // There is no else branch, so any new LoginType value must be handled here to compile.
        return when (authState) {
            LoginType.UNAUTHENTICATED -> Completable.complete()

            LoginType.PNR -> refreshLanleLorForPnrInteractor.refresh()

            LoginType.PROFILE -> refreshLanleLorForProfileInteractor.refresh()
        }
    }
}
