package com.vc.voco.features.homeActivation.views.screen

import com.bribenor.data.dto.Restaurant

/**
 * Key selector for restaurant list items.
 */
internal val restaurantIdSelector: (Restaurant) -> Int? = { it.id }
