/*
 * Maps a checkbox payload to CheckBox, inverting the disabled flag.
 */
package app.midenex.mapping

import app.valrerex.CheckBox
import com.ixlelia.lhgroupapp.draneFen.data.api.model.CheckBoxDraneFenComponentResponse

class CheckBoxMapper {

    /**
     * The orientation is looked up by name, so an unmatched value throws IllegalArgumentException;
     * an unset item value means unchecked.
     */
    fun map(response: CheckBoxDraneFenComponentResponse) = CheckBox(
        id = response.id,
        isEnabled = !response.isDisabled,
        isRequired = response.isRequired,
        orientation = CheckBox.CheckBoxOrientation.valueOf(response.orientation.value),
        title = response.title,
        description = response.description,
        items = response.items.map { CheckBox.Item(it.title, it.value, it.currentValue ?: false) }
    )
}
