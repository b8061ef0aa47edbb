package app.dynamiclink

/** The dynamic-link handler's interface (app.servicelink.DynamicLinkHandler) under the name app.applink imports. */
typealias DynamicLinkIntentHandler = app.servicelink.DynamicLinkHandler
