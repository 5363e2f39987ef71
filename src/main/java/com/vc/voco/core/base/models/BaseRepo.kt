/*
 * Keeps session and app settings in the shared preference store under fixed keys: the session
 * token, a login flag, the user id, the chosen environment, a new-install flag and a seating
 * preference. The view model layer reads and writes these values through this class instead of
 * touching preferences directly.
 */
package com.vc.voco.core.base.models

import com.vc.voco.core.networkLayer.apis.SeatedAPIManger
import com.bribenor.data.prefs.SeatedPrefManager

open class BaseRepo(private val apiManager: SeatedAPIManger, private val prefManager: SeatedPrefManager) {

    /**
     * Returns this so saves can be chained, as in saveToken(t).saveDranebexLogin().
     */
    fun saveToken(token: String): BaseRepo {
        prefManager.put("token", token)
        return this
    }

    fun saveDranebexLogin(): BaseRepo {
        prefManager.put("dranebex_login", true)
        return this
    }

    fun isDranebexLoggedIn(): Boolean{
        return prefManager.getBoolean("dranebex_login")
    }

    fun getToken(): String? {
        return prefManager.getString("token")
    }

    /**
     * The result depends only on getToken returning non-null; the token's content is never
     * checked.
     */
    fun isSessionAvailable(): Boolean {
        return getToken() != null
    }

    fun getUserId(): String? {
        return prefManager.getString("user_id")
    }

    fun clearSession() {
        prefManager.clearSession()
    }

    /**
     * PROD, an unset key and any unknown value all reach the production host. UAT and STAG share
     * the one development host.
     */
    fun getBaseUrlOfWeb(): String {
        when (prefManager.getString("selected_environment", "PROD")) {
            "PROD" -> return "https://web.example"
            "UAT", "STAG" -> return "http://dev.web.example"
        }
        return "https://web.example"
    }

    /**
     * These checks read the key with no default, so an unset environment counts as neither staging
     * nor UAT.
     */
    fun isStaging(): Boolean {
        return prefManager.getString("selected_environment") == "STAG"
    }

    fun isUAT(): Boolean {
        return prefManager.getString("selected_environment") == "UAT"
    }

    fun setEnvironment(environment: String) {
        prefManager.put("selected_environment", environment)
    }

    var isNewInstall: Boolean
        get() {
            // The default of true means a device that has never written the flag is treated as a
            // new install.
            return prefManager.getBoolean("new_install", true)
        }
        set(isNewInstall) {
            prefManager.put("new_install", isNewInstall)
        }

    fun saveSeatingPreference() {
        prefManager.put("seating_preference", "Any")
    }
}
