/*
 * Signals failed trip and bounds validation. It extends Throwable directly, so catch blocks for
 * Exception do not catch it.
 */
package app.trips2

class ValidationException(override val message: String) : Throwable(message)
