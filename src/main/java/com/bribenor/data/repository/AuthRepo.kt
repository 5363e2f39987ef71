/*
 * Saves and reads session and user details in SeatedPrefManager under fixed string keys; each
 * method goes straight to the preference manager, so this class holds no state of its own.
 */
package com.bribenor.data.repository

import com.bribenor.data.prefs.SeatedPrefManager

class AuthRepo(
    private val prefManager: SeatedPrefManager,

    ) {
    fun saveToken(token: String) = prefManager.put("token", token)
    fun saveDranebexLogin() = prefManager.put("dranebex_login", true)
    fun saveSeatingPreference(seatingPreference: String) = prefManager.put("seating_preference", seatingPreference)
    fun isDranebexLoggedIn(): Boolean = prefManager.getBoolean("dranebex_login")
    fun isSessionAvailable(): Boolean = prefManager.isSessionAvailable()
    fun setEnvironment(environment: String) =
        prefManager.put("selected_environment", environment)


    fun setNewInstall(isNewInstall: Boolean) = prefManager.put("new_install", isNewInstall)
    /**
     * Falls back to true when the key was never saved, so a fresh install reads as new until
     * setNewInstall(false) runs.
     */
    fun isNewInstall(): Boolean = prefManager.getBoolean("new_install", true)

    fun getMobileNumber() = prefManager.getString("phone_number")
    /**
     * The space is added even when either name part is empty.
     */
    fun getUserName() = getUserFirstName() + " " + getUserLastName()
    fun getUserFirstName() = prefManager.getString("first_name")
    fun getUserLastName() = prefManager.getString("last_name")
    fun getUserEmail() = prefManager.getString("email")
    /**
     * Compares against the exact value stored by setEnvironment, so "stag" would make this false.
     */
    fun isStaging() = prefManager.getString("selected_environment") == "STAG"
    fun isUAT() = prefManager.getString("selected_environment") == "UAT"
    fun getUserId() = prefManager.getString("user_id")
    fun clearSession() {
        prefManager.clearSession()
    }
}
