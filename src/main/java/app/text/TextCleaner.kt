/*
 * Filters an Android Editable in place so that only letters, digits and a fixed set of punctuation
 * and currency symbols remain. Newlines become spaces, and the second slash of any "//" is
 * removed. createWatcher returns a TextWatcher that runs clean after every edit. clean scans the
 * text by index and deletes each disallowed character, then restarts the scan by recursion.
 */
package app.text

import android.text.Editable
import android.text.TextWatcher

object TextCleaner {

    /**
     * '/' is in this set, so a single slash stays and only the second slash of a pair fails the
     * isCommentStart test.
     */
    private val SEPARATORS: Set<Char> = HashSet(
        listOf(
            ' ',
            ',',
            '.',
            '?',
            '!',
            '\'',
            '’',
            '"',
            '(',
            ')',
            '/',
            ':',
            '£',
            '€',
            '+',
            '@',
            '-',
            '&',
            '$',
            '#'
        )
    )

    /**
     * Returns a new CleaningWatcher on every call. The watcher keeps no state.
     */
    fun createWatcher(): TextWatcher {
        return CleaningWatcher()
    }

    private fun isSeparator(editable: Editable, position: Int): Boolean {
        return SEPARATORS.contains(editable[position])
    }

    private fun isDigitAt(editable: Editable, position: Int): Boolean {
        return Character.isDigit(editable[position])
    }

    /**
     * True when the character at position and the one before it are both '/'. For "a//b" this
     * holds only at index 2, and index 0 is always false.
     */
    private fun isCommentStart(editable: Editable, position: Int): Boolean {
        if (position > 0) {
            return "${editable[position]}${editable[position - 1]}" == "//"
        }
        return false
    }

    private fun isNewline(editable: Editable, position: Int): Boolean {
        return editable[position] == '\n'
    }

    private fun isLetterAt(editable: Editable, position: Int): Boolean {
        return Character.isLetter(editable[position])
    }

    private fun deleteAt(editable: Editable, position: Int) {
        editable.replace(position, position + 1, "")
    }

    private fun replaceWithSpace(editable: Editable, position: Int) {
        editable.replace(position, position + 1, " ")
    }

    /**
     * For empty text endAt is -1 and nothing runs. Example "ab\n<c": index 2 becomes ' ', index 3
     * '<' is deleted to give "ab c", then a fresh pass keeps everything.
     */
    fun clean(e: Editable) {
        // endAt is fixed from the starting length. Deletions shorten e, so the length check below
        // skips indexes that no longer exist.
        val endAt = e.toString().length - 1
        for (index in 0..endAt) {
            if (e.length > index) {
                // Replacing rather than deleting keeps the length and all later indexes unchanged.
                if (isNewline(e, index)) {
                    replaceWithSpace(e, index)
                } else if (!isCommentStart(e, index) &&
                    (
                        isLetterAt(e, index) ||
                            isDigitAt(e, index) ||
                            isSeparator(e, index)
                        )
                ) {
                    // keep and skip
                } else {
                    // remove
                    deleteAt(e, index)
                    // start over
                    if (e.length > index) {
                        // Restarts from 0 only if a character now sits at index. After that call
                        // returns, the outer loop still continues at index + 1 over the already
                        // cleaned text.
                        clean(e)
                    }
                }
            }
        }
    }

    class CleaningWatcher : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // Not needed
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Not needed
        }

        /**
         * Editing e here makes Android call afterTextChanged again, so clean also runs after its
         * own changes. This repeats until a pass finds nothing left to change.
         */
        override fun afterTextChanged(e: Editable) {
            clean(e)
        }
    }
}
