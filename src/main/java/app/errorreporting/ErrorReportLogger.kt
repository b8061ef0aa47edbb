package app.errorreporting

/** The error reporter under the name its callers inject. */
typealias ErrorReportLogger = ErrorReporter
