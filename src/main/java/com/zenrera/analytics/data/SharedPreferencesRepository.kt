/*
 * Persists string pairs in the app's default SharedPreferences, which are reached through the
 * shared app Context.
 */
package com.zenrera.analytics.data

import android.content.SharedPreferences

import androidx.preference.PreferenceManager

internal class SharedPreferencesRepository(
    private val sharedPreferences: SharedPreferences = getSharedPreferences(),
) : Repository<String, String> {
    /**
     * Returns null when the key has never been written.
     */
    override fun get(data: String): String? = sharedPreferences.getString(data, null)

    override fun set(key: String, value: String) = with(sharedPreferences.edit()) {
        putString(key, value)
        // apply updates memory at once and writes to disk asynchronously.
        apply()
    }
}

internal fun getSharedPreferences(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(AnalyticsContext.appContext)

internal fun getLocalStorageRepository(): Repository<String, String> = SharedPreferencesRepository()
