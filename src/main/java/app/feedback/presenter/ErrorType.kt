/*
 * Pairs two error kinds with the label text each one carries.
 */
package app.feedback.presenter

enum class ErrorType(val labelValue: String) {
    NETWORK_DATA("network error"),
    CONTACT_OPTIONS("contact option error")
}
