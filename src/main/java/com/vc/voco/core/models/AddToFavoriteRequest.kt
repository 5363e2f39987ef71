/*
 * Wraps a single Business in a request object for adding a favorite.
 */
package com.vc.voco.core.models

data class AddToFavoriteRequest(
    var business: Business
)
