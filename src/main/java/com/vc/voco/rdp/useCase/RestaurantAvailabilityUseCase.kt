package com.vc.voco.rdp.useCase

import com.vc.voco.core.models.Restaurant

class RestaurantAvailabilityUseCase() {

    // True when the restaurant is dine-in and has at least one reservation slot
    fun execute(restaurant: Restaurant): Boolean {
        // A null slotsData or reservationSlots counts as empty, so the result is false.
        return restaurant.isDineIn &&
                !restaurant.slotsData?.reservationSlots.isNullOrEmpty()
    }
}
