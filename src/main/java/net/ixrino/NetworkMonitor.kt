package net.ixrino

/**
 * Interface of classes which implement passive (listening only) network connectivity checks.
 */
interface NetworkMonitor {
    fun isConnected(): Boolean
    /**
     * A listener stays registered until removeListener is called with it.
     */
    fun addListener(receiver: SsidListener)
    fun reRegister()
    fun removeListener(receiver: SsidListener)
}
