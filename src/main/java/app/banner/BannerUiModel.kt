/*
 * Holds one banner's display state: its type, optional title, message, action text and icon
 * resource, its button flags, and its visibility, collapse and animation flags, which default to
 * off or null. Callbacks are set after construction through setters that change this instance and
 * return it for chaining.
 */
package app.banner

data class BannerUiModel(
    val bannerType: BannerType,
    val message: String? = null,
    val showCloseButton: Boolean = false,
    val showCollapseButton: Boolean = false,
    val title: String? = null,
    val actionText: String? = null,
    val isVisible: Boolean = false,
    val isCollapsed: Boolean = false,
    val withAnimation: Boolean = false,
    val iconRes: Int? = null
) {
    /**
     * These callbacks are declared in the body, so copy() drops them and equals and hashCode
     * ignore them.
     */
    var primaryAction: (() -> Unit)? = null
    private var secondaryAction: (() -> Unit)? = null
    var dismissAction: (() -> Unit)? = null

    fun withPrimaryAction(newAction: (() -> Unit)?): BannerUiModel {
        primaryAction = newAction
        return this
    }

    fun withSecondaryAction(newAction: (() -> Unit)?): BannerUiModel {
        secondaryAction = newAction
        return this
    }

    companion object {
        val EMPTY = BannerUiModel(
            BannerType.INFO,
            message = ""
        )

        /** [EMPTY] under the names most callers use: a property and a function form. */
        val empty: BannerUiModel get() = EMPTY

        fun empty(): BannerUiModel = EMPTY
    }
}
