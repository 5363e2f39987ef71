/*
 * Shows a bottom sheet telling the user they have no rewards, with a title and description picked
 * by the no-booking A/B variant and three buttons: close, browse restaurants and how rewards work.
 * The base class calls initViews to fill the text and setListeners to wire the clicks;
 * setObservers and setUp do nothing here.
 */
package com.vc.voco.features.rewards.views.bottomsheets

import com.bribenor.data.dto.NoBookingABVariants
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseActivity
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.NoBookingABTestUtility
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.databinding.NoBookingWithRewardsBinding
import com.vc.voco.features.dashboard.DashboardActivity

class BookingWithNoRewardBottomSheet :
    SeatedBottomSheetDialogBindingFragment<NoBookingWithRewardsBinding>(true, false) {

    companion object {

        const val TAG = "BookingWithNoRewardBottomSheet"

        fun newInstance() = BookingWithNoRewardBottomSheet()
    }

    override fun getLayout(): Int = R.layout.no_booking_with_rewards

    override fun initViews(binding: NoBookingWithRewardsBinding) {
        // Only variantA gets the v2 strings; any other variant value falls back to the default
        // title and description. The variant is read again for each string.
        binding.textViewTitle.text = resources.getString(if (NoBookingABTestUtility.getNoBookingABTestVariant() == NoBookingABVariants.variantA) R.string.you_have_no_rewards_v2 else R.string.you_have_no_rewards)
        binding.textViewDescription.text = resources.getString(if (NoBookingABTestUtility.getNoBookingABTestVariant() == NoBookingABVariants.variantA) R.string.link_a_card_and_dine_in else R.string.make_a_booking)
    }

    override fun setListeners() {

        binding.closeButton.setOnSafeClickListener {
            // dismissAllowingStateLoss still closes the sheet after the host has saved its state,
            // where plain dismiss would throw.
            dismissAllowingStateLoss()
        }

        // The host activity must be a DashboardActivity, since the cast throws for any other
        // activity; the navigation action moves from the zero-booking screen to home before the
        // search tab opens.
        binding.buttonBrowseRestaurant.setOnSafeClickListener {
            (requireActivity() as DashboardActivity?)?.navigateToSearchTabOnDineIn(
                action = R.id.action_navigation_zeroBookingWithReward_to_navigation_home
            )
        }

        // This needs an attached SeatedBaseActivity host; a detached fragment or another activity
        // type makes the cast fail.
        binding.howRewardsWork.setOnSafeClickListener {
            (activity as SeatedBaseActivity).openRewardEducationBottomSheet(CommonEventConstants.RewardsEducationSource.bookings)
        }
    }

    override fun setObservers() {

    }

    override fun setUp() {

    }
}
