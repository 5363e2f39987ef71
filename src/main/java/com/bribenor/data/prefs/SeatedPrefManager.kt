/*
 * Wraps one encrypted SharedPreferences store behind typed get and put helpers, JSON list and map
 * helpers, a session check and an environment-based server choice. getInstance opens the encrypted
 * file, copies an older plain file into it the first time, and hands the result to the private
 * constructor, so all reads and writes of an instance go through the same mPref. Most writes go
 * through editAndCommit, which commits synchronously. Doubles, maps and lists are stored as
 * strings and parsed back by their matching getters. clear removes a fixed set of user, city,
 * picker and badge keys and leaves others, such as the environment and the migration flag, in
 * place.
 */
package com.bribenor.data.prefs

import android.content.Context
import android.content.SharedPreferences
import android.util.ArrayMap
import android.util.SparseIntArray
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bribenor.data.dto.CardItemResponse
import com.bribenor.data.logger.SeatedLogger
import com.bribenor.data.prefs.SeatedPrefManager.Keys.App
import com.bribenor.data.prefs.SeatedPrefManager.Keys.AppBadges.NEW_REWARDS_EARNED_COUNT
import com.bribenor.data.prefs.SeatedPrefManager.Keys.CardLinking.LINKED_CARDS_PREFERENCES
import com.bribenor.data.prefs.SeatedPrefManager.Keys.CardLinking.SHOW_CARD_LINKING_CAROUSAL
import com.bribenor.data.prefs.SeatedPrefManager.Keys.City
import com.bribenor.data.prefs.SeatedPrefManager.Keys.DDTSelections.KEY_DDT_USER_SELECTION
import com.bribenor.data.prefs.SeatedPrefManager.Keys.PickerKeyConstants
import com.bribenor.data.prefs.SeatedPrefManager.Keys.TabBadges.SHOW_ACCOUNTS_TAB_BADGE
import com.bribenor.data.prefs.SeatedPrefManager.Keys.TabBadges.SHOW_BROWSE_TAB_BADGE
import com.bribenor.data.prefs.SeatedPrefManager.Keys.TabBadges.SHOW_HOME_TAB_BADGE
import com.bribenor.data.prefs.SeatedPrefManager.Keys.TabBadges.SHOW_REWARDS_TAB_BADGE
import com.bribenor.data.prefs.SeatedPrefManager.Keys.TabBadges.SHOW_STORE_TAB_BADGE
import com.bribenor.data.prefs.SeatedPrefManager.Keys.User
import org.json.JSONObject

/**
 * The constructor is private, so instances come only from getInstance, with the encrypted store
 * already migrated.
 */
class SeatedPrefManager private constructor(private val mPref: SharedPreferences) {

    /**
     * Preference key names grouped by area. The string values are what is written to storage, so
     * changing one leaves values saved under the old text unreachable.
     */
    object Keys {
        object User {

            const val NEW_INSTALL_KEY = "new_install"
            const val NOTIFICATION_TOKEN = "notification_token"
            const val LOCATION_PERMISSION = "location_permission"
            const val REFERRAL_LINK = "referral_link"
            const val REFERRAL_GIVER_AMOUNT = "referral_giver_amount"
            const val REFERRAL_RECEIVER_AMOUNT = "referral_receiver_amount"
            const val FIRST_NAME = "first_name"
            const val LAST_NAME = "last_name"
            const val USER_ID = "user_id"
            const val PHONE_NUMBER = "phone_number"
            const val TOKEN = "token"
            const val BALANCE = "balance"
            const val EMAIL = "email"
            const val CITY_ID = "city_id"
            const val EXTERNAL_ID = "external_id"
            const val DRANEBEX_LOGIN = "dranebex_login"
            const val IS_DINE_IN_GUIDELINES = "is_dine_in_guidelines"
            const val IS_EVER_LOGGED_IN = "is_ever_logged_in"
            const val HAS_CUISINE_FILTER_QUIZ_SHOWN = "has_cuisine_filter_quiz_shown"
            const val SHOW_REWARDS_SHEET_V2_NO_SPLIT_CTA =
                "show_rewards_sheet_v2_no_split_cta"
            const val SHOW_REWARDS_SHEET_V2_SPLIT_CTA =
                "show_rewards_sheet_v2_split_cta"
            const val SHOW_REWARDS_SHEET_V2_NO_SPLIT_CTA_PARAMETER =
                "show_rewards_sheet_v2_no_split_cta_parameter"
            const val IS_REWARD_EARNED_ANNOUNCED =
                "is_reward_earned_announced"
            const val SHOW_REWARD_SPLIT_RECIPIENT_EXPERIENCE_SHEET =
                "show_reward_split_recipient_experience_sheet"

        }

