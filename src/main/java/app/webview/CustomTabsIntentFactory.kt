package app.webview

/** The custom tabs intents (app.customtabs.CustomTabsIntentFactory) under the name the web content factory imports. */
typealias CustomTabsIntentFactory = app.customtabs.CustomTabsIntentFactory
