package com.vc.voco.core.networkLayer.errorLogging

import com.google.gson.annotations.SerializedName
import com.bribenor.data.dto.ERBSlotsDTO
import com.bribenor.data.dto.RestaurantTimeSlots
import com.bribenor.data.dto.SlotsContainerDTO
import com.vc.voco.core.enums.ERBLoggingResultType
import com.vc.voco.core.enums.ERBLoggingSource

/**
 * seatedSlots, erbSlots and cacheSlots are required, so each log carries all three groups whatever
 * isERBEnabled says. erbSlots and cacheSlots share one shape.
 */
data class SlotsLoggingRequestDTO(
        /**
         * Trigger source
         */
        val source: ERBLoggingSource,
        /**
         * Success: Indicates that slots where log from source called at given point
         * Error: Something went wrong while the source was calling the slots.
         */
        var type: ERBLoggingResultType,
        /**
         * Android/iOS
         */
        var platform: String,
        var restaurantName: String? = null,
        var partySize: Int,
        var restaurantId: String,
        /**
         * True: If system was using erb slots
         * False: if system was using seated slots
         */
        var isERBEnabled: Boolean,
        var erbType: String? = null,
        var erbEndpoint: String? = null,
        var erbRestaurantId: String? = null,
        var cacheKeys: ArrayList<String>,
        var seatedSlots: SeatedLogSlots,
        var erbSlots: ERBLogSlots,
        var cacheSlots: ERBLogSlots,
        var commonSlots: List<RestaurantTimeSlots>? = null
) {

    /**
     * The JSON keys include the clock time, so renaming a property leaves the wire name unchanged,
     * but editing a key changes the payload. Unset windows stay null.
     */
    data class ERBLogSlots(
            var pickerTime: ERBSlotsDTO? = null,
            var primeTime: ERBSlotsDTO? = null,
            var fullDay: ERBSlotsDTO? = null,
            @SerializedName("lateNight(02:30)")
            var lateNightTime: ERBSlotsDTO? = null,
            @SerializedName("breakfast(08:30)")
            var breakfastTime: ERBSlotsDTO? = null,
            @SerializedName("lunch(13:30)")
            var lunchTime: ERBSlotsDTO? = null,
            @SerializedName("supper(18:30)")
            var supperTime: ERBSlotsDTO? = null,
            @SerializedName("dinner(21:15)")
            var dinnerTime: ERBSlotsDTO? = null)

    /**
     * Seated slots are logged only for the picker, prime-time and full-day windows, with no
     * fixed-time entries.
     */
    data class SeatedLogSlots(
            var pickerTime: SlotsContainerDTO? = null,
            var primeTime: SlotsContainerDTO? = null,
            var fullDay: SlotsContainerDTO? = null)
}
