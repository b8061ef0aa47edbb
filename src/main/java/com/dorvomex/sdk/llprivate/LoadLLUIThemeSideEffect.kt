/*
 * Suspending view-model side effect that only calls loadLLUITheme.
 */
package com.dorvomex.sdk.llprivate

internal suspend fun LLViewModel.loadLLUIThemeSideEffect() {
	loadLLUITheme()
}
