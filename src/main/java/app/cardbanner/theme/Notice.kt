/*
 * Models a card banner's content as a closed set of variants. Every variant exposes the same three
 * texts: a message, a provisional badge text and a details link text. None carries no text at all.
 * Every other variant requires a message and leaves the other two texts optional, with null as the
 * default. Several variants use their own constructor names and map them onto the shared
 * properties, so code that reads through the interface gets the same fields whatever the variant.
 */
package app.cardbanner.theme

import app.core.UiText

sealed interface Notice {
    /**
     * Nullable only so that None can return null; every other variant returns a non-null message.
     */
    val message: UiText.StringText?
    val provisionalText: UiText.StringText?
    val detailsText: UiText.StringText?

    data object None : Notice {
        override val message: UiText.StringText? = null
        override val provisionalText: UiText.StringText? = null
        override val detailsText: UiText.StringText? = null
    }

    data class Info(
        override val message: UiText.StringText,
        val title: UiText.StringText? = null,
        val details: UiText.StringText? = null,
    ) : Notice {
        // Callers name the details link title and the provisional badge text details.
        override val detailsText: UiText.StringText? get() = title
        override val provisionalText: UiText.StringText? get() = details
    }

    data class Gift(
        val text: UiText.StringText,
        override val detailsText: UiText.StringText? = null,
        override val provisionalText: UiText.StringText? = null,
    ) : Notice {
        // Callers name the message text.
        override val message: UiText.StringText get() = text
    }

    /**
     * Apart from None, this is the only variant whose constructor names match the interface
     * properties directly, so it needs no mapping getters.
     */
    data class Birthday(
        override val message: UiText.StringText,
        override val detailsText: UiText.StringText? = null,
        override val provisionalText: UiText.StringText? = null,
    ) : Notice

    data class Warning(
        override val message: UiText.StringText,
        val title: UiText.StringText? = null,
        override val provisionalText: UiText.StringText? = null,
    ) : Notice {
        // Callers name the details link title.
        override val detailsText: UiText.StringText? get() = title
    }

    data class Error(
        override val message: UiText.StringText,
        val title: UiText.StringText? = null,
        override val provisionalText: UiText.StringText? = null,
    ) : Notice {
        // Callers name the details link title.
        override val detailsText: UiText.StringText? get() = title
    }
}
