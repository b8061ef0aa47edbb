/*
 * Sends a check-in request to the remote service and turns the reply into CheckInUrlData. checkIn
 * accepts only the Default request. performCheckIn builds the body with the request factory, posts
 * it, logs success and validates the response with the result mapper. Any failure along that chain
 * goes through the error mapper.
 */
package app.checkin6

import app.checkin9.CheckInInformationRepository
import app.checkin9.CheckInRequest
import logging.Logger
import io.reactivex.rxjava3.core.Single
import app.checkin2.CheckInUrlData
import app.coroutines2.DispatcherProvider
import com.ixlelia.lhgroupapp.checkin.data.CheckInErrorMapper
import com.ixlelia.lhgroupapp.checkin.data.CheckInResultMapper

class CheckInRepositoryImpl(
    private val checkInService: CheckInService,
    private val requestFactory: CheckInRequestFactory,
    private val errorMapper: CheckInErrorMapper,
    private val mapper: CheckInResultMapper,
    private val coreSchedulers: DispatcherProvider
) : CheckInInformationRepository {

    /**
     * The request body is built eagerly when this method runs, not on subscription. The service
     * call and the steps after it run on the network IO scheduler, and onErrorResumeNext catches
     * errors from both the call and validation.
     */
    private fun performCheckIn(checkInAttributes: CheckInRequest.Default): Single<CheckInUrlData> {
        return Single.just(
            requestFactory.createRequest(
                checkInAttributes
            )
        )
            .flatMap { checkInService.checkIn(it) }
            .doOnSuccess { Logger.info("#CKI: retrieved check-in information") }
            .flatMap { mapper.validateResponse(it) }
            .onErrorResumeNext(errorMapper::mapThrowable)
            .subscribeOn(coreSchedulers.networkIO())
    }

    override fun checkIn(checkInAttributes: CheckInRequest): Single<CheckInUrlData> {
        // Only Default is handled. Other request types fail as a Single error instead of
        // throwing.
        return if (checkInAttributes is CheckInRequest.Default) {
            performCheckIn(checkInAttributes)
        } else {
            Single.error(RuntimeException("Unknown check in attributes"))
        }
    }
}
