/*
 * Ties each recommendation category constant to a raw string, such as "Favorites".
 */
package com.bribenor.data.dto

enum class RecommendationCategories(val rawValue : String)
{
    userRecommendation("userRecommendation"),
    favorites("Favorites");
}
