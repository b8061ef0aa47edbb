package browser

/** The platform web view, as the web view kit's set-up extension names it. */
typealias ConfigurableWebView = android.webkit.WebView
