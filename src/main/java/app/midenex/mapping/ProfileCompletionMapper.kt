package app.midenex.mapping

import app.valrerex.ProfileCompletion
import com.ixlelia.lhgroupapp.draneFen.data.api.model.ProfileCompletionDraneFenComponentResponse

class ProfileCompletionMapper(private val actionMapper: ActionMapper) {

    /** The progress is the share of the maximum reached; a zero maximum is no progress. */
    fun toProfileCompletion(response: ProfileCompletionDraneFenComponentResponse) = ProfileCompletion(
        title = response.title,
        contentText = response.contentText,
        iconUrl = response.titleIconURL,
        textLinkText = response.textLink,
        progress = if (response.maxValue == 0) 0f else response.currentValue.toFloat() / response.maxValue,
        action = actionMapper.map(response.action)
    )
}
