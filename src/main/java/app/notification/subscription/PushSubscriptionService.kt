/*
 * Sends one push subscription request built from current data. It takes the first emitted list of
 * subscription trips and the first list of in-window flight bookings, passes both to the factory
 * to get a SubscriptionRequest, and hands that to the subscribe interactor. Any failure along the
 * way ends as plain completion.
 */
package app.notification.subscription

import app.trip3.FlightBooking
import app.trip3.Trip
import com.ixlelia.lhgroupapp.notification.data.subscription.SubscribeForPushNotificationsInteractor
import com.ixlelia.lhgroupapp.notification.data.subscription.api.SubscriptionRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import subscription.SubscriptionRequestFactory

internal class PushSubscriptionService(private val getTripsForSubscriptionsInteractor: GetTripsForSubscriptionsInteractor,
                                       private val getFlightBookingsWithFlightInCfiWindowInteractor: GetFlightBookingsInCfiWindowInteractor,
                                       private val subscriptionRequestFactory: SubscriptionRequestFactory,
                                       private val subscribeForPushNotificationsInteractor: SubscribeForPushNotificationsInteractor
) : PushSubscriber
{
    // Each access builds a fresh stream limited to the first list; if the source completes without
    // emitting, firstOrError signals an error instead.
    private val flightBookingsInCfiWindow: Observable<List<FlightBooking>>
        get() = getFlightBookingsWithFlightInCfiWindowInteractor.observe().firstOrError().toObservable()

    private val tripsForSubscriptions: Observable<List<Trip>>
        get() = getTripsForSubscriptionsInteractor.observe().firstOrError().toObservable()

    // Both sources emit once, so combineLatest produces exactly one request after both lists
    // arrive; firstOrError turns it into a Single for flatMapCompletable.
    private fun subscribeWithRequest(): Completable {
        return Observable
                .combineLatest(
                        tripsForSubscriptions,
                        flightBookingsInCfiWindow,
                        BiFunction<List<Trip>, List<FlightBooking>, SubscriptionRequest> { trips, flightBookings ->
                            subscriptionRequestFactory.createSubscriptionRequest(trips, flightBookings)
                        })
                .firstOrError()
                .flatMapCompletable(subscribeForPushNotificationsInteractor::subscribe)
                .onErrorComplete()
    }

    override fun subscribe(): Completable {
        return subscribeWithRequest()
                .onErrorComplete()
    }
}
