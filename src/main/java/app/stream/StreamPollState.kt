/*
 * Declares two yes-or-no queries: polling enabled and reload required.
 */
package app.stream

interface StreamPollState {
    fun isPollingEnabled(): Boolean

    fun isReloadRequired(): Boolean
}
