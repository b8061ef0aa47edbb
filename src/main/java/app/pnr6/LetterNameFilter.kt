package app.pnr6

/**
 * Allows Unicode letters, hyphens and spaces in names.
 */
class LetterNameFilter : CharacterFilter {
    companion object {
        private fun isLetterOrSeparator(character: Char): Boolean {
            return character.isLetter() || character == '-' || character == ' '
        }
    }

    override val allowedCharacters: (Char) -> Boolean = ::isLetterOrSeparator
}
