/*
 * Fills one balance-history row: a signed, colored amount, the entry's message and its creation
 * date as MM/dd, then a reward-detail area that is shown only when transactionForType is
 * "UserBalanceTransaction". Inside that area, rewardCurrentStatus decides which of the flag,
 * expiry date, divider and two buttons are visible. updateStatusMessage then rewrites the message
 * from the sender or receiver names and rewardOriginalStatus, and it may hide the reward area
 * again. The two nested enums hold the raw status strings that both methods compare against the
 * model's fields.
 */
package com.vc.voco.features.myaccount.views.adapters.viewholders

import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.BalanceHistoryModel
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import kotlin.math.abs

class BalanceViewHolder(v: View): RecyclerView.ViewHolder(v) {
    private val textViewAmount: TextView = v.findViewById(R.id.textViewAmount)
    private val spendingAt: TextView = v.findViewById(R.id.spendingAt)
    private val spendingDate: TextView = v.findViewById(R.id.spendingDate)
    private val rewardDetailsViewHolder: ConstraintLayout = v.findViewById(R.id.rewardDetailsViewHolder)
    private val claimFlag: TextView = v.findViewById(R.id.claimFlag)
    private val expirationDate: TextView = v.findViewById(R.id.expirationDate)
    private val remindButton: Button = v.findViewById(R.id.remindButton)
    private val takeBackButton: TextView = v.findViewById(R.id.takeBackButton)
    private val emptyGap: View = v.findViewById(R.id.emptyGap)
    private val flagDivider: View = v.findViewById(R.id.flagDivider)

    fun bind(
        balance: BalanceHistoryModel,
        startRemindFlow: (BalanceHistoryModel)->Unit,
        startTakeBackFlow: (BalanceHistoryModel)->Unit
    ){
        // Set amount
        textViewAmount.text = if (balance.transactionAmount > 0){
            // abs removes the minus so the sign is written only once. For example, 1500 gives
            // "+$1,500" and -1500 gives "-$1,500", with grouping from the default locale.
            String.format("+$%,d", abs(balance.transactionAmount))
        } else if (balance.transactionAmount < 0){
            String.format("-$%,d", abs(balance.transactionAmount))
        } else {
            // An amount of 0 shows as "$0" without a sign.
            String.format("$%,d", abs(balance.transactionAmount))
        }
        // Zero is black like a positive amount, so only negative amounts are shown in red.
        if (balance.transactionAmount >= 0){
            textViewAmount.setTextColor(Color.BLACK)
        } else{
            textViewAmount.setTextColor(Color.RED)
        }
        
        // This is the default text. For reward entries, updateStatusMessage at the end of bind may
        // replace it.
        spendingAt.text = balance.message

        // Set date
        spendingDate.text = SeatedDateTimeUtils.getDateStringFromDate(
            balance.createdAt,
            "MM/dd",
            false,
            true
        )


        // Rows that are not rewards hide the whole detail area and use emptyGap as the spacer in
        // its place.
        if (balance.transactionForType != "UserBalanceTransaction"){
            rewardDetailsViewHolder.visibility = View.GONE
            emptyGap.visibility = View.VISIBLE

        } else{
            rewardDetailsViewHolder.visibility = View.VISIBLE
            emptyGap.visibility = View.GONE

            // Set status messages
            balance.rewardCurrentStatus.let {
                // The status is compared to the rawValue strings exactly. A status that matches
                // none of the three branches changes none of these views on this bind.
                if (it == RewardSplitCurrentStatus.Accepted.rawValue) {
                    // already claimed
                    claimFlag.visibility = View.VISIBLE
                    claimFlag.text = itemView.resources.getString(R.string.claimed)
                    expirationDate.visibility = View.GONE
                    flagDivider.visibility = View.GONE
                    remindButton.visibility = View.GONE
                    takeBackButton.visibility = View.GONE
                } else if (it == RewardSplitCurrentStatus.Pending.rawValue) {
                    // not claimed
                    takeBackButton.visibility = View.VISIBLE
                    remindButton.visibility = View.VISIBLE
                    emptyGap.visibility = View.GONE
                    flagDivider.visibility = View.VISIBLE
                    // The expiry date is shown only when rewardExpiredAt exists. Its text is
                    // filled in by the let block below.
                    expirationDate.visibility = if (balance.rewardExpiredAt != null) View.VISIBLE else View.GONE
                    claimFlag.visibility = View.VISIBLE
                    claimFlag.text = itemView.resources.getString(R.string.unclaimed)
                    // With no rewardExpiredAt, expirationDate is hidden and its text is not set on
                    // this bind.
                    balance.rewardExpiredAt?.let {
                        expirationDate.text = "Expires " + SeatedDateTimeUtils.getDateStringFromDate(
                            it,
                            "MM/dd",
                            false,
                            true
                        )
                    }
                } else if (it == RewardSplitCurrentStatus.Cancelled.rawValue || it == RewardSplitCurrentStatus.Expired.rawValue){
                    // Taken back
                    takeBackButton.visibility = View.GONE
                    remindButton.visibility = View.GONE
                    // Cancelled and Expired look the same here: an "unclaimed" flag with the gap
                    // in place of the buttons and divider.
                    emptyGap.visibility = View.VISIBLE
                    flagDivider.visibility = View.GONE
                    expirationDate.visibility = View.GONE
                    claimFlag.visibility = View.VISIBLE
                    claimFlag.text = itemView.resources.getString(R.string.unclaimed)
                }
            }

            // This must run after the status block above. For taken-back and received entries, it
            // sets rewardDetailsViewHolder to GONE, and that has to overrule the VISIBLE set
            // earlier in this branch.
            updateStatusMessage(balance)

            // The listeners are set again on each bind, and they capture this row's balance. When
            // the holder is reused, a click reports the model that is currently bound.
            takeBackButton.setOnSafeClickListener {
                startTakeBackFlow(balance)
            }
            remindButton.setOnSafeClickListener {
                startRemindFlow(balance)
            }
        }
    }

