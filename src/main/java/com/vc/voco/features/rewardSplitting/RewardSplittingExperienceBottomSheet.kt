/*
 * Runs a bottom sheet where a user splits an earned reward between themselves and the recipients
 * they add, and then confirms the split with a swipe. The view model holds all shared state. It
 * keeps `rewardSplitRecipientList` for the added recipients and `allRewardSplitRecipientList`,
 * which always starts with `splitter` and is followed by those recipients. Every change (add,
 * remove, amount edit, even or custom toggle) rebuilds that combined list. It then recomputes the
 * remaining amount, rebuilds the list adapter and re-evaluates whether swiping is allowed. A
 * successful swipe calls the view model's split request, and the collected result either opens the
 * notify-guest sheet or reports an error.
 */
package com.vc.voco.features.rewardSplitting

import android.os.Build
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bribenor.data.dto.ReservationInviteeDTO
import com.bribenor.data.dto.RewardReceiver
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.RewardSplitProductType
import com.vc.voco.core.base.views.SeatedDialogBindingFragment
import com.vc.voco.core.session.RewardSplitSession
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.databinding.BottomSheetRewardSplittingExperienceBinding
import com.vc.voco.features.rewardSplitting.adapters.SplitRewardRecyclerViewAdapter
import com.vc.voco.features.rewardSplitting.models.RewardSplitViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Receives the product ID, product type, earned amount, restaurant name and pre-populated flag
 * through the arguments bundle written by `newInstance`. It also acts as the click listener for
 * the split-type section, the add-recipient controls and the per-row amount edits.
 */
