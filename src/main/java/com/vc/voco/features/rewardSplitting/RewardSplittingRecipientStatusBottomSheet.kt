/*
 * Shows a bottom sheet that lists the recipients of a reward split with their status and the
 * user's referral bonus, and lets the user text a reminder to a recipient. newInstance puts the
 * recipient list and invitee count into fields and the restaurant name into arguments. initViews
 * binds the list to an adapter, with this sheet as its click listener, fills in the referral texts
 * and logs how many recipients are seated and non-seated. Tapping message fetches a link from the
 * view model, shows a progress animation while it waits, then opens SMS with the composed text and
 * logs the event.
 */
package com.vc.voco.features.rewardSplitting

import android.content.DialogInterface
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bribenor.data.dto.UserBalanceTransaction
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.databinding.BottomSheetRewardSplittingGuestStatusBinding
import com.vc.voco.features.rewardSplitting.adapters.SplitRewardRecipientStatusRecyclerViewAdapter
import com.vc.voco.features.rewardSplitting.models.RewardSplitViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class RewardSplittingRecipientStatusBottomSheet : SeatedBottomSheetDialogBindingFragment<BottomSheetRewardSplittingGuestStatusBinding>(true, false), RewardSplitViewModel.GuestStatusClickListeners {

    companion object {
        const val TAG = "RewardSplittingRecipientStatusBottomSheet"
        private const val RESTAURANT_NAME = "restaurantName"

        /**
         * The list and the count live only in fields, not in the Bundle, so they exist on this
         * instance alone, while restaurantName goes into arguments under RESTAURANT_NAME.
         */
        fun newInstance(recipientList: List<UserBalanceTransaction>? = null, restaurantName: String, prePopulatedInviteesCount: Int): RewardSplittingRecipientStatusBottomSheet {
            val bottomSheetDialogFragment = RewardSplittingRecipientStatusBottomSheet()
            bottomSheetDialogFragment.recipientList = recipientList
            bottomSheetDialogFragment.prePopulatedInviteesCount = prePopulatedInviteesCount
            val args = Bundle()
            args.putString(RESTAURANT_NAME, restaurantName)
            bottomSheetDialogFragment.arguments = args
            return bottomSheetDialogFragment
        }

    }

    private val rewardSplitViewModel: RewardSplitViewModel by inject()
    private val commonEventUtility: CommonEventUtility by inject()

    /**
     * When null, initViews binds neither the adapter nor the click listener, leaves the guest text
     * alone and logs no screen view.
     */
    var recipientList: List<UserBalanceTransaction>?= null
    private var prePopulatedInviteesCount: Int= 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore): only the shown instance held
        // the recipient list, so this one closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun getLayout(): Int = R.layout.bottom_sheet_reward_splitting_guest_status

    override fun initViews(binding: BottomSheetRewardSplittingGuestStatusBinding) {

        recipientList?.let { recipientStatusList ->
            binding.clickListener = this
            binding.recipientStatusListAdapter = SplitRewardRecipientStatusRecyclerViewAdapter(recipientStatusList, this)
        }

        binding.referralAmountBonusSection.referralAmount.text = resources.getString(R.string.dollar_sign_with_value, rewardSplitViewModel.getUserReferralGiverAmount().toInt())
        setReferralAmountTextView()
        // Counts only receivers whose type is the literal "GUEST_USER". The layout text is
        // replaced only when there are two or more: with 2 guests the string gets 2, while 0 or 1
        // keep the layout's own text.
        recipientList?.filter { it.receiverType == "GUEST_USER" }?.size?.let { guestUserCount ->
            if (guestUserCount > 1)  {
                binding.guestNeed.text = context?.getString(R.string.guest_need_create_account, guestUserCount)
            }
        }

        recipientList?.let{ recipientLists ->
            var numberOfSeatedUsers = 0
            var numberOfNonSeatedUsers = 0
            // Receivers matching neither constant are counted in neither total, so the two counts
            // can add up to less than the list size.
            recipientLists.forEach { recipients ->
                if (recipients.receiverType == CommonEventConstants.RewardSplittingRecipientReceiverType.seatedUser.rawValue) {
                    numberOfSeatedUsers += 1
                } else if (recipients.receiverType == CommonEventConstants.RewardSplittingRecipientReceiverType.nonSeatedUser.rawValue ) {
                    numberOfNonSeatedUsers += 1
                }
            }
            commonEventUtility.logPendingSplitScreenView(numberOfSeatedUsers, numberOfNonSeatedUsers)
        }

    }

    override fun setUp() {

    }



    /**
     * Closing the dialog also removes the fragment, allowing state loss, so this works even after
     * state has been saved.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissAllowingStateLoss()
    }

    override fun done()
    {
        dismissAllowingStateLoss()
    }

    override fun onMessage(number: String)
    {
        createDeeplinkMessageAndFireSms(number)
    }

    private fun createDeeplinkMessageAndFireSms(phoneNumber: String)
    {
        val scope = this
        showProgressBar()
        // Both callbacks hide the progress bar. On success, a null or empty view-model
        // restaurantName ends the sentence with ".", otherwise with " from <name>!", and the link
        // is appended after a newline. The SMS is launched on Main via lifecycleScope, and the log
        // call runs right after the launch without waiting for it.
        rewardSplitViewModel.getRemindBranchLink(onSuccess = { it ->
            scope.hideProgressBar()
            val restaurantName = if (!rewardSplitViewModel.restaurantName.isNullOrEmpty()) " from ${rewardSplitViewModel.restaurantName}!" else "."
            val message = "Download Seated to redeem your share of our rewards$restaurantName The Seated Store has dozens of brands to choose from:\n$it"
            lifecycleScope.launch(Dispatchers.Main){
                SeatedUtils.sendSMSMessage(requireContext(), phoneNumber, message)
            }

            commonEventUtility.logMessagesAppOpened(CommonEventConstants.RewardSplitMesagesAppOpenedSource.pendingSplitScreen, prePopulatedInviteesCount)
        }, onFailure = {
            scope.hideProgressBar()
        })
    }

    private fun setReferralAmountTextView() {
        val texts = arrayListOf("Earn a ", "$", rewardSplitViewModel.getUserReferralGiverAmount().toInt().toString(), " bonus ","for each new\nreferral after their first meal!")
        // Pairs by index with the five text segments: 1 for "$", the amount and " bonus ", 0 for
        // the text around them.
        val visibility = arrayListOf(0, 1, 1, 1, 0) // one style flag per text segment
        binding.referralAmountBonusSection.referralFirstText.text = SeatedUtils.makeSpannableText(texts, visibility, null)
    }

    /**
     * The fork_animation background is set again on every show before it starts. The nullable cast
     * skips starting when there is no background.
     */
    override fun showProgressBar() {
        binding.progressBar.visibility = View.VISIBLE
        binding.progressBar.setBackgroundResource(R.drawable.fork_animation)
        (binding.progressBar.background as AnimationDrawable?)?.start()
    }

    /**
     * Only stops the animation. The drawable stays as the background until the next show replaces
     * it.
     */
    override fun hideProgressBar() {
        binding.progressBar.visibility = View.GONE
        (binding.progressBar.background as AnimationDrawable?)?.stop()
    }
}
