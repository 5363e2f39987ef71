/*
 * Wraps the store API calls for brands, experiences, purchases and processing fees, and turns each
 * one into a Resource through toResource. Query maps are passed to the service unchanged, and ids
 * are turned into strings for the purchase endpoints. The balance is read from preferences and not
 * from the API, so it is only as current as the stored value.
 */
package com.bribenor.data.repository

import com.bribenor.data.api.ApiInterface
import com.bribenor.data.dto.Brand
import com.bribenor.data.dto.BrandsData
import com.bribenor.data.dto.Experience
import com.bribenor.data.dto.ExperiencesBody
import com.bribenor.data.dto.ProcessingFeeVariateGroup
import com.bribenor.data.dto.ProcessingFeeVariateGroupBody
import com.bribenor.data.dto.PurchaseBody
import com.bribenor.data.dto.PurchaseResponse
import com.bribenor.data.prefs.SeatedPrefManager
import com.bribenor.data.resource.Resource
import com.bribenor.data.resource.toResource

class StoreRepo(
    private val prefManager: SeatedPrefManager,
    private val seatedServices: ApiInterface
) {

    suspend fun fetchBrandsData(queryParam: Map<String, String>): Resource<BrandsData> =
        toResource { seatedServices.getBrands(queryParam) }

    suspend fun fetchExperiences(queryParam: Map<String, String>): Resource<ExperiencesBody> =
        toResource { seatedServices.getExperiences(queryParam) }

    suspend fun fetchExperience(id: Long): Resource<Experience> =
        toResource { seatedServices.getExperience(id) }

    /**
     * The service takes the purchase body first and the brand id as a string, so its argument
     * order is the reverse of this method's.
     */
    suspend fun postBrandPurchase(id: Long, purchaseList: PurchaseBody): Resource<List<PurchaseResponse>> = toResource {
        seatedServices
            .postBrandPurchase(purchaseList, id.toString())
    }

    suspend fun postExperiencePurchase(
        id: Int,
        purchaseList: PurchaseBody
    ): Resource<List<PurchaseResponse>> = toResource {
        seatedServices.postExperiencePurchase(purchaseList, id.toString())
    }

    /**
     * The balance is worked out again on every read from the stored double. toInt drops the
     * fraction toward zero, so 12.9 becomes 12.
     */
    val balance: Int
        get() = prefManager.getDouble("balance").toInt()

    suspend fun fetchBrandData(id: Long): Resource<Brand> = toResource { seatedServices.getBrand(id) }
    suspend fun fetchProcessingFeeVariateGroup(
        processingFeeVariateGroupBody: ProcessingFeeVariateGroupBody
    ): Resource<ProcessingFeeVariateGroup> =
        toResource { seatedServices.fetchProcessingFeeVariateGroup(processingFeeVariateGroupBody) }

}
