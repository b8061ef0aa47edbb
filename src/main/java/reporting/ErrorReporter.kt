/*
 * Lets this package's callers use app.logging2.ErrorReporter under its short name.
 */
package reporting

typealias ErrorReporter = app.logging2.ErrorReporter
