/*
 * Four tracking strings, compared field by field as a data class.
 */
package app.valrerex

data class MideNexTracking(
	val key: String,
	val category: String,
	val label: String,
	val action: String,
)
