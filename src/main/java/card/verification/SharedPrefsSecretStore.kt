/*
 * Persists card fields and flags in one app-private SharedPreferences file, opening it in each
 * call and keying entries by CardStorageKey.value. Writes go through apply, so later reads see
 * them at once while the disk write happens in the background.
 */
package card.verification

import android.content.Context
import fidel.api.CardFieldStore

internal class SharedPrefsSecretStore(private val context: Context) : CardFieldStore {
    private val prefsName = "fidelPrefs"

    override fun clearField(key: CardStorageKey) {
        val sharedPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        editor.remove(key.value)
        editor.apply()
    }

    override fun storeField(secret: String, key: CardStorageKey) {
        val sharedPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        editor.putString(key.value, secret)
        editor.apply()
    }

    override fun storeFlag(flag: Boolean, key: CardStorageKey) {
        val sharedPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        editor.putBoolean(key.value, flag)
        editor.apply()
    }

    override fun readFlag(key: CardStorageKey): Boolean? {
        val sharedPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        // Returns null when the key was never stored, so callers can tell an unset flag from
        // false; the false default is never used.
        return if (sharedPrefs.contains(key.value)) sharedPrefs.getBoolean(key.value, false) else null
    }

    override fun readValue(key: CardStorageKey): String? {
        val sharedPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        return sharedPrefs.getString(key.value, null)
    }
}
