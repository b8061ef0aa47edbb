/*
 * Holds the text, enabled and visible flags and the CheckInAction of a card's primary button.
 * Equality covers all four fields, so two models built from the same inputs compare equal.
 */
package app.checkin8

class CardPrimaryButtonUiModel(
    val text: String,
    val isEnabled: Boolean,
    val isVisible: Boolean,
    val action: CheckInAction,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardPrimaryButtonUiModel) return false

        if (text != other.text) return false
        if (isEnabled != other.isEnabled) return false
        if (isVisible != other.isVisible) return false
        if (action != other.action) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same four fields that equals compares, multiplying by 31 at each step, so
        // equal models always give equal hash codes.
        var result = text.hashCode()
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + isVisible.hashCode()
        result = 31 * result + action.hashCode()
        return result
    }

    override fun toString(): String = "CardPrimaryButtonUiModel(text=$text, isEnabled=$isEnabled, isVisible=$isVisible, action=$action)"

    companion object {
        /**
         * A single shared instance with empty text that is hidden and disabled; its action is
         * CHECK_IN even though the button never shows.
         */
        private val EMPTY: CardPrimaryButtonUiModel =
            CardPrimaryButtonUiModel(
                text = "",
                isEnabled = false,
                isVisible = false,
                action = CheckInAction.CHECK_IN,
            )

        /**
         * Returns the same EMPTY instance on every call instead of building a new object.
         */
        fun empty(): CardPrimaryButtonUiModel = EMPTY
    }
}
