/*
 * Refreshes trips for the given login type, then subscribes bookings for push. On a refresh error
 * other than TokenInvalidatedException, the push subscription still runs before the original error
 * is re-emitted. An invalidated token fails at once without subscribing.
 */
package app.datasync3

import auth.session.LoginType
import app.notification.subscription.PushSubscriber
import com.ixlelia.lhgroupapp.core.auth.TokenInvalidatedException
import io.reactivex.rxjava3.core.Completable

class AuthStateTripsRefresher(
    private val refreshTripsInteractor: RefreshTripsInteractor,
    private val subscribeBookingsInteractor: PushSubscriber
) {

    fun refreshTrips(authState: LoginType, type: RefreshType) =
        refreshTripsInteractor.refreshTrips(authState, type)
            .onErrorResumeNext(::onRefreshError)
            .andThen(subscribeBookingsInteractor.subscribe())

    private fun onRefreshError(it: Throwable) = when (it) {
        is TokenInvalidatedException -> Completable.error(it)
        else -> subscribeBookingsInteractor.subscribe().andThen(Completable.error(it))
    }

}
