/*
 * Returns the user held by the QuantumDataStore, delegating every call directly.
 */
package app.quantum.session

class GetQuantumUserInteractor(
    private val quantumDataStore: QuantumDataStore,
) {
    fun getQuantumUser(): QuantumUser = quantumDataStore.loadUser()
}
