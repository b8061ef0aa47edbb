package designsystem

/**
 * Test tags (view ids) of the boarding pass placeholder's texts and button.
 */
object TestTags {
    @JvmField val placeholderTitle: Int = R.id.placeholderTitle
    @JvmField val placeholderSubtitle: Int = R.id.placeholderSubtitle
    @JvmField val placeholderButton: Int = R.id.placeholderButton
}
