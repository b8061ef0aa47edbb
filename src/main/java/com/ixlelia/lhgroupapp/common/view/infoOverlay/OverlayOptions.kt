package com.ixlelia.lhgroupapp.common.view.infoOverlay

/** Which buttons the overlay shows; fromIndex reads the layout attribute (unknown: no buttons). */
enum class ButtonsConfiguration {
    NoButtons,
    PrimaryButton,
    LinkButton,
    PrimaryAndLinkButtons;

    companion object {
        fun fromIndex(index: Int): ButtonsConfiguration = values().getOrElse(index) { NoButtons }
    }
}

/** The overlay's kind, which picks its icon; fromIndex reads the layout attribute (unknown: info). */
enum class OverlayType {
    Info,
    Error,
    Feedback;

    companion object {
        fun fromIndex(index: Int): OverlayType = values().getOrElse(index) { Info }
    }
}
