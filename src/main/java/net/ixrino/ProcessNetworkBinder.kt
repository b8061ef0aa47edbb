package net.ixrino

/**
 * Binds outgoing requests to a specific network (e.g. a Wi-Fi network).
 */
interface ProcessNetworkBinder {
    fun bindProcess()
    /**
     * Passing null clears the binding, so requests use the default network again.
     */
    fun unbindProcess()
}
