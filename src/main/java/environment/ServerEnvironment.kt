package environment

/**
 * The analytics SDK's log level under the name app.firebase2.BuildVariant gives it: PROD, QA, DEV
 * and SILENT, which AppModule hands to the SDK's Logger.setLogLevel.
 */
typealias ServerEnvironment = com.tealium.core.LogLevel
