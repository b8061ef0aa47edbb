package app.quantum.session

/**
 * The QuantumSession cookie value as stored (PreferencesSessionStore); empty when none is stored.
 */
data class QuantumSession(val value: String) {
    val sessionCookie: String get() = value
}
