/*
 * Text-area form field item; value is non-null, while title and description may be null.
 */
package app.valrerex

data class TextArea(
		val id: String,
		val label: String,
		val key: String,
		val isEnabled: Boolean,
		val value: String,
		val isRequired: Boolean,
		val title: String?,
		val description: String?
) : UiItem
