/*
 * Pairs a MetaData with a list of FavoriteObject entries for a user's favourite businesses.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

import java.util.ArrayList

/**
 * metaData is a var and can be replaced after construction; objects starts as an empty list.
 */
data class UserBusinessFavoritesResponse(
    var metaData: MetaData = MetaData(),
    val objects: ArrayList<FavoriteObject> = ArrayList()
): SeatedBaseApiResponse()
