/*
 * Chooses which overlay buttons show from an integer id. fromId maps unknown ids to NoButtons.
 */
package com.ixlelia.lhgroupapp.ui.view.infoOverlay

enum class ButtonsConfiguration(val id: Int) {
    NoButtons(0),
    PrimaryButton(1),
    LinkButton(2),
    PrimaryAndLinkButtons(3);

    companion object {
        fun fromId(id: Int): ButtonsConfiguration =
            values().find { it.id == id } ?: NoButtons
    }
}
