/*
 * Declares the Retrofit endpoints for flight status lookups. Each is an HTTP GET whose path
 * segments come from the method's @Path arguments, and each returns one FlightStatusResponse
 * through an RxJava Single. Nothing is sent until the Single is subscribed.
 */
package app.flightstatus2

import io.reactivex.rxjava3.core.Single
import com.ixlelia.lhgroupapp.core.api.flightstatus.FlightStatusResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface FlightStatusApi {

    /**
     * Looks up one flight by operator, number and date. The three strings go into the path as
     * given, so their format must match what the server expects.
     */
    @GET("flight/{flightOperator}/{flightNumber}/{flightDate}")
    fun getFlight(
        @Path("flightOperator") flightOperator: String,
        @Path("flightNumber") flightNumber: String,
        @Path("flightDate") flightDate: String,
    ): Single<FlightStatusResponse>

    /**
     * Searches a departure and arrival airport pair within a date and time window.
     */
    @GET("flightRoute/{depAirportCode}/{arrAirportCode}/{flightDateFrom}/{flightTimeFrom}/{flightDateFrom}/{flightTimeTo}")
    fun getFlightRoute(
        @Path("depAirportCode") depAirportCode: String,
        @Path("arrAirportCode") arrAirportCode: String,
        @Path("flightDateFrom") flightDateFrom: String,
        @Path("flightTimeFrom") flightTimeFrom: String,
        @Path("flightTimeTo") flightTimeTo: String,
    ): Single<FlightStatusResponse>

    @GET("flightFrom/{airportCode}/{flightDateFrom}/{flightTimeFrom}/{flightDateFrom}/{flightTimeTo}")
    fun getFlightsFrom(
        @Path("airportCode") airportCode: String,
        @Path("flightDateFrom") flightDateFrom: String,
        @Path("flightTimeFrom") flightTimeFrom: String,
        @Path("flightTimeTo") flightTimeTo: String,
    ): Single<FlightStatusResponse>

    @GET("flightTo/{airportCode}/{flightDateFrom}/{flightTimeFrom}/{flightDateFrom}/{flightTimeTo}")
    fun getFlightsTo(
        @Path("airportCode") airportCode: String,
        @Path("flightDateFrom") flightDateFrom: String,
        @Path("flightTimeFrom") flightTimeFrom: String,
        @Path("flightTimeTo") flightTimeTo: String,
    ): Single<FlightStatusResponse>

}
