/*
 * Maps a star-rating payload to StarRating, turning the disabled flag into isEnabled; with no
 * current value, zero stars are selected, e.g. null becomes 0 of starCount.
 */
package app.midenex.mapping

import app.valrerex.StarRating
import com.ixlelia.lhgroupapp.draneFen.data.api.model.StarRatingDraneFenComponentResponse

class StarRatingMapper {

    fun toStarRating(response: StarRatingDraneFenComponentResponse) = StarRating(
        id = response.id,
        key = response.key,
        isEnabled = !response.isDisabled,
        isRequired = response.isRequired,
        starsCount = response.starCount,
        title = response.title,
        description = response.description,
        selectedStarsCount = response.currentValue ?: 0
    )
}
