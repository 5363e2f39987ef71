/*
 * Chooses the label shown for a recommended restaurant's category. The recommendations and
 * favorites categories take titles from remote config, any other category is shown as it is, and
 * null becomes an empty string.
 */
package com.vc.voco.core.models.legacy

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.bribenor.data.dto.RecommendationCategories
import com.bribenor.data.dto.RecommendedRestaurantModel
import com.vc.voco.core.Constants
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility

fun RecommendedRestaurantModel.getCategory() : String {
    return if (category == Constants.UserRecommendations.recommendationCategoryName.rawValue) {
        FirebaseRemoteConfig.getInstance().getString("user_recommendations_title")
    } else if (category == RecommendationCategories.favorites.rawValue) {
        RemoteConfigUtility.userFavoritesTitle
    } else {
        // The branches are checked in order, so a category matching neither constant falls through
        // to this one.
        category ?: ""
    }
}
