package app.quantum.session

/** The analytics session (QuantumMetric) as the cookie value the web pages get and the store keeps. */
data class QuantumSession(val value: String) {
    val sessionCookie: String get() = value
}

/** The analytics user (QuantumMetric) as the cookie value the web pages get and the store keeps. */
data class QuantumUser(val value: String) {
    val userCookie: String get() = value
}
