/*
 * Drives one editable row of the reward split. bind caches the receiver's dollar amount, display
 * name, phone number and adapter position, then sets the layout's name, amount and button-disabled
 * flags. onIncrease and onDecrease change the cached amount by one dollar, redraw it and report
 * the new value with the cached position to RewardSplitClickListeners. onRemove passes the phone
 * number to the remove callback. The row at position 0 is shown as "Me" and cannot be removed.
 */
package com.vc.voco.features.rewardSplitting.adapters.viewholders

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.RewardReceiver
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.databinding.ItemUserSplitSectionBinding
import com.vc.voco.features.rewardSplitting.models.RewardSplitViewModel
import java.util.Locale
import kotlin.properties.Delegates

class RewardSplittingViewHolder(
        private val binding: ItemUserSplitSectionBinding,
        private val callBackToRemove: (String) -> Unit,
        private val listener: RewardSplitViewModel.RewardSplitClickListeners,
        private val isMinusDisable: Boolean = false,
        private val isPlusDisable: Boolean = false
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Working copy of the amount; each bind resets it from the receiver.
     */
    private var userShare: Long = 0L
    private var recipientName: String = ""
    private var recipientNumber: String = ""
    /**
     * Reading this before bind throws IllegalStateException, so onIncrease and onDecrease must
     * only run after bind.
     */
    private var itemPosition: Int by Delegates.notNull()

    @SuppressLint("SetTextI18n")
    fun bind(user: RewardReceiver, position: Int) {

        val updatedFirstName =
                SeatedUtils.toTitleCase(user.firstName)
        // A last name "lee" gives " L."; an empty or null one gives "." right after the first
        // name.
        val updatedMiddleNameInitial =
                if (user.lastName.isNullOrEmpty())
                    "."
                else
                    " ${user.lastName!![0].toString()
                            .uppercase(Locale.ROOT)}."
        val updatedRecipientName =
                updatedFirstName + updatedMiddleNameInitial

        userShare = user.rewardAmountInDollar
        recipientName = updatedRecipientName
        recipientNumber = user.phoneNumber.toString()
        itemPosition = position

        var disableRemove = false
        // The first row is the current user, so it is labelled "Me" and its remove button is
        // disabled whatever the receiver data holds.
        if (itemPosition == 0) {
            recipientName = "Me"
            disableRemove = true
        }

        binding.userNameValue = recipientName
        binding.userRewardShare = "$${user.rewardAmountInDollar}"
        binding.clickListener = this
        binding.isMinusDisabled = isMinusDisable
        binding.isPlusDisabled = isPlusDisable
        binding.isRemoveDisabled = disableRemove
        // Runs last so it can turn minus off when the share is 1 or less, even if isMinusDisable
        // was false.
        whenSplitValueIsZero()
    }

    //region Update Split
    @SuppressLint("SetTextI18n")
    fun onIncrease() {
        // The listener gets the new total, not the step: a share of 5 becomes 6 and
        // onUpdate(position, 6) is called.
        userShare += 1L
        binding.userRewardShare = "$$userShare"
        listener.onUpdate(itemPosition, userShare)
    }

    @SuppressLint("SetTextI18n")
    fun onDecrease() {
        // A share of 2 becomes 1; the following check then disables minus, so the button cannot
        // lower it further.
        userShare -= 1L
        binding.userRewardShare = "$$userShare"
        whenSplitValueIsZero()
        listener.onUpdate(itemPosition, userShare)
    }

    fun onRemove() {
        callBackToRemove(recipientNumber)
    }

    private fun whenSplitValueIsZero() {
        // Shares of 1 or below disable minus; larger shares leave the flag as bind set it.
        if (userShare.toInt() <= 1) {
            binding.isMinusDisabled = true
        }
    }
    //endregion
}
