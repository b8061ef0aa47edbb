/*
 * Star-rating form field UI item whose title and description may be absent.
 */
package app.valrerex

data class StarRating(
		val id: String,
		val key: String,
		val isEnabled: Boolean,
		val isRequired: Boolean,
		val starsCount: Int,
		val title: String?,
		val description: String?,
		val selectedStarsCount: Int
) : UiItem