        object DDTSelections {

            const val KEY_DDT_USER_SELECTION = "ddt_user_seletion"

        }

        object City {
            const val KEY_CITY_ID = "pref_city_id"
            const val KEY_CITY_CHANGED = "pref_city_changed"
            const val KEY_CITY_NAME = "pref_city_name"
            const val KEY_CITY_ABBREVIATION = "pref_city_abbreviation"
            const val KEY_NEXT_SLOT = "next_slot"
            const val KEY_CITY_LAT = "pref_city_lat"
            const val KEY_CITY_LONG = "pref_city_long"
        }

        object PickerKeyConstants {

            const val KEY_PARTY_SIZE = "party_size"
            const val KEY_DATE = "date"
            const val KEY_TIME = "time"
        }

        object CardLinking {

            const val SHOW_CARD_LINKING_CAROUSAL = "show_card_linking_carousal"
            const val LINKED_CARDS_PREFERENCES = "linked_cards_preferences"

        }

        // Tab Badge Visibility Keys
        object TabBadges {
            const val SHOW_HOME_TAB_BADGE = "show_home_tab_badge"
            const val SHOW_BROWSE_TAB_BADGE = "show_browse_tab_badge"
            const val SHOW_REWARDS_TAB_BADGE = "show_rewards_tab_badge"
            const val SHOW_STORE_TAB_BADGE = "show_store_tab_badge"
            const val SHOW_ACCOUNTS_TAB_BADGE = "show_accounts_tab_badge"
        }

        object AppBadges {
            /**
             * Not among the keys clear removes, unlike NEW_REWARDS_EARNED_COUNT below.
             */
            const val TOTAL_BADGE_COUNT = "total_badge_count"
            const val NEW_REWARDS_EARNED_COUNT = "new_rewards_earned_count"
        }

        object App {
            const val APP_SESSION_COUNT = "app_session_count"
            const val ENVIRONMENT = "selected_environment"
        }

        object OnBoarding {
            const val ONBOARDING_EDUCATION_SHOWN = "onboarding_education_shown"
        }

        object Migration {
            /**
             * getInstance checks this marker to decide whether migration from the plain store has
             * already run; clear never removes it.
             */
            const val PREFERENCES_MIGRATION_DONE = "preferences_migration_done"
        }

    }

    /**
     * Each put overload writes one value and commits it synchronously through editAndCommit, so
     * the value is on disk when the call returns; the commit result is not passed back.
     */
    fun put(key: String, value: String) = editAndCommit {
        putString(key, value)
    }

    fun put(key: String, value: Int) = editAndCommit {
        putInt(key, value)
    }

    fun put(key: String, value: Boolean) = editAndCommit {
        putBoolean(key, value)
    }

    fun put(key: String, value: Float) = editAndCommit {
        putFloat(key, value)
    }

    /**
     * Stored as text, e.g. 2.5 becomes "2.5", so it has to be read back with getDouble rather than
     * getFloat.
     */
    fun put(key: String, value: Double) = editAndCommit {
        putString(key, value.toString())
    }

    fun put(key: String, value: Long) = editAndCommit {
        putLong(key, value)
    }

    fun put(key: String, value: Set<String>) = editAndCommit {
        putStringSet(key, value)
    }

