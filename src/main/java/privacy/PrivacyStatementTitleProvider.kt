package privacy

/**
 * The string resource of the privacy statement's title, which differs per app flavor. Menus use
 * it both as the entry's text and as the key that opens the statement.
 */
interface PrivacyStatementTitleProvider {
    fun getTitleResId(): Int

    fun titleResId(): Int = getTitleResId()

    fun getTitle(): Int = getTitleResId()
}
