/*
 * Adapts an LLViewModel to a function type by forwarding each LLAction to dispatchAction.
 */
package com.dorvomex.sdk.llprivate

internal class LLViewModelDebounceLogSearchAnalyticsEventFunction(private val receiver: LLViewModel):(LLAction) -> Unit {
	override fun invoke(action: LLAction) {
		receiver.dispatchAction(action)
	}
}
