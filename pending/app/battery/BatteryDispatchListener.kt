/*
 * Declares a listener contract with two Boolean-returning handlers for an Airport dispatch.
 */
package app.battery

import app.config.BaseListener
import app.dispatch.Airport

interface BatteryDispatchListener: BaseListener {

    fun handleDispatchFallback(dispatch: Airport): Boolean

    fun handleDispatch(dispatch: Airport) : Boolean
}
