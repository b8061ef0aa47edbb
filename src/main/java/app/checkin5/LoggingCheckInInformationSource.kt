/*
 * Implements CheckInInformationSource by first resolving check-in attributes from
 * CheckInAttributesProvider and then passing them to CheckInInformationRepository.checkIn.
 * Successful data is written to Logger2, and any error goes to ErrorReporter. Both logging steps
 * are side effects, so the subscriber still gets the same value or error.
 */
package app.checkin5

import io.reactivex.rxjava3.core.Single
import app.checkin9.CheckInInformationRepository
import app.checkin2.CheckInUrlData
import app.checkin6.CheckInAttributesProvider
import app.errorreporting.ErrorReporter
import app.logging.Logger2
import app.trip3.FlightBooking

class LoggingCheckInInformationSource(
    private val checkInInformationRepository: CheckInInformationRepository,
    private val checkInAttributesFactory: CheckInAttributesProvider,
    private val errorReportLogger: ErrorReporter
) : CheckInInformationSource {

    private fun logError(throwable: Throwable) {
        errorReportLogger.reportExceptionWithMessage(throwable, "#CKI error")
    }

    private fun logInformation(data: CheckInUrlData) {
        Logger2.log("#CKI: returning check-in information with URL: $data")
    }

    // Resolves the attributes, loads the check-in information for them and logs success or failure
    override fun getCheckInInformation(flightBooking: FlightBooking): Single<CheckInUrlData> {
        return checkInAttributesFactory
            .attributesFor(flightBooking)
            .flatMap(checkInInformationRepository::checkIn)
            .doOnSuccess(::logInformation)
            .doOnError(::logError)
    }

    /**
     * Same chain as getCheckInInformation, differing only in where the attributes come from; an
     * error from attributesFromPnr skips checkIn and still reaches logError.
     */
    override fun getCheckInInformationByPnr(pnr: String, firstName: String, lastName: String): Single<CheckInUrlData> {
        return checkInAttributesFactory
            .attributesFromPnr(pnr, firstName, lastName)
            .flatMap(checkInInformationRepository::checkIn)
            .doOnSuccess(::logInformation)
            .doOnError(::logError)
    }
}
