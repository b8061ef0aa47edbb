package app.common

/** app.customtabs.CustomTabsIntentFactory under the name this package's callers import. */
typealias CustomTabsIntentFactory = app.customtabs.CustomTabsIntentFactory
