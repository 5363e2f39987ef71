/*
 * Renders one notification preference row with a title, a switch, and a subtitle whose text and
 * style follow the on/off state: normal when on, italic when off. bind sets the switch while its
 * listener is detached. It then attaches a listener that restyles the subtitle and reports the
 * change through updateNotificationPreferences, passing the item's title, subscription group and
 * channel.
 */
package com.vc.voco.features.myaccount.views.adapters.viewholders

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.RecyclerView

import com.bribenor.data.dto.NotificationSectionItem
import com.vc.voco.R
import com.vc.voco.core.Constants
import com.vc.voco.core.utils.SeatedUtils

class NotificationsViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    private val titleText = v.findViewById<TextView>(R.id.titleText)
    private val subTitleText = v.findViewById<TextView>(R.id.subTitleText)
    private val toggle = v.findViewById<SwitchCompat>(R.id.switchButton)

    fun bind(item: NotificationSectionItem, updateNotificationPreferences: (String, String, String, Boolean) -> Unit, subscriptionChannel: String){
        titleText.text = item.title
        val subTitleString = arrayListOf(if (item.isSubscribed) item.onSubtitle else item.offSubtitle)
        val styleArray = arrayListOf( if (item.isSubscribed) Typeface.NORMAL else Typeface.ITALIC )
        subTitleText.text = SeatedUtils.makeSpannableText(subTitleString,
            styleArray, null)
        // Detaching first means that setting isChecked on a recycled row does not fire the
        // previous item's listener and send a spurious preference update.
        toggle.setOnCheckedChangeListener(null)
        // For the push channel with app notifications disabled at system level, the switch shows
        // off whatever item.isSubscribed says, while the subtitle above still follows
        // isSubscribed.
        if(subscriptionChannel == Constants.NotificationSubscriptionChannels.push.rawValue && !NotificationManagerCompat.from(
                toggle.context).areNotificationsEnabled()) {
           toggle.isChecked = false
        } else {
            toggle.isChecked = item.isSubscribed
        }
        toggle.setOnCheckedChangeListener { _, isChecked ->
            val subTitleString = arrayListOf(if (isChecked) item.onSubtitle else item.offSubtitle)
            val styleArray = arrayListOf( if (isChecked) Typeface.NORMAL else Typeface.ITALIC )
            subTitleText.text = SeatedUtils.makeSpannableText(subTitleString,
                styleArray, null)

            updateNotificationPreferences(item.title, item.subscriptionGroup, subscriptionChannel, isChecked)
        }
    }

}