    /**
     * Stores the text from HashMap.toString, e.g. {a=1}, rather than the JSON that saveMap writes.
     */
    fun put(key: String, value: HashMap<String, String>) = editAndCommit {
        putString(key, value.toString())
    }

    /**
     * A missing key yields a new empty LinkedHashSet instead of null.
     */
    fun getSet(key: String): Set<String> =
        mPref.getStringSet(key, null) ?: linkedSetOf()

    /**
     * Returns the stored string or defaultValue. The one-argument overload below passes null as
     * the default, so it returns null for a missing key.
     */
    fun getString(key: String, defaultValue: String): String? {
        return mPref.getString(key, defaultValue)
    }

    fun getString(key: String): String? {
        return mPref.getString(key, null)
    }

    /**
     * The getters without a default fall back to 0, 0L, 0f or false when the key is missing.
     */
    fun getInt(key: String): Int {
        return mPref.getInt(key, 0)
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return mPref.getInt(key, defaultValue)
    }

    fun getLong(key: String): Long {
        return mPref.getLong(key, 0L)
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return mPref.getLong(key, defaultValue)
    }

    fun getFloat(key: String): Float {
        return mPref.getFloat(key, 0f)
    }

    fun getFloat(key: String, defaultValue: Float): Float {
        return mPref.getFloat(key, defaultValue)
    }

    /**
     * Serialises the whole map with Gson into one JSON string, so getArrayMap needs the same
     * generic type to read it back.
     */
    fun putArrayMap(key: String, value: ArrayMap<String, SparseIntArray>) = editAndCommit {
        val json = Gson().toJson(value)

        putString(key, json)
    }

    fun getArrayMap(key: String): ArrayMap<String, SparseIntArray>? {

        return mPref.getString(key, null)?.let {

            // Returns null when nothing is stored. The TypeToken keeps the generic
            // ArrayMap<String, SparseIntArray> type that Gson needs to rebuild the map.
            val sparseArrayType = object : TypeToken<ArrayMap<String, SparseIntArray>>() {}.type
            Gson().fromJson(it, sparseArrayType)

        }
    }

    // Doubles are stored as strings; unparsable values fall back to the default
    @JvmOverloads
    fun getDouble(key: String, defaultValue: Double = 0.0): Double {
        // A missing key parses the default's own text back, e.g. 0.0 → "0.0" → 0.0. Stored text
        // such as "abc" throws, and the catch below returns the default.
        return try {
            (mPref.getString(key, defaultValue.toString()) ?: "").toDouble()
        } catch (e: NumberFormatException) {
            defaultValue
        }
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return mPref.getBoolean(key, defaultValue)
    }

    fun getBoolean(key: String): Boolean {
        return mPref.getBoolean(key, false)
    }

    /**
     * All keys are removed in one editor with one commit, so passing several keys here costs a
     * single disk write.
     */
    fun remove(vararg keys: String) = editAndCommit {
        keys.forEach {
            remove(it)
        }
    }

    /**
     * Removes 32 keys, with one call and one synchronous commit each. Keys outside this list
     * survive it, such as NEW_INSTALL_KEY, IS_EVER_LOGGED_IN, EXTERNAL_ID,
     * LINKED_CARDS_PREFERENCES, TOTAL_BADGE_COUNT, the App keys and the migration flag.
     */
    fun clear() {
        remove(User.USER_ID)
        remove(User.CITY_ID)
        remove(User.NOTIFICATION_TOKEN)
        remove(User.LOCATION_PERMISSION)
        remove(User.REFERRAL_LINK)
        remove(User.REFERRAL_GIVER_AMOUNT)
        remove(User.REFERRAL_RECEIVER_AMOUNT)
        remove(User.FIRST_NAME)
        remove(User.LAST_NAME)
        remove(User.PHONE_NUMBER)
        remove(User.TOKEN)
        remove(User.BALANCE)
        remove(User.EMAIL)
        remove(User.DRANEBEX_LOGIN)
        remove(City.KEY_CITY_ID)
        remove(City.KEY_CITY_CHANGED)
        remove(City.KEY_CITY_NAME)
        remove(City.KEY_CITY_ABBREVIATION)
        remove(City.KEY_NEXT_SLOT)
        remove(City.KEY_CITY_LAT)
        remove(City.KEY_CITY_LONG)
        remove(PickerKeyConstants.KEY_PARTY_SIZE)
        remove(PickerKeyConstants.KEY_DATE)
        remove(PickerKeyConstants.KEY_TIME)
        remove(KEY_DDT_USER_SELECTION)
        remove(SHOW_CARD_LINKING_CAROUSAL)
        remove(SHOW_HOME_TAB_BADGE)
        remove(SHOW_BROWSE_TAB_BADGE)
        remove(SHOW_REWARDS_TAB_BADGE)
        remove(SHOW_STORE_TAB_BADGE)
        remove(SHOW_ACCOUNTS_TAB_BADGE)
        remove(NEW_REWARDS_EARNED_COUNT)
    }

