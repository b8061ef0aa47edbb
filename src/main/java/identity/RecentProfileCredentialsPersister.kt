/*
 * Saves recent profile credentials to the session state and logs the result. Nothing is written
 * until the returned Completable is subscribed. The write then runs on the scheduler from
 * diskIO(), and both success and failure are logged with the credentials included.
 */
package identity

import auth2.RecentCredentialsLogin
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer
import logging.Logger2
import app.coroutines2.DispatcherProvider
import auth.session.RecentProfileCredentials
import auth.session.SessionState

class RecentProfileCredentialsPersister(
    private val authPreferences: SessionState,
    private val coreSchedulers: DispatcherProvider
) : RecentCredentialsLogin {

    override fun loginWithRecentProfile(recentProfileCredentials: RecentProfileCredentials): Completable {
        return Completable
            .fromAction { authPreferences.setRecentCredentials(recentProfileCredentials) }
            .subscribeOn(coreSchedulers.diskIO())
            .doOnComplete { Logger2.log("Successfully persisted recent profile credentials $recentProfileCredentials") }
            .doOnError(PersistErrorLogger(recentProfileCredentials))
    }

    /**
     * Error consumer given to doOnError. It only logs, so the error still reaches the subscriber.
     */
    private class PersistErrorLogger(val recentProfileCredentials: RecentProfileCredentials) : Consumer<Throwable> {

        override fun accept(throwable: Throwable) {
            logError(throwable)
        }

        private fun logError(throwable: Throwable) {
            Logger2.log("Error when persisting $recentProfileCredentials : ${throwable.localizedMessage}")
        }
    }

}
