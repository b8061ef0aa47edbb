/*
 * Maps a text area component response to the TextArea model: the placeholder becomes the label,
 * the disabled flag is inverted into isEnabled, and a null current value becomes empty.
 */
package app.midenex.mapping

import app.valrerex.TextArea
import com.ixlelia.lhgroupapp.draneFen.data.api.model.TextAreaDraneFenComponentResponse

class TextAreaMapper {

    fun toTextArea(response: TextAreaDraneFenComponentResponse) = TextArea(
        id = response.id,
        label = response.placeholder,
        key = response.key,
        isEnabled = !response.isDisabled,
        value = response.currentValue.orEmpty(),
        isRequired = response.isRequired,
        title = response.title,
        description = response.description
    )
}
