/*
 * Returns the session held by the QuantumDataStore, delegating every call directly.
 */
package app.quantum.session

class GetQuantumSessionInteractor(
    private val quantumDataStore: QuantumDataStore,
) {
    fun getQuantumSession(): QuantumSession = quantumDataStore.loadSession()
}
