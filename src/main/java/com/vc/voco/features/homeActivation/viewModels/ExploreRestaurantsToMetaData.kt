/*
 * Singleton function that pulls the nullable metadata out of an explore-restaurants response, for
 * use as a mapper.
 */
package com.vc.voco.features.homeActivation.viewModels

import com.bribenor.data.dto.ExploreRestaurantsResponse
import com.bribenor.data.dto.MetaData

private object ExploreRestaurantsToMetaData :
    Function1<ExploreRestaurantsResponse, MetaData?> {
    override fun invoke(response: ExploreRestaurantsResponse) = response.metaData
}
