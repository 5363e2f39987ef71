/*
 * Turns a booking result into UI: success opens the reward announcement bottom sheet, failure
 * hands the error to doOnError, and loading does nothing.
 */
package com.vc.voco.features.dashboard

import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.Status
import com.bribenor.data.resource.Resource
import com.vc.voco.features.myaccount.views.bottomsheets.RewardAnnouncementBottomSheetVariantA

internal fun DashboardActivity.showRewardAnnouncement(resource: Resource<Booking>, parameterArgs: HashMap<String, String>) {
    // On success the Split variant is chosen when isRewardSplittable accepts the args and party
    // size, otherwise NoSplit. Declined invitees are dropped and the rest are copied into an
    // ArrayList, or null is passed when the booking has no invitee list.
    when (resource) {
        is Resource.Success -> openBottomSheet(
            RewardAnnouncementBottomSheetVariantA.newInstance(parameterArgs,
                if (isRewardSplittable(parameterArgs, resource.data.partySize))  RewardAnnouncementBottomSheetVariantA.ScreenVariant.Split else RewardAnnouncementBottomSheetVariantA.ScreenVariant.NoSplit,
                resource.data.restaurant.name, resource.data.reservationInvitees?.filter { it.status != Status.DECLINED }?.let { ArrayList(it) }, resource.data.partySize),
            "RewardAnnouncementBottomSheetVariantA"
        )

        is Resource.Failure -> doOnError(resource.throwable as SeatedNetworkErrorModel)
        is Resource.Loading -> {}
    }
}
