package prefs.store

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * Writes return Completable, and reads return an Flowable of the stored type.
 */
interface PreferencesStore {

    fun putString(keyName: String, value: String): Completable

    fun putLong(keyName: String, value: Long): Completable
    fun observeString(keyName: String): Flowable<String>

    fun observeBoolean(keyName: String): Flowable<Boolean>

    fun observeLong(keyName: String): Flowable<Long>
    fun putStringSet(keyName: String, value: Set<String>): Completable

    fun observeInt(keyName: String): Flowable<Int>

    fun putBoolean(keyName: String, value: Boolean): Completable

    fun putInt(keyName: String, value: Int): Completable

    /**
     * Like observeString, with the given value while nothing is stored.
     */
    fun observeStringWithDefault(keyName: String, defaultValue: String): Flowable<String>

    fun observeStringSet(keyName: String): Flowable<Set<String>>
}
