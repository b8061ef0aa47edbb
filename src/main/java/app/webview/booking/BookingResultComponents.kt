package app.webview.booking

/* The names the booking result page uses for its two components. */
typealias BookingResultUiComponent = WebViewPresenter
typealias BookingResultWebViewClientUiComponent = BookingWebPresenter