    /**
     * Builds the name as the first name, a space, then the first letter of the last name and a
     * period. With a blank last name, the text ends in the trailing space, e.g. "Reward sent to "
     * plus the first name plus " ".
     */
    private fun updateStatusMessage(balance: BalanceHistoryModel){
        // Each named message needs a non-blank receiverFirstName, including reward_received, which
        // prints the sender's name. A blank receiver name always gives "Balance Adjusted".
        if (!balance.receiverFirstName.isNullOrBlank()){
            // Check original status
            if (balance.rewardOriginalStatus == RewardSplitOriginalStatus.RewardSent.rawValue){
                spendingAt.text = "Reward sent to ${balance.receiverFirstName} ${if (!balance.receiverLastName.isNullOrBlank()) {
                    "${balance.receiverLastName?.first()}."
                } else ""}"
            } else if (balance.rewardOriginalStatus == RewardSplitOriginalStatus.RewardTakenBack.rawValue){
                // Adjusted balance
                rewardDetailsViewHolder.visibility = View.GONE
                // A taken-back entry hides the reward area whatever its current status is, so its
                // buttons are not shown.
                emptyGap.visibility = View.VISIBLE

                if (balance.rewardCurrentStatus == RewardSplitCurrentStatus.Cancelled.rawValue){
                    // Hasn't claimed
                    spendingAt.text = "Reward taken back from ${balance.receiverFirstName} ${if (!balance.receiverLastName.isNullOrBlank()) {
                        "${balance.receiverLastName?.first()}."
                    } else ""}"
                } else if ( balance.rewardCurrentStatus == RewardSplitCurrentStatus.Expired.rawValue){
                    // Not claimed
                    spendingAt.text = "Reward reclaimed from ${balance.receiverFirstName} ${if (!balance.receiverLastName.isNullOrBlank()) {
                        "${balance.receiverLastName?.first()}."
                    } else ""}"
                } else if (balance.rewardCurrentStatus == RewardSplitCurrentStatus.Accepted.rawValue ||  // Claimed
                    balance.rewardCurrentStatus == RewardSplitCurrentStatus.Pending.rawValue ){   // Not claimed
                    // A taken-back entry whose current status is Accepted or Pending shows
                    // "Balance Adjusted". Any other current status keeps the message set earlier.
                    spendingAt.text = "Balance Adjusted"
                }
            } else if (balance.rewardOriginalStatus == RewardSplitOriginalStatus.RewardReceived.rawValue){
                // A received reward shows no flag or buttons, only the sender's name in the
                // message.
                rewardDetailsViewHolder.visibility = View.GONE
                emptyGap.visibility = View.VISIBLE
                spendingAt.text = "Reward received from ${balance.senderFirstName} ${if (!balance.senderLastName.isNullOrBlank()) {
                    "${balance.senderLastName?.first()}."
                } else ""}"
            }

        } else {
            spendingAt.text = "Balance Adjusted"
        }
    }

    // Enums
    enum class RewardSplitCurrentStatus(val rawValue: String) {
        /**
         * These values are upper case and must match rewardCurrentStatus exactly.
         */
        Accepted("ACCEPTED"),   // Claimed
        Pending("PENDING"),     // Not claimed
        Cancelled("CANCELLED"), // Taken back
        Expired("EXPIRED");

        companion object {
            /**
             * invoke makes RewardSplitCurrentStatus("PENDING") return Pending. An unknown or
             * differently cased string gives null.
             */
            operator fun invoke(rawValue: String) = entries.firstOrNull { it.rawValue == rawValue }
        }
    }

    enum class RewardSplitOriginalStatus(val rawValue: String) {
        /**
         * These original-status values are lower snake case, unlike the current-status values.
         */
        RewardTakenBack("reward_taken_back"),
        RewardSent("reward_sent"),
        RewardReceived("reward_received");

        companion object {
            /**
             * This matches the raw string case-sensitively and returns null when no entry matches.
             */
            operator fun invoke(rawValue: String) = entries.firstOrNull { it.rawValue == rawValue }
        }
    }
}
