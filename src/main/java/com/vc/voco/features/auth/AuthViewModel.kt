/*
 * Passes session, login-flag, environment and user-profile queries from the UI through to AuthRepo
 * and keeps no state of its own; only the profile getters change what the repo returns.
 */
package com.vc.voco.features.auth

import androidx.lifecycle.ViewModel
import com.bribenor.data.repository.AuthRepo

class AuthViewModel(private val authRepo: AuthRepo) : ViewModel() {

    fun clearSession() {
        authRepo.clearSession()
    }

    fun getUserId(): String? {
        return authRepo.getUserId()
    }

    fun saveDranebexLogin() {
        authRepo.saveDranebexLogin()
    }

    fun isDranebexLoggedIn():Boolean {
        return authRepo.isDranebexLoggedIn()
    }

    fun isStaging(): Boolean {
        return authRepo.isStaging()
    }
    fun isUAT(): Boolean {
        return authRepo.isUAT()
    }
    fun isSessionAvailable(): Boolean {
        return authRepo.isSessionAvailable()
    }

    fun isNewInstall():Boolean {
        return authRepo.isNewInstall()
    }

    fun setNewInstall(isNewInstall: Boolean) {
        authRepo.setNewInstall(isNewInstall)
    }

    /**
     * Prefixes the literal 1 to whatever the repo returns, so a stored 5551234567 comes back as
     * 15551234567.
     */
    fun getMobileNumber(): String {
        return "1${authRepo.getMobileNumber()}"
    }

    /**
     * A null name or email becomes an empty string here, while getUserId passes a null through.
     */
    fun getUserFirstName(): String {
        return authRepo.getUserFirstName() ?: ""
    }

    fun getUserLastName(): String {
        return authRepo.getUserLastName() ?: ""
    }

    fun getUserEmail(): String {
        return authRepo.getUserEmail() ?: ""
    }
}
