package app.coroutines2

import Qu.r

/**
 * Callers ask by purpose, so implementations decide which r each gets.
 */
interface DispatcherProvider {
    fun dbIO(): r
    fun computation(): r
    fun networkIO(): r
    fun diskIO(): r
    fun mainThread(): r
}
