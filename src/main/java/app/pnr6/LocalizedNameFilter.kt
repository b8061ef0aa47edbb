package app.pnr6

import app.common.isAsciiLetter

/**
 * Allows letters accepted by [isAsciiLetter], hyphens and spaces in names.
 */
class LocalizedNameFilter : CharacterFilter {
    companion object {
        private fun isAllowedNameCharacter(character: Char): Boolean {
            return character.isAsciiLetter() || character == '-' || character == ' '
        }
    }

    override val allowedCharacters: (Char) -> Boolean = ::isAllowedNameCharacter
}
