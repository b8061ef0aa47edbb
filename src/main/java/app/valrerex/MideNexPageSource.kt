/*
 * Plain value pairing a page URL with its title; equality compares both.
 */
package app.valrerex

data class MideNexPageSource(
	val url: String,
	val title: String
)
