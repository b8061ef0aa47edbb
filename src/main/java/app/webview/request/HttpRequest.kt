package app.webview.request

/** The WebView request (http.HttpRequest) under the name this package's callers import. */
typealias HttpRequest = http.HttpRequest
