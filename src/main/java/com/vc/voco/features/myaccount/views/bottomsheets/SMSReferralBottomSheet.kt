package com.vc.voco.features.myaccount.views.bottomsheets

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.session.Session
import com.vc.voco.core.utils.SeatedUtils

/**
 * Opened by the navigate_to_sms_referrals deep link once the user's account has loaded: shows the
 * referral offer and opens the messaging app with the user's referral link as the text.
 */
class SMSReferralBottomSheet : SeatedBottomSheetDialogFragment(false, false) {

    override fun getLayout(): Int = R.layout.bottom_sheet_sms_referral

    override fun setUp(view: View) {}

    override fun initViews(view: View) {
        view.findViewById<TextView>(R.id.description).text = SeatedUtils.fromHtml(
            resources.getString(
                R.string.description_referral,
                Session.userReferralReceiverAmount.toInt(),
                Session.userReferralGiverAmount.toInt()
            )
        )
    }

    override fun setObservers(view: View) {}

    override fun setListeners(view: View) {
        view.findViewById<View>(R.id.buttonReferFriendsViaText).setOnSafeClickListener {
            try {
                // "sms:" with no recipient lets the user pick who to text.
                val smsIntent = Intent(Intent.ACTION_VIEW, Uri.parse("sms:"))
                smsIntent.putExtra("sms_body", Session.userReferralLink)
                startActivity(smsIntent)
                dismissAllowingStateLoss()
            } catch (exception: ActivityNotFoundException) {
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
        }
    }

    companion object {
        const val SMS_REFERRAL_BOTTOM_SHEET_TAG = "sms_referral_bottom_sheet"

        fun newInstance(): SMSReferralBottomSheet = SMSReferralBottomSheet()
    }
}