class RewardSplittingExperienceBottomSheet :
    SeatedDialogBindingFragment<BottomSheetRewardSplittingExperienceBinding>(true, false),
    RewardSplitViewModel.RewardSplitClickListeners {


    /**
     * Invoked by the add-contact sheet with the full new recipient list, which replaces the old
     * one rather than being appended to it.
     */
    fun onAddRewardSplitRecipientList(rewardSplitReceiverList : ArrayList<RewardReceiver>) {
        rewardSplitViewModel.rewardSplitRecipientList = rewardSplitReceiverList

        // The splitter is always put at index 0; `setObservers` relies on this when it reads index
        // 0 as the splitter's own share and size minus one as the recipient count.
        rewardSplitViewModel.allRewardSplitRecipientList = arrayListOf(rewardSplitViewModel.splitter)
        rewardSplitViewModel.allRewardSplitRecipientList.addAll(rewardSplitReceiverList)

        // In custom mode the amounts already typed are kept, so newly added recipients are left
        // for the user to fill in. In even mode the whole reward is redistributed across the new
        // list.
        if (!isCustomSplitSelected) {
            rewardSplitViewModel.performEvenSplit()
            uiChangesOnSplitEven()
        }

        binding.userSplitListadapter = SplitRewardRecyclerViewAdapter(
            rewardSplitViewModel.allRewardSplitRecipientList,
            ::onRemovingRecipient,
            this@RewardSplittingExperienceBottomSheet,
        )

        binding.shouldWarningMessageAppear = false
        binding.addRecipientSection.apply {
            // Rebuilt after any redistribution so that the label reflects the amounts now in the
            // list.
            remainingValue = "$" + rewardSplitViewModel.getRemainingRewardAmount()
            isRemainingZero = false
            isAddRecipientDisable = false
        }
        //TODO Check if you need this
        whenRemainingRewardAmountIsZero()

        showAddRecipientSectionButton()
    }

    /**
     * Removes recipients by phone number, so every entry sharing that number is dropped at once.
     * An unknown number leaves the list unchanged but still triggers the refresh below.
     */
    fun onRemovingRecipient(recipientNumber: String) {
        val updatedRewardSplitRecipientsList: ArrayList<RewardReceiver> = ArrayList()
        updatedRewardSplitRecipientsList.addAll(rewardSplitViewModel.rewardSplitRecipientList
            .filter {
                it.phoneNumber != recipientNumber
            })

        rewardSplitViewModel.rewardSplitRecipientList =
            updatedRewardSplitRecipientsList

        rewardSplitViewModel.allRewardSplitRecipientList =
            arrayListOf(rewardSplitViewModel.splitter)
        rewardSplitViewModel.allRewardSplitRecipientList.addAll(rewardSplitViewModel.rewardSplitRecipientList)

        // Logs the combined list size after removal, which includes the splitter.
        commonEventUtility.logRecipientRemoved(
            CommonEventConstants.RewardSplitRecipientAddedScreen.recipientSummary,
            rewardSplitViewModel.allRewardSplitRecipientList.size
        )

        // Follows the same refresh order as `onAddRewardSplitRecipientList`: redistribute only in
        // even mode, then update the remaining label, then re-check the zero-remaining and swipe
        // state.
        if (!isCustomSplitSelected) {
            rewardSplitViewModel.performEvenSplit()
            uiChangesOnSplitEven()
        }

        binding.addRecipientSection.apply {
            remainingValue = "$" + rewardSplitViewModel.getRemainingRewardAmount()
            isRemainingZero = false
            isAddRecipientDisable = false
        }

        binding.shouldWarningMessageAppear = false
        whenRemainingRewardAmountIsZero()

        showAddRecipientSectionButton()
    }

    /**
     * Tracks whether the user is in custom mode. It decides whether adding or removing a recipient
     * redistributes evenly, and it is reported as the split type when the reward is sent.
     * `onUpdate` can switch it back to false when the typed amounts happen to be even.
     */
    var isCustomSplitSelected: Boolean = false

    private val rewardSplitViewModel: RewardSplitViewModel by inject()
    /**
     * Mirrors the disabled state set in `disableSwipeUpButton`. The swipe listener reads it to
     * choose between showing a warning and sending the split.
     */
    private var isSwipeEnabled = true
    /**
     * Set by `newInstance` and invoked once from `initViews`, after the views are configured.
     */
    private var callbacksToDismiss : (() -> Unit)? = null

    private val commonEventUtility: CommonEventUtility by inject()

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_reward_splitting_experience
    }

    override fun setUp()
    {
        // `Bundle.getInt` returns 0 when the key is absent, and `newInstance` only writes the ID
        // when it is non-null, so a null product ID arrives here as 0.
        rewardSplitViewModel.productID = arguments?.getInt(
            PRODUCT_ID
        ) as Int
        arguments?.let {
            // On Android 13 and above the typed `getSerializable` overload is used; older versions
            // use the deprecated untyped call with a safe cast. The view model's product type is
            // left untouched if nothing usable is found.
            val productType: RewardSplitProductType? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(PRODUCT_TYPE, RewardSplitProductType::class.java)
            } else {
                @Suppress("DEPRECATION")
                (it.getSerializable(PRODUCT_TYPE) as? RewardSplitProductType)
            }
            productType?.let { type ->
                rewardSplitViewModel.productType = type
            }
        }
        arguments?.getString(RESTAURANT_NAME)?.let { restaurantName ->
            rewardSplitViewModel.restaurantName = restaurantName
        }

    }

    override fun initViews(binding: BottomSheetRewardSplittingExperienceBinding) {

        arguments?.let {
            // The earned amount is written with `putLong` and read back here as a boxed `Long`
            // serializable. It only overwrites `totalRewardEarned` when present.
            val rewardAmountEarned: Long? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(REWARD_EARNED, Long::class.javaObjectType)
            } else {
                @Suppress("DEPRECATION")
                (it.getSerializable(REWARD_EARNED) as? Long)
            }
            rewardAmountEarned?.let { rewardEarned ->
                rewardSplitViewModel.totalRewardEarned = rewardEarned
            }
        }
        // Before any split, the splitter holds the full reward. For example, with 30 earned and no
        // recipients, the list is just the splitter at 30.
        rewardSplitViewModel.splitter.rewardAmountInDollar =
            rewardSplitViewModel.totalRewardEarned

        // Rebuilds the combined list from recipients that `newInstance` may already have placed in
        // the view model, so pre-filled recipients appear immediately.
        rewardSplitViewModel.allRewardSplitRecipientList =
            arrayListOf(rewardSplitViewModel.splitter)
        rewardSplitViewModel.allRewardSplitRecipientList.addAll(rewardSplitViewModel.rewardSplitRecipientList)


        // Starts in even mode, which distributes the reward across the combined list and wires the
        // add-recipient click listener before the rest of the bindings are set.
        onEvenSplitClicked()

        binding.rewardEarnedAmount = rewardSplitViewModel.totalRewardEarned
        binding.shouldWarningMessageAppear = false


        binding.userSplitListadapter = SplitRewardRecyclerViewAdapter(
            rewardSplitViewModel.allRewardSplitRecipientList,
            ::onRemovingRecipient,
            this@RewardSplittingExperienceBottomSheet,
            false,
            true
        )

        binding.clickListener = this

        binding.isSwipeUpButtonDisable = false
        binding.isSwipeUpButtonActivated = false
        binding.gifUrlStr = "file:///android_asset/gifs/loader_splitting.gif"

        binding.shouldWarningMessageAppear = false

        binding.addRecipientSection.isAddRecipientRemove = true


        binding.isAddRecipientButton = false

        binding.splitTypeSection.apply {
            itemClickListener = this@RewardSplittingExperienceBottomSheet
            isEvenSplit = true
        }

        binding.addRecipientButtonSection.setAddRecipientButtonClickListener(this)

        // Evaluated only after all the bindings above, so the swipe button's first state matches
        // the starting list. For example, with no recipients it starts disabled.
        disableSwipeUpButton()
        callbacksToDismiss?.invoke()
        showAddRecipientSectionButton()
    }

    override fun setListeners() {
        super.setListeners()

        // The swipe fires even when splitting isn't allowed. In that case a warning is chosen in
        // priority order: no recipients first, then any recipient at zero, and otherwise the
        // remaining amount, truncated to whole units. The warning is then animated.
        binding.swipeButton.swipeBtn.setOnActiveListener {
            if (!isSwipeEnabled) {

                binding.shouldWarningMessageAppear = true
                if (!rewardSplitViewModel.checkForNoRecipientAdded()) {
                    if (rewardSplitViewModel.checkForRecipientWithZeroReward()) {
                        binding.warningMessage = resources.getString(R.string.cannot_send_zero)
                    } else {
                        val variableAmount =
                            resources.getString(
                                R.string.split_warning,
                                rewardSplitViewModel.getRemainingRewardAmount().toInt()
                            )
                        binding.warningMessage = variableAmount
                    }
                } else {
                    val message = resources.getString(
                        R.string.atleast_one_to_split
                    )
                    binding.warningMessage = message
                }

                errorAnimation()
            } else {
                // Sends the split request. The result arrives through the shared flow collected in
                // `setObservers`, which clears the activated state again.
                binding.shouldWarningMessageAppear = false
                rewardSplitViewModel.splitRewardAmongRecipients(
                    rewardSplitViewModel.productID,
                    rewardSplitViewModel.productType
                )
                binding.isSwipeUpButtonActivated = true
                binding.gifUrlStr = "file:///android_asset/gifs/loader_splitting.gif"
            }
        }
    }

    private fun onAddRecipientPressed() {

        // Subtracts one so that the splitter at index 0 is not counted as a recipient.
        commonEventUtility.logAddRecipientsScreenView(
            rewardSplitViewModel.allRewardSplitRecipientList.size - 1,
            CommonEventConstants.RewardSplitAddRecipientScreenSource.recipientSummaryScreen
        )
        // Passes `onAddRewardSplitRecipientList` as the callback, so the chosen contacts come back
        // through that method and fully replace the current recipients.
        RewardSplittingAddContactBottomSheet.newInstance(
            ::onAddRewardSplitRecipientList,
            rewardSplitViewModel.rewardSplitRecipientList,
            rewardSplitViewModel.totalRewardEarned,
            false
        ).show(requireActivity().supportFragmentManager, "RewardSplittingAddContactBottomSheet")
    }

    /**
     * Forces even mode from any state. The remaining label is marked as zero here, before
     * `disableSwipeUpButton` re-checks the actual remaining amount for the swipe state.
     */
    override fun onEvenSplitClicked() {

        isCustomSplitSelected = false

        rewardSplitViewModel.performEvenSplit()
        uiChangesOnSplitEven()

        binding.addRecipientSection.apply {
            remainingValue = "$" + rewardSplitViewModel.getRemainingRewardAmount()
            isRemainingZero = true

            isAddRecipientDisable = false

            addRecipientClickListener = this@RewardSplittingExperienceBottomSheet

        }

        disableSwipeUpButton()

    }

    /**
     * Only switches the mode and rebuilds the list. Amounts keep their current values until the
     * user edits a row through `onUpdate`.
     */
    override fun onCustomSplitClicked() {

        isCustomSplitSelected = true

        binding.splitTypeSection.apply {
            isEvenSplit = false
            itemClickListener = this@RewardSplittingExperienceBottomSheet
        }


        // The last flag is true only when nothing is left to assign. For example, a remaining
        // amount of 0.4 truncates to 0 and counts as zero.
        binding.userSplitListadapter = SplitRewardRecyclerViewAdapter(
            rewardSplitViewModel.allRewardSplitRecipientList,
            ::onRemovingRecipient,
            this@RewardSplittingExperienceBottomSheet,
            false,
            rewardSplitViewModel.getRemainingRewardAmount().toInt() == 0
        )

        whenRemainingRewardAmountIsZero()
    }

    /**
     * `position` indexes the combined list, so position 0 edits the splitter's own share.
     */
    override fun onUpdate(position: Int, amount: Long) {
        rewardSplitViewModel.getSumOfRecipientReward()

        rewardSplitViewModel.allRewardSplitRecipientList[position].rewardAmountInDollar = amount

        // Edits that happen to produce an even split switch the view back to even mode, even if
        // custom was chosen. Any other result keeps or enters custom mode.
        val isEven = rewardSplitViewModel.checkForEvenSplit()

        if (isEven) {
            uiChangesOnSplitEven()
            isCustomSplitSelected = false
        } else {
            //Custom Split
            isCustomSplitSelected = true
            binding.splitTypeSection.apply {
                isEvenSplit = false
                itemClickListener = this@RewardSplittingExperienceBottomSheet
            }
        }

        // Marked non-zero first; `whenRemainingRewardAmountIsZero` then sets the real value from
        // the updated amounts.
        binding.addRecipientSection.apply {
            remainingValue = "$" + rewardSplitViewModel.getRemainingRewardAmount()
            isRemainingZero = false
            isAddRecipientDisable = false
        }

        binding.shouldWarningMessageAppear = false
        whenRemainingRewardAmountIsZero()

    }

    override fun onSplitUpSwipe() {
        rewardSplitViewModel.splitRewardAmongRecipients(
            rewardSplitViewModel.productID,
            rewardSplitViewModel.productType
        )
    }

    override fun onCancel() {
        dismissAllowingStateLoss()
    }

    override fun onAddRecipientButton() {
        onAddRecipientPressed()
    }

    override fun onAddRecipient() {
        onAddRecipientPressed()
    }

    /**
     * Shared refresh step after every list or amount change. It is zero only when the remaining
     * amount truncates to 0, and that decides both the adapter flag and the label.
     */
    private fun whenRemainingRewardAmountIsZero() {

        val shouldDisableSwiping =
            rewardSplitViewModel.getRemainingRewardAmount().toInt() == 0

        if(shouldDisableSwiping){
            disableAddRecipientSection()
        }

        // May set the warning visible. The later assignment below hides it again, so a warning
        // only appears when the user actually swipes.
        disableSwipeUpButton()

        binding.userSplitListadapter = SplitRewardRecyclerViewAdapter(
            rewardSplitViewModel.allRewardSplitRecipientList,
            ::onRemovingRecipient,
            this@RewardSplittingExperienceBottomSheet,
            false,
            shouldDisableSwiping
        )

        binding.shouldWarningMessageAppear = false
        binding.addRecipientSection.isRemainingZero = shouldDisableSwiping
    }

    /**
     * Disables adding only when the truncated sum from `getSumOfRecipientReward` equals the
     * combined list size. For example, 3 entries summing to 3 disables it, while a sum of 4 leaves
     * it enabled.
     */
    private fun disableAddRecipientSection() {

        if (rewardSplitViewModel.getSumOfRecipientReward()
                .toInt() == rewardSplitViewModel.allRewardSplitRecipientList.size
        ) {
            binding.addRecipientSection.isAddRecipientDisable = true
        }
    }

    private fun showAddRecipientSectionButton() {

        // Written with `putBoolean` and read back as a boxed serializable. A missing bundle or
        // value counts as false.
        val isPrePopulated = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(IS_PRE_POPULATED, java.lang.Boolean::class.javaObjectType) as? Boolean
            } else {
                @Suppress("DEPRECATION")
                (it.getSerializable(IS_PRE_POPULATED) as? Boolean)
            }
        } ?: false

        // Pre-populated sheets, and sheets without recipients, show the standalone add button
        // instead of the add-recipient row. Otherwise the row is shown and the button is hidden.
        if(isPrePopulated || rewardSplitViewModel.checkForNoRecipientAdded()){
            binding.isAddRecipientButton = true
            binding.addRecipientSection.isAddRecipientRemove = false
        }
        else{
            binding.isAddRecipientButton = false
            binding.addRecipientSection.isAddRecipientRemove = true
        }

    }

    private fun disableSwipeUpButton() {

        // Swiping is blocked if there are no recipients, if the remaining amount truncates to
        // anything other than 0, or if any recipient has a zero reward. For example, 10 split as
        // 5/5 enables swiping, while 5/5/0 or 6/3 does not.
        when {

            (rewardSplitViewModel.checkForNoRecipientAdded()
                    || rewardSplitViewModel.getRemainingRewardAmount().toInt() != 0
                    || rewardSplitViewModel.checkForRecipientWithZeroReward()
                    ) -> {
                changingSwipingButtonStateToDisabled()

                isSwipeEnabled = false
                binding.isSwipeUpButtonDisable = true
                binding.shouldWarningMessageAppear = true

            }
            else -> {
                changingSwipingButtonStateToEnabled()
                isSwipeEnabled = true

                binding.isSwipeUpButtonDisable = false
                binding.shouldWarningMessageAppear = false
            }
        }

    }

    override fun setObservers() {
        super.setObservers()
        // `repeatOnLifecycle(STARTED)` restarts collection each time the sheet is started and
        // stops it when the sheet is stopped. `collectLatest` cancels handling of an older
        // emission when a newer one arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                rewardSplitViewModel.userBalanceTransactionListSharedFlow.collectLatest { resource ->
                    hideProgressBar()
                    // Cleared for every emission, including `Loading`, so the swipe button leaves
                    // its activated loader state as soon as any result arrives.
                    binding.isSwipeUpButtonActivated = false

                    when (resource) {
                        is Resource.Loading -> {

                        }
                        is Resource.Success -> {

                            var nonSeatedUserCount = 0
                            var seatedUserCount = 0

                            // Receiver types that match neither constant are counted in neither
                            // total.
                            resource.data.forEach {
                                if (it.receiverType == CommonEventConstants.RewardSplittingRecipientReceiverType.seatedUser.rawValue) {
                                    seatedUserCount++ // count of seated users
                                } else if (it.receiverType == CommonEventConstants.RewardSplittingRecipientReceiverType.nonSeatedUser.rawValue) {
                                    nonSeatedUserCount++ // count of non seated users
                                }
                            }

                            // The splitter's share is read from index 0, and the amount given away
                            // is the total minus that share. For example, 30 earned with the
                            // splitter keeping 10 logs 10 kept and 20 sent.
                            commonEventUtility.logRewardSent(
                                "split",
                                if (isCustomSplitSelected) CommonEventConstants.RewardSplitRewardSentSplitType.customSplit else CommonEventConstants.RewardSplitRewardSentSplitType.evenSplit,
                                rewardSplitViewModel.allRewardSplitRecipientList[0].rewardAmountInDollar,
                                rewardSplitViewModel.totalRewardEarned - rewardSplitViewModel.allRewardSplitRecipientList[0].rewardAmountInDollar,
                                rewardSplitViewModel.allRewardSplitRecipientList.size - 1,
                                seatedUserCount,
                                nonSeatedUserCount,
                                RewardSplitSession.contactsAddedFromContactList,
                                RewardSplitSession.contactsAddedManually,
                                rewardSplitViewModel.productType,
                                rewardSplitViewModel.productID
                            )

                            // Passes this sheet's `dismiss` to the notify sheet as its callback.
                            // The restaurant name is re-read from the arguments rather than taken
                            // from the view model.
                            RewardSplittingNotifyGuestBottomSheet.newInstance(
                                ::dismiss,
                                resource.data,
                                arguments?.let {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        // On API level 33 (Tiramisu) or higher
                                        it.getSerializable(RESTAURANT_NAME, String::class.java)
                                    } else {
                                        // On lower API levels
                                        @Suppress("DEPRECATION")
                                        it.getSerializable(RESTAURANT_NAME) as? String
                                    }
                                }.toString(),
                                rewardSplitViewModel.rewardSplitRecipientList
                            ).show(
                                requireActivity().supportFragmentManager,
                                "RewardSplittingNotifyGuestBottomSheet"
                            )
                        }
                        is Resource.Failure -> {
                            doOnError(resource.throwable as SeatedNetworkErrorModel)
                        }

                    }
                }
            }
        }
    }

    private fun errorAnimation() {
        // The shake runs on the remaining amount and its label at once. The slide-up on the
        // warning starts 200 ms later.
        val animShake = AnimationUtils.loadAnimation(activity, R.anim.shake)
        val warningAnimate: Animation =
            AnimationUtils.loadAnimation(activity, R.anim.slide_up).apply {
                startOffset = 200
            }

        binding.addRecipientSection.remainingAmount.startAnimation(animShake)
        binding.addRecipientSection.remainingText.startAnimation(animShake)
        binding.splitMessage.startAnimation(warningAnimate)
    }

    /**
     * Only switches the section to even mode and rebuilds the adapter. The amounts themselves must
     * already have been redistributed by `performEvenSplit`.
     */
    private fun uiChangesOnSplitEven() {

        binding.splitTypeSection.apply {
            isEvenSplit = true
            itemClickListener = this@RewardSplittingExperienceBottomSheet
        }

        binding.userSplitListadapter = SplitRewardRecyclerViewAdapter(
            rewardSplitViewModel.allRewardSplitRecipientList,
            ::onRemovingRecipient,
            this@RewardSplittingExperienceBottomSheet,
            false,
            true
        )

        binding.shouldWarningMessageAppear = false
    }

    /**
     * Dims the swipe button with muted drawables and half-opacity text. It only changes
     * appearance, and `isSwipeEnabled` is set separately by the caller.
     */
    private fun changingSwipingButtonStateToDisabled() {
        binding.swipeButton.swipeBtn.setButtonBackgroundWithAnimationChevronBlack(
            ContextCompat.getDrawable(
                binding.swipeButton.swipeBtn.context,
                R.drawable.ic_background_color_f3eee6_corner_36dp
            )
        )
        binding.swipeButton.swipeBtn.background = ContextCompat.getDrawable(
            binding.swipeButton.swipeBtn.context,
            R.drawable.ic_background_color_323a363d_corner_36dp
        )
        binding.swipeButton.swipeBtn.textOpacity = 0.5F
    }

    /**
     * Restores the yellow drawables and full text opacity. Like the disabled variant, it only
     * changes appearance.
     */
    private fun changingSwipingButtonStateToEnabled() {
        binding.swipeButton.swipeBtn.setButtonBackgroundWithAnimationChevronBlack(
            ContextCompat.getDrawable(
                binding.swipeButton.swipeBtn.context,
                R.drawable.ic_background_yellow_round
            )
        )
        binding.swipeButton.swipeBtn.background = ContextCompat.getDrawable(
            binding.swipeButton.swipeBtn.context,
            R.drawable.ic_background_yellow_round_45_opacity
        )
        binding.swipeButton.swipeBtn.textOpacity = 1F
    }

    companion object {

        /**
         * These two keys are private, while the keys below are public constants.
         */
        private const val PRODUCT_ID = "product_id"
        private const val PRODUCT_TYPE = "product_type"
        const val REWARD_EARNED = "rewardEarned"
        const val TAG = "RewardSplittingExperienceBottomSheet"
        const val RESTAURANT_NAME = "restaurantName"
        const val IS_PRE_POPULATED = "is_pre_populated"

        /**
         * Builds the sheet and its arguments. The recipient lists go directly into the injected
         * view model rather than the bundle, so they are set before `initViews` rebuilds the
         * combined list from them.
         */
        fun newInstance(
            productID: Int?,
            productType: RewardSplitProductType,
            rewardEarned: Long,
            restaurantName: String,
            recipientList: List<ReservationInviteeDTO>? = null,
            rewardSplitRecipientList: ArrayList<RewardReceiver>? = null,
            callbacksToDismiss: () -> Unit,
            isPrePopulated: Boolean
        ): RewardSplittingExperienceBottomSheet {
            val sheet = RewardSplittingExperienceBottomSheet()
            val bundle = Bundle().apply {
                // The product ID is omitted when null, which makes `setUp` read 0.
                productID?.let {
                    putInt(
                        PRODUCT_ID,
                        it
                    )
                }
                putSerializable(PRODUCT_TYPE, productType)
                putLong(
                    REWARD_EARNED,
                    rewardEarned
                )
                putString(
                    RESTAURANT_NAME,
                    restaurantName
                )
                putBoolean(
                    IS_PRE_POPULATED,
                    isPrePopulated
                )
            }
            sheet.rewardSplitViewModel.setInviteeList(recipientList)
            sheet.rewardSplitViewModel.setSplitRecipientList(rewardSplitRecipientList)
            sheet.callbacksToDismiss = callbacksToDismiss
            sheet.arguments = bundle
            return sheet
        }
    }


}
