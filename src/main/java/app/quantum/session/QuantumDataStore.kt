/*
 * Storage contract for session and user values, each saved and loaded separately.
 */
package app.quantum.session

interface QuantumDataStore {
    fun saveSession(session: QuantumSession)
    fun loadSession(): QuantumSession
    fun saveUser(user: QuantumUser)
    fun loadUser(): QuantumUser
}
