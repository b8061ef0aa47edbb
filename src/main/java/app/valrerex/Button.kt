/*
 * Button UI item with an optional action, a label and a variant.
 */
package app.valrerex

data class Button(
    val action: MideNexAction?,
    val text: String,
    val variant: ButtonVariant
) : UiItem {
    /**
     * valueOf throws IllegalArgumentException unless the string is exactly PRIMARY or SECONDARY.
     */
    @Suppress("unused")
    constructor(action: MideNexAction?, text: String, variant: String): this(action, text, ButtonVariant.valueOf(variant))

    enum class ButtonVariant { PRIMARY, SECONDARY }
}
