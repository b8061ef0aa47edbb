package app.quantum.session

/**
 * The QuantumUser cookie value as stored (PreferencesSessionStore); empty when none is stored.
 */
data class QuantumUser(val value: String) {
    val userCookie: String get() = value
}
