/*
 * Sends a push-notification subscription request only when its device data passes validation and
 * its checksum differs from the stored one. subscribe computes the checksum right away and then
 * returns one of three Completables. Invalid device data gives an error that is reported at once.
 * A changed checksum gives a service call on the IO scheduler, followed by storing the new
 * checksum. An unchanged checksum completes immediately. Because the checksum is stored only after
 * the service call completes, a failed subscription keeps the old checksum, so a later call with
 * the same request tries again.
 */
package com.ixlelia.lhgroupapp.core.subscription

import checksum.SubscriptionRequestChecksumCalculator
import checksum.SubscriptionRequestChecksumStore
import com.ixlelia.lhgroupapp.core.api.subscription.SubscriptionRequest
import errorreporting.ErrorReporter
import io.reactivex.rxjava3.core.Completable
import logging.Logger
import pushsubscription.DeviceDataValidator
import pushsubscription.SubscriptionService
import schedulers.CoreSchedulers

class SubscribeForPushNotificationsInteractor(
	private val subscriptionService: SubscriptionService,
	private val coreSchedulers: CoreSchedulers,
	private val subscriptionRequestChecksumCalculator: SubscriptionRequestChecksumCalculator,
	private val subscriptionRequestChecksumStore: SubscriptionRequestChecksumStore,
	private val deviceDataValidator: DeviceDataValidator
) {
	fun subscribe(request: SubscriptionRequest): Completable {
		// The checksum is calculated before validation, so the calculator runs even for requests
		// that are then rejected.
		val requestChecksum = subscriptionRequestChecksumCalculator.calculate(request)
		return when {
			// Validation is checked first, so an invalid request fails even when its checksum is
			// unchanged.
			!isDeviceDataValid(request) -> errorForInvalidRequest(request)
			// andThen subscribes to the store step only after the service call completes; on error
			// the store step never runs.
			isChecksumChanged(requestChecksum) -> subscribeRequest(request)
				.andThen(createChecksumCompletable(requestChecksum))
			else -> Completable.complete()
		}
	}
	
	private fun isDeviceDataValid(request: SubscriptionRequest) =
		deviceDataValidator.validate(request.deviceData)
	
	/**
	 * The store call sits inside the lambda passed to Completable.fromAction and is not run here.
	 */
	private fun createChecksumCompletable(requestChecksum: String) =
		Completable.fromAction { subscriptionRequestChecksumStore.store(requestChecksum) }
	
	private fun subscribeRequest(request: SubscriptionRequest) = subscriptionService
		.subscribe(request)
		.subscribeOn(coreSchedulers.io())
		.doOnComplete { Logger.log("Subscribed for ${request.subscriptions}") }
		.doOnError { Logger.log("Error when subscribing flights: ${it.localizedMessage}", it) }
	
	private fun isChecksumChanged(requestChecksum: String) =
		requestChecksum != subscriptionRequestChecksumStore.getChecksum()
	
	private fun errorForInvalidRequest(request: SubscriptionRequest): Completable {
		val error = InvalidSubscriptionRequest(request)
		// The error is reported when subscribe is called, not when the returned Completable is
		// subscribed, so it is reported even if nobody subscribes.
		ErrorReporter.report(error)
		return Completable.error(error)
	}
	
	/**
	 * The exception message is the request's toString output.
	 */
	class InvalidSubscriptionRequest(request: SubscriptionRequest): Exception(request.toString())
}
