package com.ixlelia.lhgroupapp.core.api.flightstatus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** 항공편 데이터 */
@JsonClass(generateAdapter = true)
public data class FlightStatusFlight(
    /** 마케팅 항공사 */
    @Json(name = "marketingAirline")
    val flightStatusAirline: FlightStatusAirline,
    /** 운항사 */
    @Json(name = "operatingAirline")
    val flightStatusOperatingAirline: FlightStatusAirline,
    /** 웨트리스 항공 */
    @Json(name = "wetleaseAirline")
    val flightStatusWetleaseAirline: FlightStatusAirline?,
    /** 출발 정보 */
    @Json(name = "departure")
    val flightStatusDeparture: FlightStatusEvent,
    /** 도착 정보 */
    @Json(name = "arrival")
    val flightStatusArrival: FlightStatusEvent,
    /** 마케팅 넘버 */
    @Json(name = "marketingNumber")
    val number: String,
    /** 실제 운항 넘버 */
    @Json(name = "operatingNumber")
    val operatingNumber: String,
    @Json(name = "date")
    val date: String,
    /** 비행시간  */
    @Json(name = "duration")
    val duration: String?,
    /** 운항 상태 */
    @Json(name = "overallStatus")
    val overallStatus: String?,
    /** 비정상 항공편 */
    @Json(name = "irregEvent")
    val irregularStatus: FlightStatusIrregularStatus?,
    @Json(name = "disclaimer")
    val disclaimer: Boolean?,
    @Json(name = "processStatus")
    val processStatus: String?,
    /** 운송 정보 */
    @Json(name = "transportationInformation")
    val transportationInformation: FlightStatusTransportationInformation?,
    /** 탑승 시작 시간 */
    @Json(name = "boardingTime")
    val boardingTime: String?,
    @Json(name = "previousFlight")
    val previousFlight : FlightStatusResponsePreviousFlight?,
    @Json(name = "onBoardWifiUrl")
    val onBoardWifiUrl: String?,
    @Json(name = "inflightEntertainmentUrl")
    val inflightEntertainmentUrl: String?
)
