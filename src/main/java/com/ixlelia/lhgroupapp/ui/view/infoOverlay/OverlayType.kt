/*
 * Picks the overlay's icon style from an integer id. Unknown ids give Info.
 */
package com.ixlelia.lhgroupapp.ui.view.infoOverlay

enum class OverlayType(val id: Int) {
    Info(0),
    Error(1),
    Feedback(2);

    companion object {
        fun fromId(id: Int): OverlayType =
            values().find { it.id == id } ?: Info
    }
}
