/*
 * Lets code in this package use app.coroutines.DispatcherProvider under its short name.
 */
package coroutines

typealias DispatcherProvider = app.coroutines.DispatcherProvider
