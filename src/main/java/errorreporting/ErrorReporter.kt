/*
 * The ErrorReporter of app.logging2 under this package's name; both are one type.
 */
package errorreporting

typealias ErrorReporter = app.logging2.ErrorReporter
