package com.vc.voco.features.store.models

import com.vc.voco.core.base.models.BaseRepo
import com.vc.voco.core.models.PurchaseBody
import com.vc.voco.core.networkLayer.apis.SeatedAPIManger
import com.bribenor.data.prefs.SeatedPrefManager
import com.vc.voco.core.services.ApiCallbacks

/**
 * Repository for handling store-related data operations.
 *
 * This class extends [BaseRepo] and is responsible for fetching store data like brands
 * and purchasing brand or experience items.
 *
 * @param apiManager Manager for making API calls.
 * @param prefManager Manager for accessing shared preferences.
 */
class StoreRepo(
        private val apiManager: SeatedAPIManger,
        private val prefManager: SeatedPrefManager
) : BaseRepo(apiManager, prefManager) {

        /**
         * Fetches brands data from the API.
         *
         * @param apiCallbacks Callbacks for handling API responses.
         * @param queryParam Query parameters sent with the request.
         */
        fun fetchBrandsData(apiCallbacks: ApiCallbacks, queryParam: Map<String, String>) {
                val token = prefManager.getAccessToken()
                // With no stored access token no request is sent and apiCallbacks is never called;
                // every request in this repository follows that rule.
                if (token != null) {
                        apiManager.getBrands(apiCallbacks, queryParam, token)
                }
        }

        /**
         * Fetches experiences, sending queryParam with the request.
         */
        fun fetchExperiences(apiCallbacks: ApiCallbacks, queryParam: Map<String, String>) {
                val token = prefManager.getAccessToken()
                if (token != null) {
                        apiManager.getExperiences(apiCallbacks, queryParam, token)
                }
        }

        /**
         * Fetches the single experience with the given id.
         */
        fun fetchExperience(apiCallbacks: ApiCallbacks, id: Long) {
                val token = prefManager.getAccessToken()
                if (token != null) {
                        apiManager.getExperience(apiCallbacks, id, token)
                }
        }

        fun fetchBrandData(apiCallbacks: ApiCallbacks, id: Long) {
                val token = prefManager.getAccessToken()
                if (token != null) {
                        apiManager.getBrand(apiCallbacks, id, token)
                }
        }

        /**
         * Posts purchaseList as a purchase for the brand with this id.
         */
        fun postBrandPurchase(id: Long, purchaseList: PurchaseBody, apiCallbacks: ApiCallbacks) {
                val token = prefManager.getAccessToken()
                if (token != null) {
                        apiManager.postBrandPurchase(apiCallbacks, id, purchaseList, token)
                }
        }

        /**
         * Takes an Int id, unlike the Long id of postBrandPurchase.
         */
        fun postExperiencePurchase(id: Int, purchaseList: PurchaseBody, apiCallbacks: ApiCallbacks) {
                val token = prefManager.getAccessToken()
                if (token != null) {
                        apiManager.postExperiencePurchase(
                                apiCallbacks,
                                id,
                                purchaseList,
                                token
                        )
                }
        }

        /**
         * The stored balance is a Double and toInt truncates toward zero, so 12.9 becomes 12 and
         * -0.5 becomes 0.
         */
        fun getBalance() = prefManager.getDouble("balance").toInt()
}
