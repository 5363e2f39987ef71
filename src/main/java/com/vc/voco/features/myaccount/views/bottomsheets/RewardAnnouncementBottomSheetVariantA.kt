package com.vc.voco.features.myaccount.views.bottomsheets

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.core.animation.doOnEnd
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.bribenor.data.dto.ReservationInviteeDTO
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.gone
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.extensions.show
import com.vc.voco.core.session.RewardSplitSession
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.views.NotSplitPopupDialog
import com.vc.voco.databinding.RewardAnnouncementBottomSheetVariantABinding
import com.vc.voco.features.myaccount.viewmodels.MyAccountViewModel
import com.vc.voco.features.myaccount.viewmodels.RewardAnnouncementBottomSheetVariantAViewModel
import com.vc.voco.features.rewardSplitting.RewardSplittingExperienceBottomSheet
import java.io.Serializable
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class RewardAnnouncementBottomSheetVariantA() : SeatedBottomSheetDialogBindingFragment<RewardAnnouncementBottomSheetVariantABinding>(
    isDraggable = true,
    fullHeight = false,
) {
    private val viewModel: RewardAnnouncementBottomSheetVariantAViewModel by viewModel()
    private val myAccountViewModel: MyAccountViewModel by viewModel()
    private var rewardsArrivalVideoUri: Uri? = null
    private val path = "android.resource://"

    //deeplink and screen variant
    companion object {
        const val BRANCH_LINK_PARAMS = "branch_link_params"
        const val PARTY_SIZE = "party_size"
        const val SCREEN_VARIANT = "screen_variant"
        fun newInstance(
            parameterArgs: HashMap<String, String>,
            screenVariant: ScreenVariant,
            restaurantName: String?,
            prePopulatedRecipientList: ArrayList<ReservationInviteeDTO>? = null,
            partySize: Long?,
        ) =
            RewardAnnouncementBottomSheetVariantA().apply {
                arguments = Bundle().apply {
                    putSerializable(BRANCH_LINK_PARAMS, parameterArgs)
                    putSerializable(SCREEN_VARIANT, screenVariant)
                    putString(RESTAURANT_NAME, restaurantName)
                    // A null party size is stored as null and read back as null.
                    putSerializable(PARTY_SIZE, partySize)
                    putSerializable(PRE_POPULATED_RECIPIENT_LIST, prePopulatedRecipientList)
                }
            }

        const val TAG = "RewardAnnouncementBottomSheetVariantA"
        const val RESTAURANT_NAME = "restaurant_name"
        const val PRE_POPULATED_RECIPIENT_LIST = "prePopulatedRecipientList"
    }

    private var warningDialogRewardSplitting: NotSplitPopupDialog? = null
    /**
     * Serializable so it can travel in the arguments Bundle.
     */
    enum class ScreenVariant : Serializable {
        Split, NoSplit
    }

    override fun getLayout(): Int = R.layout.reward_announcement_bottom_sheet_variant_a

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //define the video uri now
        rewardsArrivalVideoUri = Uri.parse(
            path + context?.packageName + "/" + com.vc.voco.R.raw.reward_arrival_transparent
        )
    }

    override fun setUp() {
        // Both CTA sheet flags are cleared on the IO dispatcher each time this sheet is set up.
        lifecycleScope.launch(Dispatchers.IO) {
            myAccountViewModel.setRewardSheetV2SplitCTASheet(false)
            myAccountViewModel.setRewardSheetV2NoSplitCTASheet(false)
        }

        // On API 33+ the typed getSerializable is used; older versions use the untyped one. A
        // missing map falls back to an empty one.
        viewModel.setParameterArgs(
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getSerializable(BRANCH_LINK_PARAMS, HashMap::class.java) else arguments?.getSerializable(
                BRANCH_LINK_PARAMS
            )) as? HashMap<String, String> ?: hashMapOf())

        viewModel.setRestaurantName(arguments?.getString(RESTAURANT_NAME))

        // A missing or unreadable variant leaves this null. Every Split check then fails, so the
        // sheet behaves as NoSplit.
        viewModel.setScreenVariant(
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getSerializable(
                SCREEN_VARIANT, ScreenVariant::class.java
            ) else {
                arguments?.getSerializable(
                    SCREEN_VARIANT
                )
            }) as? ScreenVariant)

        // The Long was stored boxed, so the typed lookup must use java.lang.Long. The primitive
        // long class would not match it.
        viewModel.setPartySize((if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getSerializable(
            PARTY_SIZE, Long::class.javaObjectType
        ) else {
            arguments?.getSerializable(PARTY_SIZE)
        }) as? Long)

        // This cast is unchecked, and the value is null when no list was passed.
        viewModel.setPrePopulatedRecipientList(
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getSerializable(PRE_POPULATED_RECIPIENT_LIST, java.io.Serializable::class.java) else arguments?.getSerializable(PRE_POPULATED_RECIPIENT_LIST)) as List<ReservationInviteeDTO>?)

        viewModel.sendRewardHereScreenViewEvent()
    }

    override fun initViews(binding: RewardAnnouncementBottomSheetVariantABinding) {
        val referralFirstText = binding.referralAmountBonusSection.referralFirstText
        binding.referralAmountBonusSection.referralAmount.text =
            getResources().getString(R.string.dollar_sign_with_value, viewModel.getUserReferralGiverAmount().toInt());
        val stringLabels: ArrayList<String> = arrayListOf(
            "Earn a ",
            "$",
            viewModel.getUserReferralGiverAmount().toInt().toString(),
            " bonus",
            " for each new\nreferral after their first meal!"
        )
        // Each flag pairs with the label at the same index, so "$", the amount and " bonus" are
        // highlighted. Both lists must stay the same length.
        val isHighlight = arrayListOf(0, 1, 1, 1, 0)

        referralFirstText.text = SeatedUtils.makeSpannableText(stringLabels, isHighlight, null)
        playRewardArrivalAnimation()
        adjustUI()
    }

    override fun setListeners() {
        context?.let { safeContext ->
            binding.doneButton.setOnSafeClickListener {
                // The Split variant asks for confirmation through NotSplitPopupDialog before
                // leaving. The sheet closes only from that dialog's callback.
                if (viewModel.getScreenVariant() == ScreenVariant.Split) {
                    warningDialogRewardSplitting =
                        NotSplitPopupDialog.newInstance(safeContext) { dismissAllowingStateLoss() };
                    warningDialogRewardSplitting?.show()
                } else dismissAllowingStateLoss()
            }

            binding.shopTheStoreButton.setOnSafeClickListener {
                // Navigate to the Store screen
                if (viewModel.getScreenVariant() == ScreenVariant.Split) {
                    warningDialogRewardSplitting =
                        NotSplitPopupDialog.newInstance(safeContext) {
                            // If the activity has no bottom_nav_view, the tab is not switched but
                            // the sheet still dismisses.
                            activity
                                ?.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
                                ?.selectedItemId = R.id.navigation_store
                            dismissAllowingStateLoss()
                        };
                    warningDialogRewardSplitting?.show()
                } else {
                    activity
                        ?.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
                        ?.selectedItemId = R.id.navigation_store
                    dismissAllowingStateLoss()
                }
                // This is logged on every click, before the user confirms or cancels the popup.
                viewModel.logVisitStoreButtonCLick(
                    null,
                    CommonEventConstants.RewardSplitVisitStoreButtonClickSource.rewardHereScreen.rawValue,
                )
            }

            binding.splitYourRewardButton.setOnSafeClickListener {
                splitterExperienceButtonPressed()
            }

            binding.splitYourRewardButtonBodyText.setOnSafeClickListener {
                splitterExperienceButtonPressed()
            }
        }
    }

    private fun splitterExperienceButtonPressed() {
        // Add starting screen view when the splitter experience button is pressed
        RewardSplitSession.contactsAddedFromContactList = 0
        RewardSplitSession.contactsAddedManually = 0
        viewModel.logRecipientSummaryScreenView()
        // With no productType, nothing opens.
        viewModel.getProductType()?.let { productType ->
            val splittingExperienceSheet = RewardSplittingExperienceBottomSheet.newInstance(
                productID = viewModel.getProductID(),
                productType = productType,
                rewardEarned = viewModel.getRewardBalance(),
                restaurantName = viewModel.getRestaurantName() ?: "Seated Restaurant",
                recipientList = viewModel.getPrePopulatedRecipientList(),
                callbacksToDismiss = { dismissAllowingStateLoss() },
                isPrePopulated = !viewModel.getPrePopulatedRecipientList().isNullOrEmpty()
            )
            // The host context must be an AppCompatActivity, or this cast throws.
            splittingExperienceSheet.show(
                (context as AppCompatActivity).supportFragmentManager,
                "RewardSplittingExperienceBottomSheet"
            )
        }
    }

    private fun playRewardArrivalAnimation() {
        binding.rewardsArrivalVideoView.setVideoURI(rewardsArrivalVideoUri)
        binding.rewardsArrivalVideoView.start()
        binding.videoContainer.pivotX = 0f
        binding.rewardsArrivalVideoView.pivotX = 0f

        binding.rewardsArrivalVideoView.setOnPreparedListener {
            binding.rewardsArrivalVideoView.show()
        }

        binding.rewardsArrivalVideoView.setOnInfoListener(MediaPlayer.OnInfoListener { mp, what, extra ->
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                // Calculate the required scale to fit the video to the container
                val videoRatio = mp.videoWidth / mp.videoHeight.toFloat()
                val containerRatio =
                    binding.rewardsArrivalVideoView.width / binding.rewardsArrivalVideoView.height.toFloat()
                val scale: Float = videoRatio / containerRatio

                // Set the scale
                if (scale >= 1f) binding.rewardsArrivalVideoView.scaleX = scale
                else binding.rewardsArrivalVideoView.scaleY = 1 / scale

                // The view stays invisible until the first frame renders, so no empty frame shows
                // before playback.
                binding.rewardsArrivalVideoView.alpha = 1f
                // Return true to indicate the event has been handled
                return@OnInfoListener true
            }
            false
        })

        binding.rewardsArrivalVideoView.setOnCompletionListener {
            binding.rewardsArrivalVideoView.suspend()

            // Posting runs the reveal after the completion callback has returned.
            Handler(Looper.getMainLooper()).post {
                displayScreenOnApiSuccess()
            }
        }
    }

    private fun displayScreenOnApiSuccess() {
        binding.fullLayout.alpha = 1f
        val viewToMoveRight = binding.videoContainer
        val viewToMoveLeft = binding.rewardsArrivalVideoView
        // Both pivots use the container's measured width, so the two views turn about the same
        // right edge. This replaces the left-edge pivots set when playback began.
        viewToMoveRight.pivotX = viewToMoveRight.measuredWidth.toFloat()
        viewToMoveLeft.pivotX = viewToMoveRight.measuredWidth.toFloat()
        // Rotate the first view (move right)
        val rotateRight = ObjectAnimator.ofPropertyValuesHolder(
            viewToMoveRight,
            PropertyValuesHolder.ofFloat("rotation", 0f, 90f)
        )
        rotateRight.interpolator = LinearInterpolator();
        rotateRight.duration = 500  // Duration of the animation in milliseconds
        rotateRight.startDelay = 10

        // Rotate the second view (move left)
        val rotateLeft = ObjectAnimator.ofPropertyValuesHolder(
            viewToMoveLeft,
            PropertyValuesHolder.ofFloat("rotation", 0f, -90f)
        )
        rotateLeft.interpolator = LinearInterpolator();
        rotateLeft.duration = 500  // Duration of the animation in milliseconds
        rotateLeft.startDelay = 10

        // Start the animations
        rotateRight.start()
        rotateLeft.start()
        // Registered after start(), this still fires because the 500 ms rotation runs
        // asynchronously. It hides the video once the flip ends.
        rotateLeft.doOnEnd {
            viewToMoveLeft.alpha = 0f
        }

        // Count length grows 20 ms per unit of balance on top of a 1000 ms base, capped at 4000
        // ms. A balance of 50 gives 2000 ms; a balance of 150 or more reaches the cap.
        val duration = (viewModel.getRewardBalance() * 20) + 1000
        // Create a ValueAnimator that counts from 0 to the reward balance, capped at 4 seconds
        val valueAnimator = ValueAnimator.ofInt(0, abs(viewModel.getRewardBalance().toInt()))
        valueAnimator.interpolator = DecelerateInterpolator()
        valueAnimator.duration = if (duration >= 4000) 4000 else duration

        valueAnimator.addUpdateListener { animation ->
            // Update the reward amount every frame
            val animatedValue = animation.animatedValue as Int
            binding.rewardAmount.text = animatedValue.toString()
        }
        // Start the animator
        valueAnimator.startDelay = 1000
        valueAnimator.start()
    }

    private fun adjustUI() {
        if (viewModel.getScreenVariant() == ScreenVariant.Split) {
            binding.splitYourRewardButton.show()
            binding.splitYourRewardButtonBodyText.show()
            binding.tripleCards.gone()
            binding.referralAmountBonusSection.root.show()
            binding.shopTheStoreButton.setBackgroundResource(R.drawable.ic_background_white_much_more_round)
        } else {
            binding.splitYourRewardButton.gone()
            binding.splitYourRewardButtonBodyText.gone()
            binding.tripleCards.show()
            binding.referralAmountBonusSection.root.gone()
            binding.shopTheStoreButton.setBackgroundResource(R.drawable.ic_background_color_3a363d_corner_80sdp)
            binding.shopTheStoreButton.setTextColor(Color.WHITE)
        }
    }
}
