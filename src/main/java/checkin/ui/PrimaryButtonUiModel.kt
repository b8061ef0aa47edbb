/*
 * Label, visibility and tap action of the primary button; callers should check isVisible, since
 * HIDDEN reuses CHECK_IN values.
 */
package checkin.ui

data class PrimaryButtonUiModel(
    val text: ButtonText,
    val isVisible: Boolean,
    val action: ButtonAction
) {

    companion object {
        val HIDDEN = PrimaryButtonUiModel(
            text = ButtonText.CheckIn,
            isVisible = false,
            action = ButtonAction.CHECK_IN
        )

        fun getHidden() = HIDDEN
    }
}
