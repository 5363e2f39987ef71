/*
 * Groups a restaurant, an integer position and an ActivationSource into one data-class value.
 */
package com.vc.voco.features.homeActivation.viewModels

import com.bribenor.data.dto.Restaurant
import com.vc.voco.core.enums.ActivationSource

data class RestaurantActivationState(
    val restaurant: Restaurant,
    val position: Int,
    val activationSource: ActivationSource,
)
