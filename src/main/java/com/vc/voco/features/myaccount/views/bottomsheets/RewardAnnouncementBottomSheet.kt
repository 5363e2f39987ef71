/*
 * Announces a new reward in a bottom sheet built from two Long arguments that newInstance puts in
 * its Bundle. The done button closes the sheet, and the store button restarts DashboardActivity
 * with a navigation extra before dismissing. onDismiss may start the Play Store in-app review
 * flow.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseActivity
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.firebaseUtility.FirebaseConstants
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import com.vc.voco.features.dashboard.DashboardActivity
import com.vc.voco.features.myaccount.viewmodels.UserLatestRewardsViewModel

import org.koin.android.ext.android.getKoin

class RewardAnnouncementBottomSheet : SeatedBottomSheetDialogFragment() {
    /**
     * Starts true and is cleared after the first onDismiss, so a repeated dismiss cannot start the
     * review flow twice.
     */
    private var isDismissCalled: Boolean = true
    override fun getViewModelObject(): UserLatestRewardsViewModel {
        return viewModel
    }

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_reward_announcement
    }

    val viewModel: UserLatestRewardsViewModel
            by lazy {
                getKoin().scopeRegistry.rootScope.get(
                    UserLatestRewardsViewModel::class, null, null
                )
            }

    override fun initViews(view: View) {
        // Integer division drops the last two digits, so 2550 shows as "25". Both arguments are
        // cast to Long, so a sheet created without newInstance fails here.
        view.findViewById<TextView>(R.id.fragment_offer_amount).text =
            (arguments?.getSerializable(USER_LATEST_REWARD) as Long / 100).toInt()
                .toString()

        // The balance is not divided and gets a dollar prefix, so 40 shows as "$40".
        view.findViewById<TextView>(R.id.rewardBalanceValue).text =
            "$${arguments?.getSerializable(USER_BALANCE) as Long}"
    }

    override fun setListeners(view: View) {
        view.findViewById<View>(R.id.done).setOnSafeClickListener()
        {
            dismissAllowingStateLoss()
        }
        view.findViewById<View>(R.id.shop_the_store).setOnSafeClickListener()
        {
            // NEW_TASK allows starting from a non-activity context, and CLEAR_TOP clears the
            // activities above an existing DashboardActivity.
            val intent = Intent(context, DashboardActivity::class.java)
            intent.flags =
                (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val notiDataMap: HashMap<String, String> = HashMap()
            val bundle = Bundle()
            notiDataMap [ "navigate_to_store" ] =
                "NAVIGATE_TO_STORE"
            bundle.putSerializable("actionValue", notiDataMap)
            intent.putExtras(bundle)
            context?.startActivity(intent)
            dismissAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The host activity must be a SeatedBaseActivity, or the cast throws.
        if (RemoteConfigUtility.getInAppReviewEventTriggered() == FirebaseConstants.InAppReviewEventTriggered.dineInReceiptApproved.rawValue && isDismissCalled) {
            (activity as SeatedBaseActivity).playStoreInAppReviewFlow()
        }
        super.onDismiss(dialog)
        isDismissCalled = false
    }

    /**
     * The sheet renders only from its arguments, so it has nothing to observe or fetch.
     */
    override fun setObservers(view: View) {
    }

    override fun setUp(view: View) {
    }

    companion object {
        const val TAG = "reward_announcement_bottom_sheet"
        const val USER_LATEST_REWARD = "userLatestReward"
        const val USER_BALANCE = "userBalance"
        fun newInstance(userLatestReward: Long,userBalance: Long): RewardAnnouncementBottomSheet {
            val itemBottomSheet = RewardAnnouncementBottomSheet()
            val bundle = Bundle()
            bundle.putSerializable(USER_BALANCE, userBalance)
            bundle.putSerializable(USER_LATEST_REWARD, userLatestReward)
            itemBottomSheet.arguments = bundle
            return itemBottomSheet
        }
    }
}
