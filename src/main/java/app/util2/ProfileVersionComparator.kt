/*
 * Compares two profile version strings as integers after trimming and returns a negative, zero or
 * positive result. An empty current profile returns -1.
 */
package app.util2

import android.text.TextUtils
import java.util.Objects

object ProfileVersionComparator {

    fun compareVersions (currentProfile: String, newProfile: String): Int {

        // Drops characters at or below space from both ends. For an all-blank input the start
        // index moves past the end index, which yields an empty sequence.
        fun CharSequence.trimBlank(): CharSequence {
            var startIndex = 0
            var endIndex = length - 1
            var startFound = false

            while (startIndex <= endIndex) {
                val index = if (!startFound) startIndex else endIndex
                val match = this[index] <= ' '

                if (!startFound) {
                    if (!match)
                        startFound = true
                    else
                        startIndex++
                } else {
                    if (!match)
                        break
                    else
                        endIndex--
                }
            }

            return subSequence(startIndex, endIndex + 1)
        }

        if (TextUtils.isEmpty(currentProfile))
            return -1
        // Because the versions compare as integers, " 10 " ranks above "9", where a string
        // comparison would put it below.
        return currentProfile.trimBlank().toString().toInt().compareTo(Objects.requireNonNull(newProfile).trimBlank().toString().toInt())
    }

}
