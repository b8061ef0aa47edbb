/*
 * Turns a decoded check-in response into a Single of CheckInUrlData by checking the URL first and
 * only then mapping it. validateResponse runs the checks in a fixed order and passes only
 * responses that clear both to the injected response mapper.
 */
package com.ixlelia.lhgroupapp.checkin.data

import app.checkin6.CheckInResponseMapper
import app.checkin2.CheckInUrlData
import io.reactivex.rxjava3.core.Single
import url.check.UrlPredicate

/**
 * Failures are returned as CheckInError values inside the Single, not thrown to the caller.
 */
class CheckInResultMapper(
    private val urlValidator: UrlPredicate,
    private val checkInUrlDataMapper: CheckInResponseMapper
) {
    private fun isEmptyUrl(checkInUrl: String) = checkInUrl.isBlank()
    private fun isInvalidUrl(checkInUrl: String) = !urlValidator.isTrusted(checkInUrl)

    private fun toError(checkInError: CheckInError): Single<CheckInUrlData> {
        return Single.error(checkInError)
    }

    private fun toSuccess(response: CommonCheckInResponse): Single<CheckInUrlData> {
        return Single.just(checkInUrlDataMapper.toCheckInResult(response))
    }

    fun validateResponse(response: CommonCheckInResponse): Single<CheckInUrlData> {
        return when {
            // The blank check runs first, so a whitespace-only URL such as "  " yields
            // CheckInEmptyUrl and never reaches urlValidator.
            isEmptyUrl(response.checkInUrl) -> toError(CheckInError.CheckInEmptyUrl)
            isInvalidUrl(response.checkInUrl) -> toError(CheckInError.CheckInInvalidUrl)
            else -> toSuccess(response)
        }
    }
}
