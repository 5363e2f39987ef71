/*
 * Shows one recipient's reward status. bind builds a short display name, a "Status | $amount" line
 * and an accepted flag from a UserBalanceTransaction, then pushes them into the data-binding
 * layout. The transaction is kept so that onMessage, reached through the holder that is set as the
 * layout's click listener, can forward the recipient's phone number to GuestStatusClickListeners.
 */
package com.vc.voco.features.rewardSplitting.adapters.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.UserBalanceTransaction
import com.vc.voco.R
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.databinding.ItemRewardRecipientStatusBinding
import com.vc.voco.features.rewardSplitting.models.RewardSplitViewModel
import java.util.Locale

class RewardSplittingRecipientStatusViewHolder(
        private val binding: ItemRewardRecipientStatusBinding,
        private val listener: RewardSplitViewModel.GuestStatusClickListeners
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set on every bind call, so it is null before the first bind and again after a bind with
     * null.
     */
    private var recipientBalance: UserBalanceTransaction? = null

    fun bind(recipient: UserBalanceTransaction? = null, isLast: Boolean) {

        recipientBalance = recipient

        // With a null recipient the layout keeps its previous values; only the stored transaction
        // is cleared.
        if (recipient != null) {
            val updatedFirstName =
                    SeatedUtils.toTitleCase(recipient.receiverFirstName)
            // A last name "lee" yields " L."; an empty or missing one yields just ".", which
            // follows the first name directly.
            val userLastNameInitial =
                    if (recipient.receiverLastName.isNullOrEmpty())
                        "."
                    else
                        " ${recipient.receiverLastName?.first()?.toString()
                                ?.uppercase(Locale.ROOT)}."
            val recipientName =
                    "$updatedFirstName$userLastNameInitial"
            val recipientStatusPlusReward =
                    "${SeatedUtils.toTitleCase(recipient.status)} | \$${recipient.amountInDollar}"
            // Only the exact string "ACCEPTED" counts as complete; any other spelling or case does
            // not.
            val isCompleteStatus = recipient.status == "ACCEPTED"
            binding.completeStatusSection.referralFirstText.text = itemView.resources.getString(R.string.dollar_sign_with_value, recipient.amountInDollar)
            binding.userNameValue = recipientName
            binding.userRewardShare = recipient.amountInDollar
            binding.statusPlusReward = recipientStatusPlusReward
            binding.isCompleteStatus = isCompleteStatus
            binding.clickListener = this
            binding.isLastItem = isLast
        }
    }

    //region RecipientStatusClickListeners
    fun onMessage() {
        // Does nothing if no transaction is bound or its phone number is null.
        recipientBalance?.receiverPhoneNumber?.let {
            listener.onMessage(it)
        }
    }
    //endregion
}
