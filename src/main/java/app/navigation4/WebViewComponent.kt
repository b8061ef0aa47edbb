package app.navigation4

/** The web view component's calls, under the name screens' presenters delegate them by. */
typealias WebViewComponent = WebView2Presenter
