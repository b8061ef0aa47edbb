package app.analytics

/* The airport maps screen's events: shown, and its error overlay's retry and close. */
data object AirportMapsShown : AnalyticsEvent("AirportMapsShown")
data object AirportMapsRetryClick : AnalyticsEvent("AirportMapsRetryClick")
data object AirportMapsCloseClick : AnalyticsEvent("AirportMapsCloseClick")
