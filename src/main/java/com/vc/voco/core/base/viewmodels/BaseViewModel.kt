/*
 * Gives view models one place for session, environment and install-flag queries, each passed
 * straight through to BaseRepo. The API callback hooks are implemented with empty bodies, so
 * subclasses override only the ones they need. appendParams adds a remote-config flag to outgoing
 * query maps.
 */
package com.vc.voco.core.base.viewmodels

import androidx.lifecycle.ViewModel
import com.vc.voco.core.ApiIdentifier
import com.vc.voco.core.base.models.BaseRepo
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.services.ApiCallbacks
import com.vc.voco.core.services.SeatedBaseApiResponse
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility

open class BaseViewModel(private val baseRepo: BaseRepo) : ViewModel(), ApiCallbacks {

    fun clearSession() {
        baseRepo.clearSession()
    }

    /**
     * Returns the environment's web root from BaseRepo with no path added.
     */
    fun getBaseUrlHowItWorks(): String {
        return baseRepo.getBaseUrlOfWeb()
    }

    fun getUserId(): String? {
        return baseRepo.getUserId()
    }

    fun saveDranebexLogin(){
        baseRepo.saveDranebexLogin()
    }

    fun isDranebexLoggedIn(): Boolean{
        return baseRepo.isDranebexLoggedIn()
    }

    fun isStaging(): Boolean {
        return baseRepo.isStaging()
    }

    fun isUAT(): Boolean {
        return baseRepo.isUAT()
    }

    fun isSessionAvailable(): Boolean {
        return baseRepo.isSessionAvailable()
    }

    fun setEnvironment(environment: String) {
        baseRepo.setEnvironment(environment)
    }

    var isNewInstall: Boolean
        get() {
            return baseRepo.isNewInstall
        }
        set(isNewInstall) {
            baseRepo.isNewInstall = isNewInstall
        }

    /**
     * Writing true through the property stores it in preferences, so every later read of
     * isNewInstall reports a fresh install again.
     */
    fun resetNewInstall() {
        isNewInstall = true
    }

    /**
     * The empty callback bodies make overriding optional for subclasses.
     */
    override fun doBeforeApiCall() {
        //do nothing
    }

    override fun doAfterApiCall() {
        //do nothing
    }

    override fun onApiSuccess(apiResponse: SeatedBaseApiResponse) {
        //do nothing
    }

    override fun onNoNetworkAvailable(apiIdentifier: ApiIdentifier) {
        //do nothing
    }

    override fun onApiFailure(error: SeatedNetworkErrorModel, apiIdentifier: ApiIdentifier) {
        //do nothing
    }

    /**
     * Writes the key isRemoveFutureWalkInVariant into the given map and returns that same map, so
     * the call can be chained. The flag starts false and changes only if the remote-config
     * callback runs before the put below.
     */
    fun appendParams(queryParam: MutableMap<String, String>): MutableMap<String, String> {
        var isFutureWalkInRemoved = false
            RemoteConfigUtility.isRemoveFutureWalkInVariantEnabled { configVariant ->
            isFutureWalkInRemoved =  when (configVariant) {
                RemoteConfigUtility.ConfigVariants.VariantA -> {
                    // Remove all future walk in
                    true
                }
                else -> {
                    false
                }
            }
        }

        // The stored value is "true" only if the callback has already seen VariantA. Any other
        // variant, or a callback that has not run yet, gives "false".
        queryParam["isRemoveFutureWalkInVariant"] = isFutureWalkInRemoved.toString()
        return queryParam
    }
}
