/*
 * Maps a further batch of restaurants to search map marker items through renderWallMap, on the
 * caller's thread.
 */
package com.vc.voco.features.search.views

import com.bribenor.data.dto.Restaurant
import com.vc.voco.core.utils.mapMarkerClustering.MarkerItem

internal fun SearchFragment.moreSearchMapMarkerItems(restaurants: ArrayList<Restaurant>): List<MarkerItem> =
    renderWallMap(restaurants)
