package deeplink3

/**
 * The booking web page a deeplink resolves to, as WebViewBookingApi names it; its implementation
 * (DradeMexRepository) answers with a [DeeplinkTarget].
 */
typealias BookingWebUrl = DeeplinkTarget
