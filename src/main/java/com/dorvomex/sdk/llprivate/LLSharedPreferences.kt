/*
 * Stores booleans under keys read from string resources, and JSON strings under a fixed prefix
 * plus a queue type or venue id, all in one private preferences file. The file and the resource
 * text are fetched through llConfig()'s application context on every call, so that context must be
 * set before the first call.
 */
package com.dorvomex.sdk.llprivate

import android.content.Context
import android.content.SharedPreferences

/** The SDK's saved choices: the wheelchair preference, the selected security lanes and each venue's recent searches. */
class LLSharedPreferences {
    private val sharedPreferences: SharedPreferences
        get() = llConfig().requireApplicationContext().getSharedPreferences("dorvomex", Context.MODE_PRIVATE)

    private fun key(resId: Int): String = llConfig().requireApplicationContext().getString(resId)

    /**
     * Lets a caller tell "never saved" from a saved false, since loadBooleanSharedPreference
     * returns false for both.
     */
    fun sharedPreferenceForKeyExists(resId: Int): Boolean = sharedPreferences.contains(key(resId))

    fun loadBooleanSharedPreference(resId: Int): Boolean = sharedPreferences.getBoolean(key(resId), false)

    fun saveBooleanSharedPreference(resId: Int, value: Boolean) {
        sharedPreferences.edit().putBoolean(key(resId), value).apply()
    }

    fun loadQueueSubtypesSelected_json(queueTypeID: String): String? =
        sharedPreferences.getString("queueSubtypesSelected_$queueTypeID", null)

    fun saveQueueSubtypesSelected_json(queueTypeID: String, json: String) {
        sharedPreferences.edit().putString("queueSubtypesSelected_$queueTypeID", json).apply()
    }

    fun loadSearchResults_RecentSearchResults_Data_json(venueID: String): String? =
        sharedPreferences.getString("recentSearchResults_$venueID", null)

    fun saveSearchResults_RecentSearchResults_Data_json(venueID: String, json: String) {
        sharedPreferences.edit().putString("recentSearchResults_$venueID", json).apply()
    }
}
