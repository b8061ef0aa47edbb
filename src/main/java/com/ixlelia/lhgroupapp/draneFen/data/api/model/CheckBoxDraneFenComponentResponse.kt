/*
 * Data holder for a checkbox group: its id, key, flags, orientation and items, plus an optional
 * title and description, and a multiple-choice flag that defaults to false.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

data class CheckBoxDraneFenComponentResponse(
    val id: String,
    val type: String,
    val key: String,
    val isDisabled: Boolean,
    val isRequired: Boolean,
    val orientation: Orientation,
    val items: List<CheckBoxItemDraneFenComponentResponse>,
    val title: String? = null,
    val description: String? = null,
    val isMultipleChoice: Boolean? = false
) {

    /**
     * Each value string equals the name of its constant.
     */
    enum class Orientation(val value: String) {
        VERTICAL("VERTICAL"),
        HORIZONTAL("HORIZONTAL")
    }
}
