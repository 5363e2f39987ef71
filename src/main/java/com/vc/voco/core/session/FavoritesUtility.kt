package com.vc.voco.core.session

import com.vc.voco.core.models.Restaurant

/**
 * The ids of the user's favourite businesses, as the legacy favourites list last loaded them and
 * the legacy screens added or removed since.
 */
object FavoritesUtility {
    private var favorites: ArrayList<String> = ArrayList()

    fun setFavorites(favorites: ArrayList<String>) {
        this.favorites = favorites
    }

    fun addBusinessToFavorite(businessId: String) {
        if (!favorites.contains(businessId)) favorites.add(businessId)
    }

    fun removeBusinessFromFavorite(businessId: String) {
        favorites.remove(businessId)
    }

    fun isBusinessFavorite(restaurant: Restaurant): Boolean {
        return favorites.contains(restaurant.id.toString())
    }
}
