package app.cardbanner.theme

import app.core.UiText

/**
 * What a card banner shows. None shows no banner at all; the other kinds choose the banner's look
 * (see CardBannerTheme) and carry its message, an optional details link text and an optional
 * provisional-booking badge text.
 */
sealed class Notice {
    open val message: UiText.StringText? get() = null
    open val detailsText: UiText.StringText? get() = null
    open val provisionalText: UiText.StringText? get() = null

    object None : Notice()

    data class Info(
        override val message: UiText.StringText?,
        override val detailsText: UiText.StringText? = null,
        override val provisionalText: UiText.StringText? = null,
    ) : Notice()

    data class Warning(
        override val message: UiText.StringText?,
        val title: UiText.StringText? = null,
    ) : Notice() {
        override val detailsText: UiText.StringText? get() = title
    }

    data class Error(
        override val message: UiText.StringText?,
        val title: UiText.StringText? = null,
    ) : Notice() {
        override val detailsText: UiText.StringText? get() = title
    }

    data class Birthday(
        override val message: UiText.StringText?,
        override val detailsText: UiText.StringText? = null,
    ) : Notice()

    data class Gift(
        override val message: UiText.StringText?,
        override val detailsText: UiText.StringText? = null,
    ) : Notice()
}
