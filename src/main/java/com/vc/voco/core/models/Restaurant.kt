/*
 * Holds one restaurant as returned by the API and derives display values from it. Reward, surge
 * and pin state are chosen by asking SeatedDDTPickerView whether dine-in, delivery or pickup is
 * selected, so the same object can give different answers after the picker changes. Reservation
 * slots come from one of two sources: isERBSlotsEnabled decides, then validRestaurantSlots either
 * matches the restaurant's valid slots against the ERB slot times or filters out bogus slots from
 * its own list.
 */
package com.vc.voco.core.models

import com.bribenor.data.dto.BusinessERBType
import com.bribenor.data.dto.ERBSlotsDTO
import com.bribenor.data.dto.ERBSlotsProvidersDTO
import com.bribenor.data.dto.RestaurantTimeSlots
import com.bribenor.data.dto.SlotsContainerDTO
import com.bribenor.data.dto.Tag
import com.vc.voco.core.services.SeatedBaseApiResponse
import com.vc.voco.core.utils.SeatedDateTimeUtils
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import com.vc.voco.features.search.views.SeatedDDTPickerView
import kotlin.math.roundToLong

/**
 * All fields are mutable and defaulted, so an instance can be built with no arguments and filled
 * in field by field.
 */
data class Restaurant(
    var id: Int = 0,
    var name: String = "",
    var priceRating: Int = 0,
    var availableSeatingOption : SeatingPreference = SeatingPreference.UNKNOWN,
    var neighborhood: Neighbourhood = Neighbourhood(),
    var image: Image = Image(),
    var images: List<Image> = listOf(),
    var tags: List<Tag> = listOf(),
    var longitude: Double = 0.0,
    var latitude: Double = 0.0,
    var slotsData: SlotsContainerDTO? = null,
    var yelpRating: Double = 0.0,
    var city: City = City(),
    var baseReward: Int = 0,
    var maxReward: Int = 0,
    var branchNavigationLink: String = "",
    var yelpBusinessUrl: String = "",
    var menuUrl: String = "",
    var thoughts: String = "",
    var isSurging: Boolean = false,
    var isDeliverySurging: Boolean = false,
    var isPickupSurging: Boolean = false,
    var isDineIn: Boolean = false,
    var isWalkInOnly: Boolean? = false,
    var phoneNumbers: List<BusinessPhoneNumber> = listOf(),
    var deliveryUrl: String = "",
    var pickupUrl: String = "",
    var deliveryReward: Int = 0,
    var pickupReward: Int = 0,
    var delivery: Boolean = false,
    var isDeliveryInRange: Boolean = false,
    var pickup: Boolean = false,
    var providerName: String = "",
    var orderProviderType : OrderPreference = OrderPreference.NONE,
    var primaryCuisine: PrimaryCuisine = PrimaryCuisine(),
    var maxPartySize: Int = 20,
    var openMessage: String = "",
    var closeMessage: String = "",
    var isOpen: Boolean = false,
    var openTableId: String? = null,
    var primaryErbProvider: BusinessERBType? = BusinessERBType.unsupportedERB,
    var primaryErbId: String? = null,
    var erbSlotsProviders: ERBSlotsProvidersDTO? = null

) : SeatedBaseApiResponse() {

    // Dine-in is checked before delivery and pickup, and maxReward is also the fallback when no
    // mode is selected.
    fun getReward(): String {
        return when {
            SeatedDDTPickerView.isDineInSelected() -> { maxReward.toString() }
            SeatedDDTPickerView.isDeliverySelected() -> { deliveryReward.toString() }
            SeatedDDTPickerView.isPickUpSelected() -> { pickupReward.toString() }
            else -> { maxReward.toString() }
        }
    }

    // Uses the same mode order and fallback as getReward.
    fun getIsSurging(): Boolean {
        return when {
            SeatedDDTPickerView.isDineInSelected() -> { isSurging }
            SeatedDDTPickerView.isDeliverySelected() -> { isDeliverySurging }
            SeatedDDTPickerView.isPickUpSelected() -> { isPickupSurging }
            else -> { isSurging }
        }
    }

    // Since && binds tighter than ||, the pin is grey when delivery is selected but out of range,
    // when dine-in is selected but not offered, or when the place is closed with delivery or
    // pickup selected.
    fun shouldShowGreyPin(): Boolean {
        return !isDeliveryInRange && SeatedDDTPickerView.isDeliverySelected() ||
                !isDineIn && SeatedDDTPickerView.isDineInSelected() ||
                !isOpen && (SeatedDDTPickerView.isDeliverySelected() || SeatedDDTPickerView.isPickUpSelected())
    }

    // Rounds to the nearest half star: 3.7 becomes 7.4, rounds to 7 and gives 3.5, while 3.8
    // becomes 7.6, rounds to 8 and gives 4.0.
    fun getRoundedAvgYelpRating(): Double {
        return ((yelpRating * 2).roundToLong() / 2.0)
    }

    /*
    * Return valid slots comparing restaurants slots and ERB slots
    * */
    fun validRestaurantSlots(slotsDataFromERB: ERBSlotsDTO?): List<RestaurantTimeSlots>? {
        // The ERB path reads reservationValidSlots, but the fallback reads reservationSlots, so
        // the two branches start from different lists.
        if (slotsDataFromERB != null && isERBSlotsEnabled()) {
            return getCommonSlotsFromERB(slotsDataFromERB)
        } else {
            return slotsData?.reservationSlots?.filter { !it.isBogus }
        }
    }

    private fun getCommonSlotsFromERB(slotsDataFromERB: ERBSlotsDTO?): MutableList<RestaurantTimeSlots>? {
        // Returns null, not an empty list, when slotsData, its valid slots or the ERB time slots
        // are missing.
        var reservationValidSlots : List<RestaurantTimeSlots> = slotsData?.reservationValidSlots ?: return null
        if (slotsDataFromERB == null) return null
        val timeSlots = slotsDataFromERB.timeSlots ?: return null

        val filteredSlots = mutableListOf<RestaurantTimeSlots>()
        reservationValidSlots.forEach { slots ->
            val restaurantSlotDate = SeatedDateTimeUtils.parseServerDate(slots.slotAsIfUtc, isUTC = false)
            // All ERB slots for one restaurant slot are checked back to back. Comparing by
            // identity with the last added element therefore stops one restaurant slot from being
            // added twice when several ERB times equal it.
            timeSlots.forEach { slot ->
                val erbSlotDate = SeatedDateTimeUtils.parseServerDate(slot.dateTime, "yyyy-MM-dd'T'HH:mm:ss", false)
                // Keep the restaurant slot only when it matches the ERB slot exactly
                if (!restaurantSlotDate!!.after(erbSlotDate) && !restaurantSlotDate.before(erbSlotDate) && filteredSlots.lastOrNull() !== slots) {
                    filteredSlots.add(slots)
                }
            }
        }
        return filteredSlots
    }

    // A null isWalkInOnly counts as not walk-in only. The provider must also be enabled for this
    // build in remote config.
    fun isERBSlotsEnabled(): Boolean {
        return if (primaryErbProvider != null &&
            isWalkInOnly != true &&
            RemoteConfigUtility.isErbEnabledForThisBuild(primaryErbProvider!!)) {
            // RESY and OPEN_TABLE also need a non-empty primaryErbId, and unsupportedERB always
            // gives false.
            when(primaryErbProvider!!) {
                BusinessERBType.RESY,
                BusinessERBType.OPEN_TABLE -> !primaryErbId.isNullOrEmpty()
                BusinessERBType.unsupportedERB -> false
            }
        } else {
            false
        }
    }

}
