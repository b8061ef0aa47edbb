/*
 * Builds a map from cookie name to value out of the stored session and user, which are read
 * through the two interactors on each call.
 */
package app.quantum.session

class QuantumCookieMapper(
    private val getQuantumSessionInteractor: GetQuantumSessionInteractor,
    private val getQuantumUserInteractor: GetQuantumUserInteractor
) {
    fun buildCookies(): Map<String, String> {
        val quantumSessionCookie = getQuantumSessionInteractor.getQuantumSession().sessionCookie
        val quantumUserCookie = getQuantumUserInteractor.getQuantumUser().userCookie
        // Empty values are dropped, so the map holds zero, one or two entries; for example,
        // session "abc" with an empty user cookie gives {QuantumSession=abc}.
        return sequenceOf(
            quantumSessionCookie.takeIf { it.isNotEmpty() }?.let { QUANTUM_SESSION_COOKIE to it },
            quantumUserCookie.takeIf { it.isNotEmpty() }?.let { QUANTUM_USER_COOKIE to it }
        ).filterNotNull().toMap()
    }

    companion object {
        private const val QUANTUM_SESSION_COOKIE = "QuantumSession"
        private const val QUANTUM_USER_COOKIE = "QuantumUser"
    }
}
