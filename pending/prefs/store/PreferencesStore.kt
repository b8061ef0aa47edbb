package prefs.store

import Qu.b_2
import Qu.h_2

/**
 * Writes return b_2, and reads return an h_2 of the stored type.
 */
interface PreferencesStore {

    fun putString(keyName: String, value: String): b_2

    fun putLong(keyName: String, value: Long): b_2
    fun observeString(keyName: String): h_2<String>

    fun observeBoolean(keyName: String): h_2<Boolean>

    fun observeLong(keyName: String): h_2<Long>
    fun putStringSet(keyName: String, value: Set<String>): b_2

    fun observeInt(keyName: String): h_2<Int>

    fun putBoolean(keyName: String, value: Boolean): b_2

    fun putInt(keyName: String, value: Int): b_2

    /**
     * Unlike observeString, this emits a nullable value.
     */
    fun observeStringWithDefault(keyName: String, defaultValue: String?): h_2<String?>

    /**
     * Both the set and its elements are typed nullable.
     */
    fun observeStringSet(keyName: String): h_2<Set<String?>?>
}
