package webview

/** The web view component as the chatbot page holds it (its interface, app.navigation4.WebViewPresenter implements it). */
typealias UiComponent = app.navigation4.WebView2Presenter
