package com.vc.voco.core.models.legacy

import com.bribenor.data.dto.BusinessERBType
import com.bribenor.data.dto.ERBSlotsDTO
import com.bribenor.data.dto.RestaurantTimeSlots
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.core.models.Restaurant
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import java.util.Date

/** Whether ERB slots can be used for this Restaurant  */
fun Restaurant.isERBSlotsEnabled(): Boolean {
    // False when there is no primary provider, when the restaurant is walk-in only, or when the
    // provider is disabled for this build.
    return primaryErbProvider?.let { erbProvider ->
        isWalkInOnly != true && RemoteConfigUtility.isErbEnabledForThisBuild(erbProvider) && run {
            when (erbProvider) {
                BusinessERBType.OPEN_TABLE, BusinessERBType.RESY -> {
                    // Only OpenTable and Resy qualify, and only with a non-empty ERB id.
                    primaryErbId != null && primaryErbId?.isNotEmpty() ?: false
                }
                else -> {
                    false
                }
            }
        }
    } ?: false
}

/** Whether ERB slots can be used for this Restaurant of the data layer (same rule as above) */
fun com.bribenor.data.dto.Restaurant.isERBSlotsEnabled(): Boolean {
    return primaryErbProvider?.let { erbProvider ->
        !isWalkInOnly && RemoteConfigUtility.isErbEnabledForThisBuild(erbProvider) &&
            (erbProvider == BusinessERBType.OPEN_TABLE || erbProvider == BusinessERBType.RESY) &&
            !primaryErbId.isNullOrEmpty()
    } ?: false
}

/** Common availability slots for a particular Restaurant
 * @param slotsDataFromERB is the general availability slots returned by Restaurant and its respective ERB (Open-table OR Resy)
*/
fun Restaurant.getCommonSlotsFromERB(slotsDataFromERB: ERBSlotsDTO?):
        List<RestaurantTimeSlots>? {
    // Null if either slot list is null. A restaurant slot is added once for each ERB slot at the
    // same minute, so duplicate ERB times give duplicates.
    return slotsData?.reservationValidSlots?.let { restaurantTimeSlots ->
        slotsDataFromERB?.timeSlots?.let { timeSlotsFromERB ->
            val commonSlots = arrayListOf<RestaurantTimeSlots>()
            for (restaurantAvailableTimeSlot in restaurantTimeSlots) {
                val restaurantSlotAsDate =
                    SeatedDateTimeUtils.parseServerDate(restaurantAvailableTimeSlot.slotAsIfUtc, "yyyy-MM-dd'T'HH:mm", false)
                for (erbSlot in timeSlotsFromERB) {
                    val erbSlotAsDate = SeatedDateTimeUtils.parseServerDate(erbSlot.dateTime, "yyyy-MM-dd'T'HH:mm", false)
                    // Not after and not before means the two times are equal. This throws if
                    // either parsed date is null.
                    if (!restaurantSlotAsDate?.after(erbSlotAsDate)!! && !restaurantSlotAsDate!!.before(erbSlotAsDate)) {
                        commonSlots.add(restaurantAvailableTimeSlot)
                    }
                }
            }
            // For the yyyy-MM-dd'T'HH:mm form, string order equals time order.
            commonSlots.sortedBy { it.slotAsIfUtc }
        }
    }
}

/** Walk-in and walk-in-now slots of the Restaurant that the ERB also offers */
fun Restaurant.returnIfWalkInPresent(
    slotsDataFromERB: ERBSlotsDTO?,
): Pair<RestaurantTimeSlots?, RestaurantTimeSlots?>? {
    val walkInSlotAsDate: Date? = slotsData?.walkInSlot?.slotAsIfUtc?.let { walkInSlot ->
        SeatedDateTimeUtils.parseServerDate(walkInSlot, "yyyy-MM-dd'T'HH:mm", false)
    }
    val walkInNowSlotAsDate: Date? = slotsData?.walkInNowSlot?.slotAsIfUtc?.let { walkInNowSlot ->
        SeatedDateTimeUtils.parseServerDate(walkInNowSlot, "yyyy-MM-dd'T'HH:mm", false)
    }

    // Stays null unless some ERB slot matches. First is the walk-in slot and second is the
    // walk-in-now slot; each stays null when unmatched.
    var commonSlots: Pair<RestaurantTimeSlots?, RestaurantTimeSlots?>? = null
    slotsDataFromERB?.timeSlots?.let { timeSlotsFromERB ->
        for (erbSlot in timeSlotsFromERB) {
            val erbSlotAsDate = SeatedDateTimeUtils.parseServerDate(erbSlot.dateTime, "yyyy-MM-dd'T'HH:mm", false)
            if (walkInSlotAsDate != null && !walkInSlotAsDate.after(erbSlotAsDate) && !walkInSlotAsDate.before(
                    erbSlotAsDate
                )
            ) {
                // Keeps any earlier walk-in-now match while setting the walk-in side.
                commonSlots = Pair(slotsData?.walkInSlot, commonSlots?.second)
            }
            if (walkInNowSlotAsDate != null && !walkInNowSlotAsDate.after(erbSlotAsDate) && !walkInNowSlotAsDate.before(
                    erbSlotAsDate
                )
            ) {
                commonSlots = Pair(commonSlots?.first, slotsData?.walkInNowSlot)
            }
        }
    }
    return commonSlots
}

/** Restaurant slots which are valid for reservations; bogus slots are left out.
 *  @param slotsDataFromERB  is the general availability slots returned by Restaurant and its respective ERB (Open-table OR Resy)
 */
fun Restaurant.validRestaurantSlots(slotsDataFromERB: ERBSlotsDTO?): List<RestaurantTimeSlots>? {
    // Without ERB data, or with ERB disabled, all non-bogus reservation slots are returned.
    // Otherwise only slots the ERB also offers are returned.
    return if (slotsDataFromERB == null || !isERBSlotsEnabled()) {
        val filteredList = slotsData?.reservationSlots?.filter { !it.isBogus }
        filteredList
    } else {
        this.getCommonSlotsFromERB(slotsDataFromERB)
    }
}

/** The legacy Restaurant and the data layer's read the same server JSON, so one is turned into the other through it
 * (a field the other lacks is dropped, one it lacks keeps its default). The legacy view models hold the legacy one,
 * the sheets they open take the data layer's. */
fun Restaurant.toDataRestaurant(): com.bribenor.data.dto.Restaurant =
    com.google.gson.Gson().let { it.fromJson(it.toJson(this), com.bribenor.data.dto.Restaurant::class.java) }

fun com.bribenor.data.dto.Restaurant.toLegacyRestaurant(): Restaurant =
    com.google.gson.Gson().let { it.fromJson(it.toJson(this), Restaurant::class.java) }
