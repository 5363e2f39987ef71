/*
 * Binds a referral status row and handles its remind action, which opens an SMS app with the
 * user's referral reminder link as the message body.
 */
package com.vc.voco.features.myaccount.views.adapters.viewholders

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.PromoCodeUse
import com.vc.voco.core.session.Session
import com.vc.voco.databinding.ItemReferralStatusBinding

class ReferralStatusViewHolder(
    private val binding: ItemReferralStatusBinding,
    private val logRemindClickEvent: () -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PromoCodeUse) {
        binding.name = "${item.firstName} ${item.lastName}"
        binding.rewarded = item.rewarded
        binding.amount = item.earnedBonus.toInt()
        // Passing the holder itself lets the layout call remindFriend.
        binding.referralStatusViewHolder = this
    }

    fun remindFriend() {
        // The click is logged before the intent is started, so it is recorded even when no SMS app
        // exists.
        logRemindClickEvent()
        val smsIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("sms:")
        ).apply { putExtra("sms_body", Session.userReferralRemindLink) }
        try {
            binding.root.context.startActivity(smsIntent)
        } catch (e: ActivityNotFoundException) {
            // No app on the device can handle the SMS intent.
        }
    }
}