    /**
     * Opens one editor, runs the caller's edits with it as the receiver, then commits
     * synchronously; the Boolean from commit is dropped.
     */
    private fun editAndCommit(block: SharedPreferences.Editor.() -> Unit) {
        val editor = mPref.edit()
        block(editor)
        editor.commit()
    }

    /**
     * Converts the map to a JSON object, e.g. {a=1} becomes {"a":"1"}, which is the form loadMap
     * parses.
     */
    fun saveMap(key: String, value: HashMap<String, String>) {
        val jsonObject = JSONObject(value)
        val jsonString = jsonObject.toString()
        val editor = mPref.edit()
        editor.remove(key).apply()
        editor.putString(key, jsonString)
        editor.commit()
    }

    fun loadMap(key: String): HashMap<String, String> {
        val outputMap = HashMap<String, String>()
        try {
            // A missing key defaults to the text of an empty JSONObject, so a map that was never
            // saved loads as an empty HashMap.
            val jsonString = mPref.getString(key, JSONObject().toString())
            val jsonObject = JSONObject(jsonString!!)
            val keysItr: Iterator<String> = jsonObject.keys()
            while (keysItr.hasNext()) {
                val k = keysItr.next()
                // JSONObject.getString turns non-string values into their text, e.g. 5 becomes
                // "5".
                val v = jsonObject.getString(k)
                outputMap.put(k, v)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return outputMap
    }

    /**
     * Serialises the list as a JSON array of strings, which getArrayList reads back.
     */
    fun saveArrayList(key: String, list: ArrayList<String>) {
        val gson = Gson()
        val json = gson.toJson(list)
        editAndCommit {
            putString(key, json)
        }
    }

    fun getArrayList(key: String): ArrayList<String> {
        val gson = Gson()
        val json = mPref.getString(key, null)
        val type = object : TypeToken<ArrayList<String>>() {}.type
        // A missing or empty stored string gives a new empty list; anything else is handed to Gson
        // with the ArrayList<String> type.
        val arrayList: ArrayList<String> = if (json.isNullOrEmpty()) {
            ArrayList()
        } else {
            gson.fromJson(json, type)
        }
        return arrayList
    }

    /**
     * Replaces the whole saved card list under LINKED_CARDS_PREFERENCES; clear does not remove
     * this key.
     */
    fun saveCardsArrayList(list: ArrayList<CardItemResponse>) {
        editAndCommit {
            putString(LINKED_CARDS_PREFERENCES, Gson().toJson(list))
        }
    }

    fun getCardsArrayList(): ArrayList<CardItemResponse> {
        val json = mPref.getString(LINKED_CARDS_PREFERENCES, null)
        return if (json.isNullOrEmpty()) {
            ArrayList()
        } else {
            val type = object : TypeToken<ArrayList<CardItemResponse>>() {}.type
            Gson().fromJson(json, type)
        }
    }

    /**
     * True for any non-empty token. A missing token reads as "", and with validTokenLength at 0 a
     * single character is enough.
     */
    fun isSessionAvailable(): Boolean {
        val validTokenLength = 0
        return mPref.getString(User.TOKEN, "")!!.length > validTokenLength
    }

    fun getAccessToken(): String? {
        return getString(User.TOKEN)
    }

    fun clearSession() {
        // Removes the same fixed key list as clear.
        clear()
    }

    fun getBaseUrl(): String {
        // The system property voco.api.baseUrl, when set, points the app at another server.
        System.getProperty("voco.api.baseUrl")?.let { return it }
        val environment = getEnvironment()
        // Environment names are matched exactly. PROD, any other text and the default all take the
        // last branch.
        return when (environment) {
            "STAG" -> "https://api.staging.app.example"
            "UAT" -> "https://api.uat.app.example"
            else -> "https://api.app.example"
        }
    }

    fun getEnvironment(): String {
        // Defaults to PROD when no environment is stored. clear does not remove this key, so the
        // choice survives clearSession.
        return mPref.getString(App.ENVIRONMENT, "PROD") ?: "PROD"
    }

    companion object {

        private const val PREFERENCE_NAME = "PREF"  // For old/non-encrypted
        private const val ENCRYPTED_PREFERENCE_NAME = "ENCRYPTED_PREF"

        /**
         * Each call builds a master key, opens the encrypted file and returns a new manager.
         * Nothing is cached here, and the migration check runs on every call.
         */
        fun getInstance(context: Context): SeatedPrefManager {

            val masterKey = MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

            // Key names are encrypted with AES256_SIV, which is deterministic, so the same name
            // always maps to the same stored entry and lookups still find it. Values are encrypted
            // with AES256_GCM.
            val encryptedPreferences = EncryptedSharedPreferences.create(
                context,
                ENCRYPTED_PREFERENCE_NAME,
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )

            // migrateOldPreferences writes this flag. Once it is present, this branch is skipped
            // even if the plain file later gains entries.
            if (!encryptedPreferences.contains(Keys.Migration.PREFERENCES_MIGRATION_DONE)) {
                migrateOldPreferences(context, encryptedPreferences)
            }

            return SeatedPrefManager(encryptedPreferences)
        }

        // Copies the plain preferences into the encrypted store once, then clears them
        private fun migrateOldPreferences(
            context: Context,
            encryptedPreferences: SharedPreferences
        ) {

            // Reads the plain file named PREF and takes one snapshot of all its entries before
            // anything is copied.
            val oldPref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
            val entries = oldPref.all

            val editor = encryptedPreferences.edit()

            // Copies each value with the put that matches its runtime type. Values of other types
            // are skipped, and set elements that are not strings are dropped.
            for ((key, value) in entries) {
                when (value) {
                    is String -> editor.putString(key, value)
                    is Int -> editor.putInt(key, value)
                    is Boolean -> editor.putBoolean(key, value)
                    is Float -> editor.putFloat(key, value)
                    is Long -> editor.putLong(key, value)
                    is Set<*> -> editor.putStringSet(key, value.filterIsInstance<String>().toSet())
                }
            }

            // The done flag goes into the same editor as the copied values. apply updates memory
            // at once with all of them and writes to disk later.
            editor.putBoolean(Keys.Migration.PREFERENCES_MIGRATION_DONE, true)
            editor.apply()

            SeatedLogger.i("Preferences Migration Completed: ${entries.keys}")
            // The plain file is emptied only after the copy has been applied. A fresh install with
            // no old entries still gets the flag, so the migration runs only once either way.
            oldPref.edit().clear().apply()
        }
    }

    /** The user's seating preference, "Any" when none is stored. */
    val userSeatingPreference: String
        get() = getString("seating_preference", "Any") ?: "Any"

    /**
     * On the JVM the property's getter is already named getUserSeatingPreference, so this function
     * needs a different JVM name to avoid a signature clash. Both return the same value.
     */
    @JvmName("userSeatingPreferenceOf")
    fun getUserSeatingPreference(): String = userSeatingPreference

}
