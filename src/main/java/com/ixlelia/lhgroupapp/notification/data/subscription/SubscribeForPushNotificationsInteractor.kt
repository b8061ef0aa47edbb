package com.ixlelia.lhgroupapp.notification.data.subscription

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer
import com.ixlelia.lhgroupapp.notification.data.subscription.api.SubscriptionRequest
import app.errorreporting.ErrorReporter
import logging.logSubscription
import app.coroutines2.DispatcherProvider
import app.notification.subscription.SubscriptionChecksumStore
import subscription.DeviceDataValidator
import subscription.SubscriptionApi

/**
 * Calculates subscription checksums based on subscription request data and decides whether we should send the
 * request to the subscription service or not.
 *
 * After sending a subscription request to the service, it stores checksum of the request data
 * so the interactor won't need to send the request again.
 *
 * If the request data changes, we need to send a subscription request to the service again
 * and store the new checksum.
 */
class SubscribeForPushNotificationsInteractor(
        private val subscriptionService: SubscriptionApi,
        private val coreSchedulers: DispatcherProvider,
        private val subscriptionRequestChecksumCalculator: SubscriptionRequestChecksumCalculator,
        private val subscriptionRequestChecksumStore: SubscriptionChecksumStore,
        private val deviceDataValidator: DeviceDataValidator,
        private val errorReportLogger: ErrorReporter
) {

    /**
     * Device data is checked first, so an invalid request is reported and never sent, even when
     * its checksum is new. The checksum is computed on every call, and it is stored only in the
     * step chained after the send.
     */
    fun subscribe(request: SubscriptionRequest): Completable {
        val requestData = subscriptionRequestChecksumCalculator.calculate(request)
        return when {
            hasNotValidDeviceData(request) ->
                invalidRequestError(request)
            requestData.needsSubscription() ->
                sendSubscriptionRequest(request).andThen(createStoreChecksumCompletable(requestData.checkSum))
            else -> Completable.complete()
        }
    }

    private fun hasNotValidDeviceData(request: SubscriptionRequest) = !deviceDataValidator.isValid(request.deviceData)

    /**
     * The exception is both reported and returned as the failure, and its message is the request's
     * toString.
     */
    private fun invalidRequestError(request: SubscriptionRequest): Completable {
        val exception = InvalidSubscriptionRequest(request)
        errorReportLogger.report(exception)
        return Completable.error(exception)
    }

    /**
     * True when the stored checksum is null, empty or different from the new one.
     * isRequestWithoutSubscriptions never changes the result, because every case is listed for
     * both of its values.
     */
    private fun SubscriptionRequestChecksumCalculator.SubscriptionCalculationResult.needsSubscription() =
            with(subscriptionRequestChecksumStore.getChecksum()) {
                when {
                    // go for subscription if cached checksum is null or empty and request has no subscriptions
                    isNullOrEmpty() && isRequestWithoutSubscriptions -> true
                    // go for subscription if cached checksum is null or empty and request has subscriptions
                    isNullOrEmpty() && !isRequestWithoutSubscriptions -> true
                    // Here this is the stored checksum taken in with, and checkSum is the newly
                    // calculated one.
                    !isRequestWithoutSubscriptions && checkSum != this -> true
                    isRequestWithoutSubscriptions && checkSum != this -> true
                    else -> false
                }
            }

    private fun sendSubscriptionRequest(request: SubscriptionRequest): Completable {
        return subscriptionService.subscribe(request)
                .subscribeOn(coreSchedulers.computation())
                .doOnComplete { logSubscribed(request) }
                .doOnError(SubscriptionErrorLogger)
    }

    private fun createStoreChecksumCompletable(checksum: String): Completable =
            Completable.fromAction { subscriptionRequestChecksumStore.setChecksum(checksum) }

    private fun logSubscribed(request: SubscriptionRequest) {
        logSubscription("Subscribed for ${request.subscriptions}")
    }

    private object SubscriptionErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            logSubscription("Error when subscribing flights: ${throwable.localizedMessage}", throwable)
        }
    }

    class InvalidSubscriptionRequest(request: SubscriptionRequest) : Exception(request.toString())
}
