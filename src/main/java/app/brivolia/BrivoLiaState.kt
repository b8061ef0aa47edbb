/*
 * Immutable dialog state. Only the title is required; the texts default to null and every flag to
 * false.
 */
package app.brivolia

import app.core.UiText

data class State(
    val title: UiText,
    val description: UiText.StringText? = null,
    val primaryButtonText: UiText.StringText? = null,
    val secondaryButtonText: UiText.StringText? = null,
    val isTransferredCorrectly: Boolean = false,
    val isError: Boolean = false,
    val isLoading: Boolean = false
)
