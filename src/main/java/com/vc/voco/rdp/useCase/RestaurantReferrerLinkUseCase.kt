/*
 * Builds a share-link request for a restaurant and asks the search repository to produce the link.
 * execute reads the signed-in user's id first. Without an id, no request is made and a Failure is
 * returned. Otherwise getShareRDPLinkParams turns the user and the restaurant into a parameter
 * map, which is passed unchanged to the repository.
 */
package com.vc.voco.rdp.useCase

import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.ShareRDPPromoCodeByReferrerLinkResponse
import com.bribenor.data.repository.AuthRepo
import com.bribenor.data.repository.SearchRepo
import com.bribenor.data.resource.Resource
import com.vc.voco.core.utils.branchUtility.BranchConstants

class RestaurantReferrerLinkUseCase(
    private val searchRepo: SearchRepo,
    private val authRepo: AuthRepo
) {

    suspend fun execute(restaurant: Restaurant): Resource<ShareRDPPromoCodeByReferrerLinkResponse> {
        val userId = authRepo.getUserId()
        if (userId != null) {
            // A restaurant without images gives a null URL, and the og image key is left out.
            val parameters = getShareRDPLinkParams(
                userId = userId.toInt(),
                businessId = restaurant.id,
                businessName = restaurant.name,
                imageURL = restaurant.images.firstOrNull()?.url
            )

            return searchRepo.fetchShareRDPPromoCodeByReferrerLink(parameters)
        } else {
            return Resource.Failure(Exception("User ID is null"))
        }
    }

    private fun getShareRDPLinkParams(
        userId: Int,
        businessId: Int,
        businessName: String,
        imageURL: String?,
    ): MutableMap<String, Any> {
        // The business id is sent twice, as a string campaign value and as an Int navigation
        // target. The keys starting with $og_ carry the link preview's title and description, and
        // the title embeds the restaurant name.
        val parameters = mutableMapOf<String, Any>(
            "userId" to userId,
            "campaign" to businessId.toString(),
            "feature" to BranchConstants.BranchAnalyticsFeatureTypes.rdpShare.rawValue,
            "navigate_to_business_id" to businessId,
            "\$og_title" to "$businessName is on Seated!",
            "\$og_description" to "Check them out and get rewards \u2728"
        )
        if (imageURL != null) {
            parameters["\$og_image_url"] = imageURL
        }
        return parameters
    }
}
