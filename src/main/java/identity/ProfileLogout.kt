package identity

import io.reactivex.rxjava3.core.Completable

/** Logs the profile out (the logout dialog's view model and the logout coordinator). */
interface ProfileLogout {
    fun logout(): Completable
}
