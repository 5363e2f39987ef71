/*
 * Picks the display title for a carousel. The user recommendations category shows a remote config
 * title and favorites shows the favorites title. Any other name is shown as it is, and null
 * becomes an empty string.
 */
package com.vc.voco.core.models.legacy

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.bribenor.data.dto.CarouselProperties
import com.bribenor.data.dto.RecommendationCategories
import com.vc.voco.core.Constants
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility

fun CarouselProperties.getCategoryNameAsPerRemoteConfig() : String {
    return if (carouselName == Constants.UserRecommendations.recommendationCategoryName.rawValue) {
        // This reads the FirebaseRemoteConfig singleton directly, so it gives whatever value is
        // active at call time.
        FirebaseRemoteConfig.getInstance().getString("user_recommendations_title")
    } else if (carouselName == RecommendationCategories.favorites.rawValue) {
        RemoteConfigUtility.userFavoritesTitle
    } else {
        carouselName ?: ""
    }
}
